/*
 * Holds one order summary row as seven text values, all set by the constructor in declaration
 * order, each readable and replaceable through its own getter and setter.
 */
package cn.zalverix.app.activity.yaoyipatient2.bean;

/**
 * 订单列表
 */
public class Orderlist {

    private String CODE; //  -- 订单编号 ID
    private String GOODS_NUM; //  -- 订单商品数量
    private String VENDOR_NAME; //  -- 配送方名
    private String ORDER_DATE; //  -- 下单时间
    private String DDZT; //  -- 订单状态
    private String HOSPITAL_NAME; //  -- 医院名称
    /**
     * The total is a String, so adding several orders needs each value parsed first; new
     * BigDecimal("12.50") keeps the exact decimal where a double may round.
     */
    private String ACTUAL_ORDER_SUM; //  --订单总价
    /**
     * All seven parameters are Strings, so passing ORDER_DATE and DDZT in swapped order still
     * compiles and stores each in the other's field.
     */
    public Orderlist(String CODE, String GOODS_NUM, String VENDOR_NAME, String ORDER_DATE, String DDZT, String HOSPITAL_NAME, String ACTUAL_ORDER_SUM) {
        this.CODE = CODE;
        this.GOODS_NUM = GOODS_NUM;
        this.VENDOR_NAME = VENDOR_NAME;
        this.ORDER_DATE = ORDER_DATE;
        this.DDZT = DDZT;
        this.HOSPITAL_NAME = HOSPITAL_NAME;
        this.ACTUAL_ORDER_SUM = ACTUAL_ORDER_SUM;
    }

    /**
     * No equals or hashCode is defined, so two rows with the same CODE remain distinct objects in
     * sets and maps.
     */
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

    public String getACTUAL_ORDER_SUM() {
        return ACTUAL_ORDER_SUM;
    }

    public void setACTUAL_ORDER_SUM(String ACTUAL_ORDER_SUM) {
        this.ACTUAL_ORDER_SUM = ACTUAL_ORDER_SUM;
    }
}
