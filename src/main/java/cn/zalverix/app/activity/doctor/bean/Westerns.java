/*
 * Stores one order row as four String fields set by the constructor, plus an int id that is set
 * only through setID.
 */
package cn.zalverix.app.activity.doctor.bean;

public class Westerns {

	private String CODE;
	private String GOODS_NUM;
	private String ORDER_DATE;
	private String DDZT;
	/**
	 * As a primitive int, id makes getID return 0 rather than null until setID is called; the
	 * accessor names use upper-case ID while the field is lower-case.
	 */
	private int id;
	
	public Westerns(String CODE, String GOODS_NUM, String ORDER_DATE, String DDZT) {
		super();
		this.CODE = CODE;
		this.GOODS_NUM = GOODS_NUM;
		this.ORDER_DATE = ORDER_DATE;
		this.DDZT = DDZT;
	}

	public String getCODE() {
		return CODE;
	}

	public void setCODE(String CODE) {
		this.CODE = CODE;
	}

	public String getGOODS_NUM() {
		return GOODS_NUM;
	}

	public void setGOODS_NUM(String GOODS_NUM) {
		this.GOODS_NUM = GOODS_NUM;
	}

	public String getORDER_DATE() {
		return ORDER_DATE;
	}

	public void setORDER_DATE(String ORDER_DATE) {
		this.ORDER_DATE = ORDER_DATE;
	}

	public String getDDZT() {
		return DDZT;
	}

	public void setDDZT(String DDZT) {
		this.DDZT = DDZT;
	}

	public int getID() {
		return id;
	}

	public void setID(int id) {
		this.id = id;
	}
}
