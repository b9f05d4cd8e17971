/*
 * Wraps a list of DriveStepItem entries; the list stays null until setDriveStepItems is called,
 * and the getter returns that same list reference.
 */
package cn.zalverix.app.activity.yaoyipatient2.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 自驾路线详情
 */
public class DriveStepSelf implements Serializable {
	 private List<DriveStepItem> driveStepItems;

	public List<DriveStepItem> getDriveStepItems() {
		return driveStepItems;
	}

	public void setDriveStepItems(List<DriveStepItem> driveStepItems) {
		this.driveStepItems = driveStepItems;
	}
	 
	
}
