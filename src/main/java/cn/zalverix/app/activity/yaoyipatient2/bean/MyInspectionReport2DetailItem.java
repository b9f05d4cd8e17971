/*
 * Holds one row of an inspection report as four text values. They are filled through setters after
 * the implicit no-argument constructor and read back through the matching getters, so every field
 * is null until it is set.
 */
package cn.zalverix.app.activity.yaoyipatient2.bean;

import java.io.Serializable;

/**
 * 描述：检验报告主页面显示的条目详情类
 */
public class MyInspectionReport2DetailItem implements Serializable{

	
	/**
	 * Stored as a single string, so a range is kept as text and any numeric comparison against
	 * testIndexResult needs parsing first.
	 */
	private String normalRefUpper;

	private String testIndexName;

	/**
	 * Kept as text, so a result with no numeric form can be stored unchanged.
	 */
	private String testIndexResult;

	private String testIndexUint;


    /**
     * 检验指标名称
     * @return
     */
    public String getTestIndexName() {
		return testIndexName;
	}
    /**
     * 检验指标名称
     * @param testIndexName
     */
	public void setTestIndexName(String testIndexName) {
		this.testIndexName = testIndexName;
	}

	/**
	 * 检验指标结果
	 * @return
	 */
    public String getTestIndexResult() {
		return testIndexResult;
	}
	/**
	 * 检验指标结果
	 * @param testIndexResult
	 */
	public void setTestIndexResult(String testIndexResult) {
		this.testIndexResult = testIndexResult;
	}
	/**
	 * 检验指标单位
	 * @return
	 */
	public String getTestIndexUint() {
		return testIndexUint;
	}
	/**
	 * 检验指标单位
	 * @param testIndexUint
	 */
	public void setTestIndexUint(String testIndexUint) {
		this.testIndexUint = testIndexUint;
	}
	/**
	 * 正常参考范围
	 * @return
	 */
    public String getNormalRefUpper() {
		return normalRefUpper;
	}
    /**
     * 正常参考范围
     * @param normalRefUpper
     */
	public void setNormalRefUpper(String normalRefUpper) {
		this.normalRefUpper = normalRefUpper;
	}

}
