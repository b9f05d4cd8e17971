/*
 * Holds one line of an order's delivery detail as thirteen text fields, twelve filled by the
 * constructor and the rest through setters, with a getter and setter per field. Every value is a
 * String, quantities and prices included, so callers must parse before any arithmetic. The class
 * does not implement Serializable, so writing it with ObjectOutputStream throws
 * NotSerializableException as it stands.
 */
package cn.zalverix.app.activity.yaoyipatient2.bean;

/**
 * 配送详情
 */

public class Orderdetail {
    private String ID;
    private String PURCHASE_ORDER_ID;
    private String GOODS_ID ;
    private String GENERIC_NAME ;
    private String MODEL ;
    /**
     * Quantity is kept as text, so a value such as "3" must go through Integer.parseInt before
     * use, which throws NumberFormatException on an empty or non-numeric string.
     */
    private String GOODS_NUM ;
    private String UNIT ;
    private String PRODUCER_NAME ;
    private String DDZT;
    private String PRODUCT_ID ;
    private String ACTUAL_GOODS_NUM ;
    /**
     * Not a constructor parameter, so after construction it stays null until setACTUAL_GOODS_SUM
     * is called.
     */
    private String  ACTUAL_GOODS_SUM;
    private String BIDDING_PRICE;




    /**
     * Parameter order follows the field order but skips ACTUAL_GOODS_SUM, so the eleventh argument
     * is ACTUAL_GOODS_NUM and the twelfth is BIDDING_PRICE.
     */
    public Orderdetail(String ID, String PURCHASE_ORDER_ID, String GOODS_ID, String GENERIC_NAME, String MODEL, String GOODS_NUM, String UNIT, String PRODUCER_NAME, String DDZT, String PRODUCT_ID, String ACTUAL_GOODS_NUM, String BIDDING_PRICE) {
        this.ID = ID;
        this.PURCHASE_ORDER_ID = PURCHASE_ORDER_ID;
        this.GOODS_ID = GOODS_ID;
        this.GENERIC_NAME = GENERIC_NAME;
        this.MODEL = MODEL;
        this.GOODS_NUM = GOODS_NUM;
        this.UNIT = UNIT;
        this.PRODUCER_NAME = PRODUCER_NAME;
        this.DDZT = DDZT;
        this.PRODUCT_ID = PRODUCT_ID;
        this.ACTUAL_GOODS_NUM = ACTUAL_GOODS_NUM;
        this.BIDDING_PRICE = BIDDING_PRICE;
    }

    /**
     * Under JavaBeans naming the property read by this getter is ID, because a name whose first
     * two letters are capitals keeps its case.
     */
    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getPURCHASE_ORDER_ID() {
        return PURCHASE_ORDER_ID;
    }

    public void setPURCHASE_ORDER_ID(String PURCHASE_ORDER_ID) {
        this.PURCHASE_ORDER_ID = PURCHASE_ORDER_ID;
    }

    public String getGOODS_ID() {
        return GOODS_ID;
    }

    public void setGOODS_ID(String GOODS_ID) {
        this.GOODS_ID = GOODS_ID;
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

    public String getPRODUCT_ID() {
        return PRODUCT_ID;
    }

    public void setPRODUCT_ID(String PRODUCT_ID) {
        this.PRODUCT_ID = PRODUCT_ID;
    }

    public String getACTUAL_GOODS_NUM() {
        return ACTUAL_GOODS_NUM;
    }

    public void setACTUAL_GOODS_NUM(String ACTUAL_GOODS_NUM) {
        this.ACTUAL_GOODS_NUM = ACTUAL_GOODS_NUM;
    }

    public String getACTUAL_GOODS_SUM() {
        return ACTUAL_GOODS_SUM;
    }

    public void setACTUAL_GOODS_SUM(String ACTUAL_GOODS_SUM) {
        this.ACTUAL_GOODS_SUM = ACTUAL_GOODS_SUM;
    }

    public String getBIDDING_PRICE() {
        return BIDDING_PRICE;
    }

    public void setBIDDING_PRICE(String BIDDING_PRICE) {
        this.BIDDING_PRICE = BIDDING_PRICE;
    }
}
