/*
 * Holds one appointment record as plain string fields, exposed through getters and setters. It is
 * marked Serializable so it can travel in an Intent or Bundle. Three constructors fill different
 * subsets of the fields, and a field that a constructor skips stays null until its setter is
 * called.
 */
package cn.zalverix.app.activity.doctor.bean;

import java.io.Serializable;

/**
 * Notes: 预约
 */

public class Appointment implements Serializable {
    private String YID;
    private String ID;
    private String GENERIC_NAME;
    private String  MODEL;
    private String STATUS;
    /**
     * CREATOR and CREATEBY are separate fields: the first two constructors fill CREATOR and the
     * third fills CREATEBY, and neither getter falls back to the other.
     */
    private String CREATOR;
    /**
     * modifyBy, AUTHORIZE_NO, BIDDING_PRICE, youxiaoqi, shenheyijian and imgs are set by no
     * constructor and are filled only through their setters.
     */
    private String modifyBy;
    private String SMALL_PHOTO;
    /**
     * ADOPT, YYFL and DATES are filled only by the nine-argument constructor, which leaves STATUS
     * and CREATOR null.
     */
    private String ADOPT;
    private String FULL_NAME;
    private String CREATEBY;
    private String YYFL;
    private String DATES;
    private String x;
    private String AUTHORIZE_NO;
    private String PRODUCER_NAME;
    private String BIDDING_PRICE;
    private String youxiaoqi;
    private String shenheyijian;
    private String imgs;
    /**
     * PATIENT_NAME, createDate and PRODUCER_NAME are set only by the eleven-argument constructor
     * or their setters.
     */
    private String PATIENT_NAME;
    private String createDate;

    /**
     * All parameters are Strings and the overloads differ only by count, so a swapped argument
     * still compiles; here PATIENT_NAME comes before createDate, and PRODUCER_NAME is last.
     * Passing 11 values picks this constructor, 8 picks the next one and 9 picks the last.
     */
    public Appointment(String YID, String CREATOR, String ID, String GENERIC_NAME, String MODEL, String STATUS, String SMALL_PHOTO, String FULL_NAME, String PATIENT_NAME, String createDate, String PRODUCER_NAME) {
        this.YID = YID;
        this.CREATOR = CREATOR;
        this.ID = ID;
        this.GENERIC_NAME = GENERIC_NAME;
        this.MODEL = MODEL;
        this.STATUS = STATUS;
        this.SMALL_PHOTO = SMALL_PHOTO;
        this.FULL_NAME = FULL_NAME;
        this.createDate = createDate;
        this.PATIENT_NAME = PATIENT_NAME;
        this.PRODUCER_NAME = PRODUCER_NAME;
    }

    /**
     * Fills only the eight fields that it shares with the eleven-argument form.
     */
    public Appointment(String YID, String CREATOR, String ID, String GENERIC_NAME, String MODEL, String STATUS, String SMALL_PHOTO, String FULL_NAME) {
        this.YID = YID;
        this.CREATOR = CREATOR;
        this.ID = ID;
        this.GENERIC_NAME = GENERIC_NAME;
        this.MODEL = MODEL;
        this.STATUS = STATUS;
        this.SMALL_PHOTO = SMALL_PHOTO;
        this.FULL_NAME = FULL_NAME;
    }

    /**
     * Uses the same first, third, fourth, fifth and seventh positions as the other constructors.
     * The second slot goes to CREATEBY instead of CREATOR and the sixth to ADOPT instead of
     * STATUS, so getSTATUS and getCREATOR return null on such an object.
     */
    public Appointment(String YID, String CREATEBY, String ID, String GENERIC_NAME, String MODEL, String ADOPT, String SMALL_PHOTO, String YYFL,String DATES) {
        this.YID = YID;
        this.CREATEBY = CREATEBY;
        this.ID = ID;
        this.GENERIC_NAME = GENERIC_NAME;
        this.MODEL = MODEL;
        this.ADOPT = ADOPT;
        this.SMALL_PHOTO = SMALL_PHOTO;
        this.YYFL = YYFL;
        this.DATES = DATES;
    }

    public String getYID() {
        return YID;
    }

    public void setYID(String YID) {
        this.YID = YID;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getGENERIC_NAME() {
        return GENERIC_NAME;
    }

    public void setGENERIC_NAME(String GENERIC_NAME) {
        this.GENERIC_NAME = GENERIC_NAME;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getMODEL() {
        return MODEL;
    }

    public void setMODEL(String MODEL) {
        this.MODEL = MODEL;
    }

    public String getCREATOR() {
        return CREATOR;
    }

    public void setCREATOR(String CREATOR) {
        this.CREATOR = CREATOR;
    }

    public String getModifyBy() {
        return modifyBy;
    }

    public void setModifyBy(String modifyBy) {
        this.modifyBy = modifyBy;
    }

    public String getSMALL_PHOTO() {
        return SMALL_PHOTO;
    }

    public void setSMALL_PHOTO(String SMALL_PHOTO) {
        this.SMALL_PHOTO = SMALL_PHOTO;
    }

    public String getADOPT() {
        return ADOPT;
    }

    public void setADOPT(String ADOPT) {
        this.ADOPT = ADOPT;
    }

    public String getFULL_NAME() {
        return FULL_NAME;
    }

    public void setFULL_NAME(String FULL_NAME) {
        this.FULL_NAME = FULL_NAME;
    }

    public String getCREATEBY() {
        return CREATEBY;
    }

    public void setCREATEBY(String CREATEBY) {
        this.CREATEBY = CREATEBY;
    }

    public String getYYFL() {
        return YYFL;
    }

    public void setYYFL(String YYFL) {
        this.YYFL = YYFL;
    }

    public String getDATES() {
        return DATES;
    }

    public void setDATES(String DATES) {
        this.DATES = DATES;
    }

    public String getX() {
        return x;
    }

    public void setX(String x) {
        this.x = x;
    }

    public String getAUTHORIZE_NO() {
        return AUTHORIZE_NO;
    }

    public void setAUTHORIZE_NO(String AUTHORIZE_NO) {
        this.AUTHORIZE_NO = AUTHORIZE_NO;
    }

    public String getPRODUCER_NAME() {
        return PRODUCER_NAME;
    }

    public void setPRODUCER_NAME(String PRODUCER_NAME) {
        this.PRODUCER_NAME = PRODUCER_NAME;
    }

    public String getBIDDING_PRICE() {
        return BIDDING_PRICE;
    }

    public void setBIDDING_PRICE(String BIDDING_PRICE) {
        this.BIDDING_PRICE = BIDDING_PRICE;
    }

    public String getYouxiaoqi() {
        return youxiaoqi;
    }

    public void setYouxiaoqi(String youxiaoqi) {
        this.youxiaoqi = youxiaoqi;
    }

    public String getShenheyijian() {
        return shenheyijian;
    }

    public void setShenheyijian(String shenheyijian) {
        this.shenheyijian = shenheyijian;
    }

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getPATIENT_NAME() {
        return PATIENT_NAME;
    }

    public void setPATIENT_NAME(String PATIENT_NAME) {
        this.PATIENT_NAME = PATIENT_NAME;
    }

    /**
     * createDate uses camel case while the other constructor-filled fields are upper case, so its
     * accessor is getCreateDate.
     */
    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
