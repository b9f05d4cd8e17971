/*
 * Holds one institution entry, built either empty and then filled through setID and setFULL_NAME,
 * or all at once by the six-argument constructor. CODE is set only by that constructor. juli, lng
 * and lat are strings, so any distance sorting or map use must parse them and handle null.
 */
package cn.zalverix.app.activity.yaoyipatient2.bean;

/**
 * 医疗机构：编号、编码、名称、距离和经纬度
 */
public class Hospital {

    private String ID;
    private String CODE;
    private String FULL_NAME;
    private String juli;
    private String lng;
    private String lat;

    public Hospital() {
    }

    public Hospital(String ID, String CODE, String FULL_NAME, String juli, String lng, String lat) {
        this.ID = ID;
        this.CODE = CODE;
        this.FULL_NAME = FULL_NAME;
        this.juli = juli;
        this.lng = lng;
        this.lat = lat;
    }

    public String getID() {
        return ID;
    }

    public String getFULL_NAME() {
        return FULL_NAME;
    }

    public String getJuli() {
        return juli;
    }

    public String getLng() {
        return lng;
    }

    public String getLat() {
        return lat;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public void setFULL_NAME(String FULL_NAME) {
        this.FULL_NAME = FULL_NAME;
    }
}
