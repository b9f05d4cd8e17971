/*
 * Carries one drug record as text fields. Three constructors each fill a different subset, and the
 * remaining fields are filled only through setters. The ten-argument form fills dosage fields such
 * as SINGLE_NUM and USE_FREQ, while the eight- and nine-argument forms fill the producer, price
 * and two status fields instead, so which getters return null depends on the constructor used.
 * Because every field is a String, the whole object can be written with Java serialization.
 */
package cn.zalverix.app.activity.yaoyipatient2.bean;

import java.io.Serializable;

public class DrugApplication implements Serializable{
    /**
     * ID is the one field every constructor sets, yet none checks it, so a null or repeated ID is
     * stored unchanged.
     */
    private String ID;
    private String GENERIC_NAME;
    private String MODEL;
    private String GOODS_NUM;
    private String MIN_PACK_UNIT;
    private String SINGLE_NUM;
    private String SINGLE_UNIT;
    private String USE_FREQ;
    private String MED_USAGE;
    private String PRODUCER_NAME;
    /**
     * FINAL_PRICE is text, so no rounding or currency handling happens here; comparing it as a
     * number needs parsing first.
     */
    private String FINAL_PRICE;
    //申请状态
    private String statusVal;
    private String small_photo;
    /**
     * statusvals is a separate field from statusVal even though the names differ only in case. The
     * eight- and nine-argument constructors set both from distinct arguments; the ten-argument one
     * sets neither.
     */
    private String  statusvals;
    //判断是否添加过备案
    private String adopt;
    /**
     * remark and file are set by no constructor and stay null until setRemark or setFile runs.
     */
    private String remark;
    private String file;

    /**
     * patientName, authorizeNo, aduitDate and createDate are likewise set only by setters, and the
     * two dates are plain strings with no format enforced.
     */
    private String patientName;
    private String authorizeNo;
    private String aduitDate;
    private String createDate;

    /**
     * Leaves PRODUCER_NAME, FINAL_PRICE, statusVal, statusvals and adopt null, along with the
     * setter-only fields. GOODS_NUM and SINGLE_NUM are kept as text, so any quantity math needs
     * parsing by the caller.
     */
    public DrugApplication( String ID, String GENERIC_NAME, String MODEL, String GOODS_NUM, String MIN_PACK_UNIT, String SINGLE_NUM,String SINGLE_UNIT,String USE_FREQ,
    String MED_USAGE,String small_photo) {
        this.ID = ID;
        this.GENERIC_NAME = GENERIC_NAME;
        this.MODEL = MODEL;
        this.GOODS_NUM = GOODS_NUM;
        this.MIN_PACK_UNIT = MIN_PACK_UNIT;
        this.SINGLE_NUM = SINGLE_NUM;
        this.SINGLE_UNIT = SINGLE_UNIT;
        this.USE_FREQ = USE_FREQ;
        this.MED_USAGE = MED_USAGE;
        this.small_photo = small_photo;
    }
    /**
     * Fills the listing fields but leaves the dosage fields, GOODS_NUM through MED_USAGE, and
     * adopt null; FINAL_PRICE stays the text passed in, with no numeric check.
     */
    public DrugApplication( String ID, String GENERIC_NAME, String MODEL, String PRODUCER_NAME, String FINAL_PRICE, String statusVal,String small_photo,String statusvals) {
        this.ID = ID;
        this.GENERIC_NAME = GENERIC_NAME;
        this.MODEL = MODEL;
        this.PRODUCER_NAME = PRODUCER_NAME;
        this.FINAL_PRICE = FINAL_PRICE;
        this.statusVal = statusVal;
        this.small_photo = small_photo;
        this.statusvals =statusvals;
    }
    /**
     * Matches the eight-argument form field for field and also stores adopt; it is the only
     * constructor that sets adopt.
     */
    public DrugApplication( String ID, String GENERIC_NAME, String MODEL, String PRODUCER_NAME, String FINAL_PRICE, String statusVal,String small_photo,String statusvals,String adopt) {
        this.ID = ID;
        this.GENERIC_NAME = GENERIC_NAME;
        this.MODEL = MODEL;
        this.PRODUCER_NAME = PRODUCER_NAME;
        this.FINAL_PRICE = FINAL_PRICE;
        this.statusVal = statusVal;
        this.small_photo = small_photo;
        this.statusvals =statusvals;
        this.adopt=adopt;
    }


    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAduitDate() {
        return aduitDate;
    }

    public void setAduitDate(String aduitDate) {
        this.aduitDate = aduitDate;
    }

    public String getAuthorizeNo() {
        return authorizeNo;
    }

    public void setAuthorizeNo(String authorizeNo) {
        this.authorizeNo = authorizeNo;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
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

    public String getFINAL_PRICE() {
        return FINAL_PRICE;
    }

    public void setFINAL_PRICE(String FINAL_PRICE) {
        this.FINAL_PRICE = FINAL_PRICE;
    }

    public String getStatusVal() {
        return statusVal;
    }

    public void setStatusVal(String statusVal) {
        this.statusVal = statusVal;
    }

    public String getSmall_photo() {
        return small_photo;
    }

    public void setSmall_photo(String small_photo) {
        this.small_photo = small_photo;
    }

    public String getStatusvals() {
        return statusvals;
    }

    public void setStatusvals(String statusvals) {
        this.statusvals = statusvals;
    }

    public String getAdopt() {
        return adopt;
    }

    public void setAdopt(String adopt) {
        this.adopt = adopt;
    }



    public String getGOODS_NUM() {
        return GOODS_NUM;
    }

    public void setGOODS_NUM(String GOODS_NUM) {
        this.GOODS_NUM = GOODS_NUM;
    }

    public String getMIN_PACK_UNIT() {
        return MIN_PACK_UNIT;
    }

    public void setMIN_PACK_UNIT(String MIN_PACK_UNIT) {
        this.MIN_PACK_UNIT = MIN_PACK_UNIT;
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

    public String getUSE_FREQ() {
        return USE_FREQ;
    }

    public void setUSE_FREQ(String USE_FREQ) {
        this.USE_FREQ = USE_FREQ;
    }

    public String getMED_USAGE() {
        return MED_USAGE;
    }

    public void setMED_USAGE(String MED_USAGE) {
        this.MED_USAGE = MED_USAGE;
    }
}
