/*
 * Holds the text of one driving step: an action name and an instruction. No constructor is
 * declared, so both fields stay null until their setters run.
 */
package cn.zalverix.app.activity.yaoyipatient2.bean;

import java.io.Serializable;

/**
 * 自驾路线详情
 */

public class DriveStepItem implements Serializable {
	
	private String actionName;
	private String instruction;

	public String getActionName() {
		return actionName;
	}
	public void setActionName(String actionName) {
		this.actionName = actionName;
	}
	public String getInstruction() {
		return instruction;
	}
	public void setInstruction(String instruction) {
		this.instruction = instruction;
	}
	
	
}
