/*
 * Holds one drug line of a prescription detail as five text values set by the constructor, with a
 * getter and setter for each; it does not implement Serializable.
 */
package cn.zalverix.app.activity.yaoyipatient2.bean;

/**
 * 描述：我的处方详情
 */
public class PrescriptionDetail {
    private String GENERIC_NAME;
    /**
     * The price is text here, unlike the numeric totals in the other prescription beans, so it
     * must be parsed before it is used in sums.
     */
    private String TOTAL_PRICE;
    private String MODEL;
    private String GOODS_NUM;
    private String PRODUCER_NAME;

    /**
     * Arguments are positional Strings with GOODS_NUM fourth, right after MODEL, so swapping
     * quantity and model still compiles without notice.
     */
    public PrescriptionDetail(String GENERIC_NAME, String TOTAL_PRICE, String MODEL, String GOODS_NUM, String PRODUCER_NAME) {
        this.GENERIC_NAME = GENERIC_NAME;
        this.TOTAL_PRICE = TOTAL_PRICE;
        this.MODEL = MODEL;
        this.GOODS_NUM = GOODS_NUM;
        this.PRODUCER_NAME = PRODUCER_NAME;
    }

    public String getGENERIC_NAME() {
        return GENERIC_NAME;
    }

    public void setGENERIC_NAME(String GENERIC_NAME) {
        this.GENERIC_NAME = GENERIC_NAME;
    }

    public String getTOTAL_PRICE() {
        return TOTAL_PRICE;
    }

    public void setTOTAL_PRICE(String TOTAL_PRICE) {
        this.TOTAL_PRICE = TOTAL_PRICE;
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

    public String getPRODUCER_NAME() {
        return PRODUCER_NAME;
    }

    public void setPRODUCER_NAME(String PRODUCER_NAME) {
        this.PRODUCER_NAME = PRODUCER_NAME;
    }
}
