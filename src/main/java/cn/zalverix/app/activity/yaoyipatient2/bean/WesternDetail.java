/*
 * Carries one medicine line of a purchase order as mutable String fields, filled by one of three
 * constructors and read or changed through getter/setter pairs. All three constructors set the
 * same ten values, from ID through PRODUCT_ID. The first also sets ORDER_SUM, and the third adds
 * USE_FREQ, SINGLE_NUM, SINGLE_UNIT, MED_USAGE and GOODS_SUM. Whatever a constructor skips stays
 * null. So an object built with dosage data has a null ORDER_SUM, and the dosage fields of the
 * other two forms stay null until they are set.
 */
package cn.zalverix.app.activity.yaoyipatient2.bean;

public class WesternDetail {
    private String ID;//数据库唯一标识
    private String PURCHASE_ORDER_ID;//所属订单ID
    private String GOODS_ID;//订单药品关系ID
    private String GENERIC_NAME;//通用名
    private String MODEL;
    private String GOODS_NUM;//药品编号
    private String UNIT;//单位
    private String PRODUCER_NAME;//生产商
    private String DDZT;//状态
    private String PRODUCT_ID;//产品ID
    private String ORDER_SUM;//药品总价

    /**
     * USE_FREQ, SINGLE_NUM, SINGLE_UNIT and MED_USAGE are filled only by the fifteen-argument
     * constructor or by their own setters.
     */
    private String USE_FREQ;
    private String SINGLE_NUM;
    private String SINGLE_UNIT;
    private String MED_USAGE;
    private String GOODS_SUM;//药品数量

    /**
     * Use this form when the line's total price is known. The dosage fields and GOODS_SUM stay
     * null.
     */
    public WesternDetail(String ID, String PURCHASE_ORDER_ID, String GOODS_ID, String GENERIC_NAME, String MODEL, String GOODS_NUM, String UNIT, String PRODUCER_NAME, String DDZT, String PRODUCT_ID, String ORDER_SUM) {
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
        this.ORDER_SUM = ORDER_SUM;
    }

    /**
     * Same as the form above but without ORDER_SUM, so getORDER_SUM() returns null until
     * setORDER_SUM is called.
     */
    public WesternDetail(String ID, String PURCHASE_ORDER_ID, String GOODS_ID, String GENERIC_NAME, String MODEL, String GOODS_NUM, String UNIT, String PRODUCER_NAME, String DDZT, String PRODUCT_ID) {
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
    }

    /**
     * Takes fifteen Strings in the order the fields are declared, skipping ORDER_SUM; the last
     * argument, goodsSum, goes to GOODS_SUM. Because every argument has the same type, swapping
     * two of them, such as SINGLE_NUM and SINGLE_UNIT, still compiles and silently stores each
     * value in the wrong field.
     */
    public WesternDetail(String ID, String PURCHASE_ORDER_ID, String GOODS_ID, String GENERIC_NAME, String MODEL, String GOODS_NUM, String UNIT, String PRODUCER_NAME, String DDZT, String PRODUCT_ID, String USE_FREQ, String SINGLE_NUM, String SINGLE_UNIT, String MED_USAGE, String goodsSum) {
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
        this.USE_FREQ = USE_FREQ;
        this.SINGLE_NUM = SINGLE_NUM;
        this.SINGLE_UNIT = SINGLE_UNIT;
        this.MED_USAGE = MED_USAGE;
        this.GOODS_SUM = goodsSum;
    }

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

    /**
     * Returns the total as stored text. It is null for objects from the second or third
     * constructor unless setORDER_SUM has been called.
     */
    public String getORDER_SUM() {
        return ORDER_SUM;
    }

    public void setORDER_SUM(String ORDER_SUM) {
        this.ORDER_SUM = ORDER_SUM;
    }

    public String getUSE_FREQ() {
        return USE_FREQ;
    }

    public void setUSE_FREQ(String USE_FREQ) {
        this.USE_FREQ = USE_FREQ;
    }

    public String getSINGLE_NUM() {
        return SINGLE_NUM;
    }

    public void setSINGLE_NUM(String SINGLE_NUM) {
        this.SINGLE_NUM = SINGLE_NUM;
    }

    public String getSINGLE_UNIT() {
        return SINGLE_UNIT;
    }

    public void setSINGLE_UNIT(String SINGLE_UNIT) {
        this.SINGLE_UNIT = SINGLE_UNIT;
    }

    public String getMED_USAGE() {
        return MED_USAGE;
    }

    public void setMED_USAGE(String MED_USAGE) {
        this.MED_USAGE = MED_USAGE;
    }

    /**
     * Only the fifteen-argument constructor or setGOODS_SUM fills this count. It is text, so a
     * caller doing arithmetic with it must parse it first.
     */
    public String getGOODS_SUM() {
        return GOODS_SUM;
    }

    public void setGOODS_SUM(String GOODS_SUM) {
        this.GOODS_SUM = GOODS_SUM;
    }
}
