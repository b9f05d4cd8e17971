/*
 * Holds one drug or order row as plain mutable state. Three constructors each fill a different
 * subset of the fields, and getter/setter pairs read or replace them one at a time. Every value
 * except ID (a Long) and checked (a Boolean) is kept as a String, so prices, counts and dates are
 * neither parsed nor checked here. A field that the chosen constructor does not set stays null
 * until its setter is called, so callers must know how an object was built before reading from it.
 */
package cn.zalverix.app.activity.yaoyipatient2.bean;

public class Western {
    private Long ID;
    private String CODE;
    private String GOODS_NUM;
    private String VENDOR_NAME;
    private String ORDER_DATE;
    private String DDZT;
    private String HOSPITAL_NAME;

    private String MODEL;
    private String PRODUCER_NAME;

    private String BIDDING_PRICE;
    private String NUMBER;
    private String GENERIC_NAME;
    /**
     * checked is a Boolean object and no constructor sets it, so it starts as null rather than
     * false. Unboxing getChecked() into a boolean throws NullPointerException until setChecked has
     * been called.
     */
    private Boolean checked;
    /**
     * No constructor fills money; it stays null until setMoney is called.
     */
    private String money;

    private String xxx;

    /**
     * Builds a short item from ID, name, price and count. CODE, MODEL, PRODUCER_NAME and all the
     * order fields stay null.
     */
    public Western(Long id, String name, String price, String num) {
        this.ID = id;
        this.GENERIC_NAME = name;
        this.BIDDING_PRICE = price;
        this.NUMBER = num;
    }

    /**
     * Fills ID, CODE, MODEL, PRODUCER_NAME, BIDDING_PRICE and NUMBER. VENDOR_NAME, ORDER_DATE,
     * DDZT and HOSPITAL_NAME stay null.
     */
    public Western(Long id, String code, String NAME, String model, String PRODUCER_NAME, String BIDDING_PRICE, String NUMBER) {
        this.ID = id;
        this.CODE = code;
        this.GENERIC_NAME = GENERIC_NAME;
        this.MODEL = model;
        this.PRODUCER_NAME = PRODUCER_NAME;
        this.BIDDING_PRICE = BIDDING_PRICE;
        this.NUMBER = NUMBER;
    }

    /**
     * Builds an order row with no ID, price or count, so getID(), getBIDDING_PRICE() and
     * getNUMBER() return null for objects made this way.
     */
    public Western(String CODE, String GOODS_NUM, String VENDOR_NAME, String ORDER_DATE, String DDZT, String HOSPITAL_NAME) {
        this.CODE = CODE;
        this.GOODS_NUM = GOODS_NUM;
        this.VENDOR_NAME = VENDOR_NAME;
        this.ORDER_DATE = ORDER_DATE;
        this.DDZT = DDZT;
        this.HOSPITAL_NAME = HOSPITAL_NAME;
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

    public String getVENDOR_NAME() {
        return VENDOR_NAME;
    }

    public void setVENDOR_NAME(String VENDOR_NAME) {
        this.VENDOR_NAME = VENDOR_NAME;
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

    public String getHOSPITAL_NAME() {
        return HOSPITAL_NAME;
    }

    public void setHOSPITAL_NAME(String HOSPITAL_NAME) {
        this.HOSPITAL_NAME = HOSPITAL_NAME;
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

    public String getPRODUCER_NAME() {
        return PRODUCER_NAME;
    }

    public void setPRODUCER_NAME(String PRODUCER_NAME) {
        this.PRODUCER_NAME = PRODUCER_NAME;
    }

    /**
     * The price comes back as stored text, so any arithmetic needs the caller to parse it first;
     * for example, "12.50" must go through Double.parseDouble or new BigDecimal before it can be
     * multiplied by NUMBER.
     */
    public String getBIDDING_PRICE() {
        return BIDDING_PRICE;
    }

    public void setBIDDING_PRICE(String BIDDING_PRICE) {
        this.BIDDING_PRICE = BIDDING_PRICE;
    }

    public String getNUMBER() {
        return NUMBER;
    }

    public void setNUMBER(String NUMBER) {
        this.NUMBER = NUMBER;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public Long getID() {
        return ID;
    }

    public void setID(Long ID) {
        this.ID = ID;
    }

    public Boolean getChecked() {
        return checked;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }
}
