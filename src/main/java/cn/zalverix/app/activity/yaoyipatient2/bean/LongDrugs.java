/*
 * Holds eight string values for one entry. They are set at once by a positional constructor and
 * read or replaced through a getter and setter each, with no validation.
 */
package cn.zalverix.app.activity.yaoyipatient2.bean;

/**
 * 常用
 *
 */
public class LongDrugs {
	/**
	 * Several fields keep upper-case names, so their accessors read getID, getYPLX,
	 * getGENERIC_NAME and so on, rather than camel case.
	 */
	private String ID;
	private String YPLX;
	private String drug_id;
	private String GENERIC_NAME;
	private String MODEL;
	private String PRODUCER_NAME;
	/**
	 * Stored as text, so any arithmetic needs parsing first. Double.parseDouble throws on a null
	 * or non-numeric value.
	 */
	private String BIDDING_PRICE;
	private String small_photo;
	
	/**
	 * Every parameter is a String, so a swapped pair in a call still compiles. Only drug_id,
	 * GENERIC_NAME and small_photo need this. because they shadow their fields.
	 */
	public LongDrugs(String iD, String yPLX, String drug_id, String GENERIC_NAME, String mODEL,
			String pRODUCER_NAME, String bIDDING_PRICE, String small_photo) {
		super();
		ID = iD;
		YPLX = yPLX;
		this.drug_id = drug_id;
		this.GENERIC_NAME = GENERIC_NAME;
		MODEL = mODEL;
		PRODUCER_NAME = pRODUCER_NAME;
		BIDDING_PRICE = bIDDING_PRICE;
		this.small_photo = small_photo;
	}


	public String getID() {
		return ID;
	}


	public void setID(String iD) {
		ID = iD;
	}


	public String getYPLX() {
		return YPLX;
	}


	public void setYPLX(String yPLX) {
		YPLX = yPLX;
	}


	public String getDrug_id() {
		return drug_id;
	}


	public void setDrug_id(String drug_id) {
		this.drug_id = drug_id;
	}


	public String getGENERIC_NAME() {
		return GENERIC_NAME;
	}


	public void setGENERIC_NAME(String gENERIC_NAME) {
		GENERIC_NAME = gENERIC_NAME;
	}


	public String getMODEL() {
		return MODEL;
	}


	public void setMODEL(String mODEL) {
		MODEL = mODEL;
	}


	public String getPRODUCER_NAME() {
		return PRODUCER_NAME;
	}


	public void setPRODUCER_NAME(String pRODUCER_NAME) {
		PRODUCER_NAME = pRODUCER_NAME;
	}


	public String getBIDDING_PRICE() {
		return BIDDING_PRICE;
	}


	public void setBIDDING_PRICE(String bIDDING_PRICE) {
		BIDDING_PRICE = bIDDING_PRICE;
	}


	public String getSmall_photo() {
		return small_photo;
	}


	public void setSmall_photo(String small_photo) {
		this.small_photo = small_photo;
	}


}
