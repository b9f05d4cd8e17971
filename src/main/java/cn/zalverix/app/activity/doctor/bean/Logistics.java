/*
 * Holds one logistics record as strings, with two constructors that differ only in whether XH is
 * supplied, plus getters and setters for most fields.
 */
package cn.zalverix.app.activity.doctor.bean;

/**
 * Notes: 物流详情
 */

public class Logistics {
    /**
     * ID and COMMON_NAME are set by no constructor and stay null until their setters run.
     */
    private String ID;
    private String CODE;
    private String  address;
    /**
     * time1 to time4 are stored as given; nothing here parses or orders them.
     */
    private String time1;
    private String time2;
    private String time3;
    private String time4;
    private String DELIVERY_POINT_ID;
    private String COMMON_NAME;
    private String DELIVERY_POINT_ADRR;
    private String DELIVERY_TYPE;
    private String STATUSS;
    private String XH;
    private String status;

    /**
     * Takes eleven Strings by position. DELIVERY_POINT_ADRR comes before DELIVERY_POINT_ID, the
     * reverse of the field order, so swapped arguments compile but land in the wrong field. XH is
     * set only here or through setXH.
     */
    public Logistics(String CODE, String address, String time1, String time2, String time3, String time4, String DELIVERY_POINT_ADRR, String DELIVERY_POINT_ID, String DELIVERY_TYPE,String STATUSS,String XH) {
        this.CODE = CODE;
        this.address = address;
        this.time1 = time1;
        this.time2 = time2;
        this.time3 = time3;
        this.time4 = time4;
        this.DELIVERY_POINT_ADRR = DELIVERY_POINT_ADRR;
        this.DELIVERY_POINT_ID = DELIVERY_POINT_ID;
        this.DELIVERY_TYPE = DELIVERY_TYPE;
        this.STATUSS = STATUSS;
        this.XH = XH;
    }

    /**
     * Matches the constructor above without XH, which stays null; the argument count alone selects
     * between the two.
     */
    public Logistics(String CODE, String address, String time1, String time2, String time3, String time4, String DELIVERY_POINT_ADRR, String DELIVERY_POINT_ID, String DELIVERY_TYPE,String STATUSS) {
        this.CODE = CODE;
        this.address = address;
        this.time1 = time1;
        this.time2 = time2;
        this.time3 = time3;
        this.time4 = time4;
        this.DELIVERY_POINT_ADRR = DELIVERY_POINT_ADRR;
        this.DELIVERY_POINT_ID = DELIVERY_POINT_ID;
        this.DELIVERY_TYPE = DELIVERY_TYPE;
        this.STATUSS = STATUSS;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getCODE() {
        return CODE;
    }

    public void setCODE(String CODE) {
        this.CODE = CODE;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTime1() {
        return time1;
    }

    public void setTime1(String time1) {
        this.time1 = time1;
    }

    public String getTime2() {
        return time2;
    }

    public void setTime2(String time2) {
        this.time2 = time2;
    }

    public String getTime3() {
        return time3;
    }

    public void setTime3(String time3) {
        this.time3 = time3;
    }

    public String getTime4() {
        return time4;
    }

    public void setTime4(String time4) {
        this.time4 = time4;
    }

    public String getCOMMON_NAME() {
        return COMMON_NAME;
    }

    public void setCOMMON_NAME(String COMMON_NAME) {
        this.COMMON_NAME = COMMON_NAME;
    }

    /**
     * address and DELIVERY_POINT_ADRR are separate values, filled from the second and seventh
     * constructor arguments.
     */
    public String getDELIVERY_POINT_ADRR() {
        return DELIVERY_POINT_ADRR;
    }

    public void setDELIVERY_POINT_ADRR(String DELIVERY_POINT_ADRR) {
        this.DELIVERY_POINT_ADRR = DELIVERY_POINT_ADRR;
    }

    public String getDELIVERY_POINT_ID() {
        return DELIVERY_POINT_ID;
    }

    public void setDELIVERY_POINT_ID(String DELIVERY_POINT_ID) {
        this.DELIVERY_POINT_ID = DELIVERY_POINT_ID;
    }

    public String getDELIVERY_TYPE() {
        return DELIVERY_TYPE;
    }

    public void setDELIVERY_TYPE(String DELIVERY_TYPE) {
        this.DELIVERY_TYPE = DELIVERY_TYPE;
    }

    public String getSTATUSS() {
        return STATUSS;
    }

    public void setSTATUSS(String STATUSS) {
        this.STATUSS = STATUSS;
    }

    /**
     * Returns null for objects built with the ten-argument constructor unless setXH was called.
     */
    public String getXH() {
        return XH;
    }

    public void setXH(String XH) {
        this.XH = XH;
    }
}
