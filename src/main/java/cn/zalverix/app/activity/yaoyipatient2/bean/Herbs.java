/*
 * Mutable record of seven String fields, all set by the constructor and then read or replaced
 * through getters and setters, with no checks or conversions.
 */
package cn.zalverix.app.activity.yaoyipatient2.bean;

public class Herbs {

    private String ID;
    private String PRES_NO;
    private String KINDS_NUM;
    private String herbs_type;
    private String HOSPITAL_NAME;
    private String PRES_DATE_TIME;
    /**
     * The field is named STATUS, while the constructor parameter that fills it is herbs_status.
     * getSTATUS and setSTATUS follow the field's name.
     */
    private String STATUS;

    /**
     * Seven positional String parameters, and the last one goes into STATUS. Unlike HerbsD and
     * Herbss, this class returns an empty PRES_DATE_TIME unchanged rather than mapping it to "0".
     */
    public Herbs(String ID, String PRES_NO, String KINDS_NUM, String herbs_type, String HOSPITAL_NAME, String PRES_DATE_TIME, String herbs_status) {
        this.ID = ID;
        this.PRES_NO = PRES_NO;
        this.KINDS_NUM = KINDS_NUM;
        this.herbs_type = herbs_type;
        this.HOSPITAL_NAME = HOSPITAL_NAME;
        this.PRES_DATE_TIME = PRES_DATE_TIME;
        this.STATUS = herbs_status;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getPRES_NO() {
        return PRES_NO;
    }

    public void setPRES_NO(String PRES_NO) {
        this.PRES_NO = PRES_NO;
    }

    public String getKINDS_NUM() {
        return KINDS_NUM;
    }

    public void setKINDS_NUM(String KINDS_NUM) {
        this.KINDS_NUM = KINDS_NUM;
    }

    public String getHerbs_type() {
        return herbs_type;
    }

    public void setHerbs_type(String herbs_type) {
        this.herbs_type = herbs_type;
    }

    public String getHOSPITAL_NAME() {
        return HOSPITAL_NAME;
    }

    public void setHOSPITAL_NAME(String HOSPITAL_NAME) {
        this.HOSPITAL_NAME = HOSPITAL_NAME;
    }

    public String getPRES_DATE_TIME() {
        return PRES_DATE_TIME;
    }

    public void setPRES_DATE_TIME(String PRES_DATE_TIME) {
        this.PRES_DATE_TIME = PRES_DATE_TIME;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }
}
