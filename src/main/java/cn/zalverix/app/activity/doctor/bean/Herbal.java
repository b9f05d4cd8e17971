/*
 * Holds one herbal prescription record as strings, built by one of five constructors, each filling
 * a longer run of the same leading fields, plus getters and setters. getPRES_DATE derives a
 * day-only date from PRES_DATE_TIME on its first call and caches it in PRES_DATE.
 * getPRES_DATE_TIME returns "0" when the timestamp is empty.
 */
package cn.zalverix.app.activity.doctor.bean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Notes: 中药处方
 */

public class Herbal {
    private String ID;
    private String PRES_NO;
    private String KINDS_NUM;
    private String herbs_type;
    private String PRES_DATE_TIME;
    /**
     * Cache for getPRES_DATE, where null means not yet computed. No constructor or setter writes
     * it, so only that getter fills it.
     */
    private String PRES_DATE;
    private String STATUS;
    private String type;
    /**
     * UPDATE_TIME is filled only through its setter.
     */
    private String UPDATE_TIME;
    private String HOSPITAL_NAME;
    private String TOTAL_PRICE;
    private String code;
    private String PAT_NAME;
    private String ztCode;

    public Herbal(String ID, String PRES_NO, String KINDS_NUM, String herbs_type, String PRES_DATE_TIME) {
        this.ID = ID;
        this.PRES_NO = PRES_NO;
        this.KINDS_NUM = KINDS_NUM;
        this.herbs_type = herbs_type;
        this.PRES_DATE_TIME = PRES_DATE_TIME;
    }

    public Herbal(String ID, String PRES_NO, String KINDS_NUM, String herbs_type, String PRES_DATE_TIME, String STATUS) {
        this.ID = ID;
        this.PRES_NO = PRES_NO;
        this.KINDS_NUM = KINDS_NUM;
        this.herbs_type = herbs_type;
        this.PRES_DATE_TIME = PRES_DATE_TIME;
        this.STATUS = STATUS;
    }

    public Herbal(String ID, String PRES_NO, String KINDS_NUM, String herbs_type, String PRES_DATE_TIME, String STATUS, String type) {
        this.ID = ID;
        this.PRES_NO = PRES_NO;
        this.KINDS_NUM = KINDS_NUM;
        this.herbs_type = herbs_type;
        this.PRES_DATE_TIME = PRES_DATE_TIME;
        this.STATUS = STATUS;
        this.type = type;
    }

    /**
     * Adds HOSPITAL_NAME; the eleven-argument constructor below does not set it, so objects built
     * with it return null from getHOSPITAL_NAME.
     */
    public Herbal(String ID, String PRES_NO, String KINDS_NUM, String herbs_type, String PRES_DATE_TIME, String STATUS, String type, String HOSPITAL_NAME) {
        this.ID = ID;
        this.PRES_NO = PRES_NO;
        this.KINDS_NUM = KINDS_NUM;
        this.herbs_type = herbs_type;
        this.PRES_DATE_TIME = PRES_DATE_TIME;
        this.STATUS = STATUS;
        this.type = type;
        this.HOSPITAL_NAME = HOSPITAL_NAME;
    }

    /**
     * The last parameter, Code, goes into the lowercase code field; ztCode and Code are adjacent
     * Strings, so their order must match the caller's.
     */
    public Herbal(String ID, String PRES_NO, String KINDS_NUM, String herbs_type, String PRES_DATE_TIME, String STATUS, String type, String TOTAL_PRICE, String PAT_NAME,String ztCode,String Code) {
        this.ID = ID;
        this.PRES_NO = PRES_NO;
        this.KINDS_NUM = KINDS_NUM;
        this.herbs_type = herbs_type;
        this.PRES_DATE_TIME=PRES_DATE_TIME;
        this.STATUS = STATUS;
        this.type = type;
        this.TOTAL_PRICE = TOTAL_PRICE;
        this.PAT_NAME = PAT_NAME;
        this.ztCode=ztCode;
        this.code=Code;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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

    /**
     * getherbs_type and getHerbs_type, and their two setters, read and write the same field.
     */
    public String getherbs_type() {
        return herbs_type;
    }

    public void setherbs_type(String herbs_type) {
        this.herbs_type = herbs_type;
    }

    public String getPRES_DATE() {
        // A non-null cache, including "", is returned at once, and it is kept even if
        // setPRES_DATE_TIME later changes the source.
        if (PRES_DATE != null) {
            return PRES_DATE;
        } else {
            if("".equals(PRES_DATE_TIME)){
                // Caches the empty string so later calls return it straight away.
                return PRES_DATE="";
            }else{
            // Parsing with yyyy-MM-dd reads only the leading date and ignores any trailing text,
            // and formatting it back drops the time part, so a "yyyy-MM-dd HH:mm:ss" value becomes
            // its day alone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date data;
            try {
                data = sdf.parse(PRES_DATE_TIME);
                PRES_DATE = sdf.format(data);
            } catch (ParseException e) {
                e.printStackTrace();
                // A value without a leading date caches "", and later calls do not parse it again.
                PRES_DATE="";
            }
            return PRES_DATE;
        }}
    }

    public String getPRES_DATE_TIME() {
        // An empty timestamp is returned as "0"; null is returned unchanged.
        return "".equals(PRES_DATE_TIME)?"0":PRES_DATE_TIME;
    }

    public void setPRES_DATE_TIME(String PRES_DATE_TIME) {
        this.PRES_DATE_TIME = PRES_DATE_TIME;
    }

    public String getHerbs_type() {
        return herbs_type;
    }

    public void setHerbs_type(String herbs_type) {
        this.herbs_type = herbs_type;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUPDATE_TIME() {
        return UPDATE_TIME;
    }

    public void setUPDATE_TIME(String UPDATE_TIME) {
        this.UPDATE_TIME = UPDATE_TIME;
    }

    public String getHOSPITAL_NAME() {
        return HOSPITAL_NAME;
    }

    public void setHOSPITAL_NAME(String HOSPITAL_NAME) {
        this.HOSPITAL_NAME = HOSPITAL_NAME;
    }

    public String getTOTAL_PRICE() {
        return TOTAL_PRICE;
    }

    public void setTOTAL_PRICE(String TOTAL_PRICE) {
        this.TOTAL_PRICE = TOTAL_PRICE;
    }

    public String getPAT_NAME() {
        return PAT_NAME;
    }

    public void setPAT_NAME(String PAT_NAME) {
        this.PAT_NAME = PAT_NAME;
    }

    public String getZtCode() {
        return ztCode;
    }

    public void setZtCode(String ztCode) {
        this.ztCode = ztCode;
    }
}
