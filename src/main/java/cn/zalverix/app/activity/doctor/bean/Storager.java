/*
 * Carries six String values for one stock row, all supplied at once by the single constructor and
 * then read or replaced through getters and setters.
 */
package cn.zalverix.app.activity.doctor.bean;

public class Storager {
	/**
	 * The fields have no access modifier, so code in the same package can read and write them
	 * directly without going through the setters.
	 */
	String  GENERIC_NAME;
	String  MODEL;
	String  FULL_NAME;
	String  ACTUAL_STOCK_NUM;
	String  STOCK_TOP;
	String  STOCK_DOWN;

	/**
	 * Stores the arguments as given; nothing checks that ACTUAL_STOCK_NUM, STOCK_TOP or STOCK_DOWN
	 * are numeric or that they fall in any order.
	 */
	public Storager(String GENERIC_NAME, String MODEL, String FULL_NAME, String ACTUAL_STOCK_NUM, String STOCK_TOP, String STOCK_DOWN) {
		this.GENERIC_NAME = GENERIC_NAME;
		this.MODEL = MODEL;
		this.FULL_NAME = FULL_NAME;
		this.ACTUAL_STOCK_NUM = ACTUAL_STOCK_NUM;
		this.STOCK_TOP = STOCK_TOP;
		this.STOCK_DOWN = STOCK_DOWN;
	}

	public String getGENERIC_NAME() {
		return GENERIC_NAME;
	}

	public void setGENERIC_NAME(String GENERIC_NAME) {
		this.GENERIC_NAME = GENERIC_NAME;
	}

	public String getMODEL() {
		return MODEL;
	}

	public void setMODEL(String MODEL) {
		this.MODEL = MODEL;
	}

	public String getFULL_NAME() {
		return FULL_NAME;
	}

	public void setFULL_NAME(String FULL_NAME) {
		this.FULL_NAME = FULL_NAME;
	}

	public String getACTUAL_STOCK_NUM() {
		return ACTUAL_STOCK_NUM;
	}

	public void setACTUAL_STOCK_NUM(String ACTUAL_STOCK_NUM) {
		this.ACTUAL_STOCK_NUM = ACTUAL_STOCK_NUM;
	}

	public String getSTOCK_TOP() {
		return STOCK_TOP;
	}

	public void setSTOCK_TOP(String STOCK_TOP) {
		this.STOCK_TOP = STOCK_TOP;
	}

	public String getSTOCK_DOWN() {
		return STOCK_DOWN;
	}

	public void setSTOCK_DOWN(String STOCK_DOWN) {
		this.STOCK_DOWN = STOCK_DOWN;
	}
}
