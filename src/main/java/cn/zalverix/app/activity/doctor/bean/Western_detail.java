/*
 * Holds one line of goods as String values plus a Boolean checked flag. Three constructors each
 * fill a different subset of fields and leave the rest null: the full one covers usage and price,
 * the five-argument one only name, model, quantity, unit and GOODS_SUM, and the seven-argument one
 * adds PURCHASE_ORDER_ID, PRODUCER_NAME and DDZT. Getters and setters reach every field.
 */
package cn.zalverix.app.activity.doctor.bean;

public class Western_detail {
	private String ID;
	private String GENERIC_NAME;
	private String MODEL;
	private String GOODS_NUM;
	private String UNIT;
	private String DDZT;
	private String code;
	private String PRODUCER_NAME;
	private String GOODS_SUM;
	private String SINGLE_UNIT;
	private String USE_FREQ;
	/**
	 * This boxed Boolean is set by no constructor, so getChecked returns null until setChecked is
	 * called; unboxing that null into a boolean throws NullPointerException.
	 */
	private Boolean checked;
	private String MED_USAGE;
	private String SINGLE_NUM;
	private String TOTAL_PRICE;
	private String PURCHASE_ORDER_ID;

	/**
	 * Takes thirteen arguments in this order: ID, GENERIC_NAME, MODEL, GOODS_NUM, UNIT, DDZT,
	 * code, SINGLE_UNIT, USE_FREQ, GOODS_SUM, MED_USAGE, SINGLE_NUM, TOTAL_PRICE. GOODS_SUM comes
	 * after USE_FREQ rather than in its field-list position. PRODUCER_NAME, PURCHASE_ORDER_ID and
	 * checked stay null.
	 */
	public Western_detail(String ID, String GENERIC_NAME, String MODEL,
			String GOODS_NUM, String UNIT, String DDZT, String code, String SINGLE_UNIT,
			String USE_FREQ,  String GOODS_SUM,
						  String MED_USAGE,
						  String SINGLE_NUM,String TOTAL_PRICE) {
		super();
		this.ID = ID;
		this.GENERIC_NAME = GENERIC_NAME;
		this.MODEL = MODEL;
		this.GOODS_NUM = GOODS_NUM;
		this.UNIT = UNIT;
		this.DDZT = DDZT;
		this.code = code;
		this.SINGLE_UNIT = SINGLE_UNIT;
		this.USE_FREQ = USE_FREQ;
		this.GOODS_SUM = GOODS_SUM;
		this.MED_USAGE = MED_USAGE;
		this.SINGLE_NUM = SINGLE_NUM;
		this.TOTAL_PRICE = TOTAL_PRICE;
	}

	/**
	 * GOODS_SUM is the last parameter here though it is assigned first; every other field,
	 * including ID and DDZT, stays null.
	 */
	public Western_detail(String GENERIC_NAME, String MODEL,
			String GOODS_NUM, String UNIT,String GOODS_SUM) {
		super();
		this.GOODS_SUM = GOODS_SUM;
		this.GENERIC_NAME = GENERIC_NAME;
		this.MODEL = MODEL;
		this.GOODS_NUM = GOODS_NUM;
		this.UNIT = UNIT;
	}

	/**
	 * PURCHASE_ORDER_ID comes first and DDZT last, while ID, code, GOODS_SUM and the usage and
	 * price fields stay null. Because every parameter is a String, the overloads are told apart
	 * only by argument count (13, 5, 7).
	 */
	public Western_detail(String PURCHASE_ORDER_ID,String GENERIC_NAME, String MODEL, String GOODS_NUM, String UNIT, String PRODUCER_NAME, String DDZT) {
		super();
		this.PURCHASE_ORDER_ID = PURCHASE_ORDER_ID;
		this.GENERIC_NAME = GENERIC_NAME;
		this.MODEL = MODEL;
		this.GOODS_NUM = GOODS_NUM;
		this.UNIT = UNIT;
		this.PRODUCER_NAME = PRODUCER_NAME;
		this.DDZT = DDZT;
	}

	public String getPURCHASE_ORDER_ID() {
		return PURCHASE_ORDER_ID;
	}

	public void setPURCHASE_ORDER_ID(String PURCHASE_ORDER_ID) {
		this.PURCHASE_ORDER_ID = PURCHASE_ORDER_ID;
	}

	public String getTOTAL_PRICE() {
		return TOTAL_PRICE;
	}

	public void setTOTAL_PRICE(String TOTAL_PRICE) {
		this.TOTAL_PRICE = TOTAL_PRICE;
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

	public String getGOODS_NUM() {
		return GOODS_NUM;
	}

	public void setGOODS_NUM(String GOODS_NUM) {
		this.GOODS_NUM = GOODS_NUM;
	}

	public String getUNIT() {
		return UNIT;
	}

	public void setUNIT(String UNIT) {
		this.UNIT = UNIT;
	}

	public String getPRODUCER_NAME() {
		return PRODUCER_NAME;
	}

	public void setPRODUCER_NAME(String PRODUCER_NAME) {
		this.PRODUCER_NAME = PRODUCER_NAME;
	}

	public String getDDZT() {
		return DDZT;
	}

	public void setDDZT(String DDZT) {
		this.DDZT = DDZT;
	}

	public String getID() {
		return ID;
	}

	public void setID(String ID) {
		this.ID = ID;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getSINGLE_UNIT() {
		return SINGLE_UNIT;
	}

	public void setSINGLE_UNIT(String SINGLE_UNIT) {
		this.SINGLE_UNIT = SINGLE_UNIT;
	}

	public Boolean getChecked() {
		return checked;
	}

	public void setChecked(Boolean checked) {
		this.checked = checked;
	}

	public String getUSE_FREQ() {
		return USE_FREQ;
	}

	public void setUSE_FREQ(String USE_FREQ) {
		this.USE_FREQ = USE_FREQ;
	}

	public String getGOODS_SUM() {
		return GOODS_SUM;
	}

	public void setGOODS_SUM(String GOODS_SUM) {
		this.GOODS_SUM = GOODS_SUM;
	}

	public String getMED_USAGE() {
		return MED_USAGE;
	}

	public void setMED_USAGE(String MED_USAGE) {
		this.MED_USAGE = MED_USAGE;
	}

	public String getSINGLE_NUM() {
		return SINGLE_NUM;
	}

	public void setSINGLE_NUM(String SINGLE_NUM) {
		this.SINGLE_NUM = SINGLE_NUM;
	}
}
