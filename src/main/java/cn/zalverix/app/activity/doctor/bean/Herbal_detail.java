/*
 * Holds one line of a herbal prescription's details as strings, with four constructors that fill
 * different fields, plus getters and setters for most of them.
 */
package cn.zalverix.app.activity.doctor.bean;

/**
 * Notes: 中药处方详情
 */

public class Herbal_detail {
    private String SINGLE_UNIT;
    private String GENERIC_NAME;
    private String GOODS_NUM;
    private String model;
    private String TOTAL_PRICE;
    private String PRODUCER_NAME;

    public Herbal_detail(String SINGLE_UNIT, String GENERIC_NAME) {
        this.SINGLE_UNIT = SINGLE_UNIT;
        this.GENERIC_NAME = GENERIC_NAME;
    }

    /**
     * Extends the two-argument form with GOODS_NUM; SINGLE_UNIT is set only by these two
     * constructors or by its setter.
     */
    public Herbal_detail(String SINGLE_UNIT, String GENERIC_NAME, String GOODS_NUM) {
        this.SINGLE_UNIT = SINGLE_UNIT;
        this.GENERIC_NAME = GENERIC_NAME;
        this.GOODS_NUM = GOODS_NUM;
    }

    /**
     * The four- and five-argument constructors differ only by count: with four values the first
     * goes to TOTAL_PRICE, and with five it goes to PRODUCER_NAME. GENERIC_NAME, GOODS_NUM and
     * model follow in the same positions in both.
     */
    public Herbal_detail(String TOTAL_PRICE, String GENERIC_NAME, String GOODS_NUM, String model) {
        this.TOTAL_PRICE = TOTAL_PRICE;
        this.GENERIC_NAME = GENERIC_NAME;
        this.GOODS_NUM = GOODS_NUM;
        this.model = model;
    }

    public Herbal_detail(String PRODUCER_NAME, String GENERIC_NAME, String GOODS_NUM, String model, String extra) {
        this.PRODUCER_NAME = PRODUCER_NAME;
        this.GENERIC_NAME = GENERIC_NAME;
        this.GOODS_NUM = GOODS_NUM;
        this.model = model;
    }

    public String getSINGLE_UNIT() {
        return SINGLE_UNIT;
    }

    public void setSINGLE_UNIT(String SINGLE_UNIT) {
        this.SINGLE_UNIT = SINGLE_UNIT;
    }

    public String getGENERIC_NAME() {
        return GENERIC_NAME;
    }

    public void setGENERIC_NAME(String GENERIC_NAME) {
        this.GENERIC_NAME = GENERIC_NAME;
    }

    public String getGOODS_NUM() {
        return GOODS_NUM;
    }

    public void setGOODS_NUM(String GOODS_NUM) {
        this.GOODS_NUM = GOODS_NUM;
    }

    /**
     * Returns null unless the four-argument constructor or setTOTAL_PRICE supplied the value.
     */
    public String getTOTAL_PRICE() {
        return TOTAL_PRICE;
    }

    public void setTOTAL_PRICE(String TOTAL_PRICE) {
        this.TOTAL_PRICE = TOTAL_PRICE;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
