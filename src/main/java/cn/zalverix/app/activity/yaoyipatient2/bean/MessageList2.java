/*
 * Holds eight string values with a plain getter and setter each. The no-argument constructor
 * presets type to "0", and the full constructor stores all eight values as given.
 */
package cn.zalverix.app.activity.yaoyipatient2.bean;

public class MessageList2 {
	private String type;
	private String STATUSS;
	private String PRES_NO;
	private String PRODUCT_NAME;
	/**
	 * Kept as a String, so callers must parse it before any arithmetic.
	 */
	private String ORDER_SUM;
	private String number;
	private String PRESC_ADDRESS;
	private String dizhi;


	/**
	 * Only type gets a starting value. The other seven fields stay null until set, so getSTATUSS
	 * or getDizhi on a fresh instance return null.
	 */
	public MessageList2(){
		type = "0";
	}

	/**
	 * Unlike the no-argument form, a null type argument is stored as null rather than being
	 * replaced by "0".
	 */
	public MessageList2( String type, String STATUSS, String PRES_NO, String PRODUCT_NAME,
						 String ORDER_SUM, String number, String PRESC_ADDRESS, String dizhi) {
		super();
		this.type = type;
		this.STATUSS = STATUSS;
		this.PRES_NO = PRES_NO;
		this.PRODUCT_NAME = PRODUCT_NAME;
		this.ORDER_SUM = ORDER_SUM;
		this.number = number;
		this.PRESC_ADDRESS = PRESC_ADDRESS;
		this.dizhi = dizhi;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getSTATUSS() {
		return STATUSS;
	}

	public void setSTATUSS(String STATUSS) {
		this.STATUSS = STATUSS;
	}

	public String getPRES_NO() {
		return PRES_NO;
	}

	public void setPRES_NO(String PRES_NO) {
		this.PRES_NO = PRES_NO;
	}

	public String getPRODUCT_NAME() {
		return PRODUCT_NAME;
	}

	public void setPRODUCT_NAME(String PRODUCT_NAME) {
		this.PRODUCT_NAME = PRODUCT_NAME;
	}

	public String getORDER_SUM() {
		return ORDER_SUM;
	}

	public void setORDER_SUM(String ORDER_SUM) {
		this.ORDER_SUM = ORDER_SUM;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getPRESC_ADDRESS() {
		return PRESC_ADDRESS;
	}

	public void setPRESC_ADDRESS(String PRESC_ADDRESS) {
		this.PRESC_ADDRESS = PRESC_ADDRESS;
	}

	public String getDizhi() {
		return dizhi;
	}

	public void setDizhi(String dizhi) {
		this.dizhi = dizhi;
	}
}
