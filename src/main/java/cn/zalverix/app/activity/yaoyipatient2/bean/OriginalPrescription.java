/*
 * Holds one prescription's header data (patient, department, doctor, price and status) as twenty
 * values that the constructor sets all at once, with a getter and setter per field. The field
 * types differ: createDate is a Date, TOTAL_PRICE a boxed Double and age a boxed Integer, so each
 * of those can be null. It implements Serializable without a serialVersionUID, so the runtime
 * derives one from the fields, and any field change breaks reading of earlier serialized copies.
 */
package cn.zalverix.app.activity.yaoyipatient2.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * 描述：处方详情类
 */
public class OriginalPrescription implements Serializable{
    private String id;
    private String ORG_CODE;
    private String PRES_NO;
    /**
     * Kept apart from id, PRES_NO and recipe_id, and the class never derives one identifier from
     * another.
     */
    private String HIS_PRES_ID;
    private String VISITDEPT;
    /**
     * The Date is stored and returned by reference, not copied, so a caller that mutates the
     * object it passed in or got back changes this record too.
     */
    private Date createDate;
    private String VISITTYPE;
    private String VISITDEPT_CODE;
    private String PAT_NAME;
    private String PAT_GENDER;
    /**
     * A separate field from address below; Java names are case-sensitive, so setADDRESS and
     * setAddress write different values and neither mirrors the other.
     */
    private String ADDRESS;
    private String DIAG_NAME;
    private String DOC_NAME;
    /**
     * A boxed Double, so it may be null, and unboxing it, as in double p = getTOTAL_PRICE(),
     * throws NullPointerException when it is unset.
     */
    private Double TOTAL_PRICE;
    private String dosage;
    private String PAT_ID;
    /**
     * A boxed Integer with no range check, so null, zero and negative ages are all accepted.
     */
    private Integer age;
    private String address;
    private String status;
    private String recipe_id;


    /**
     * Twenty positional arguments, seventeen of them String; ADDRESS comes eleventh and address
     * eighteenth, so mixing them up still compiles and stores the two values crosswise.
     */
    public OriginalPrescription(String id, String ORG_CODE, String PRES_NO, String HIS_PRES_ID, String VISITDEPT, Date createDate, String VISITTYPE, String VISITDEPT_CODE, String PAT_NAME, String PAT_GENDER, String ADDRESS, String DIAG_NAME, String DOC_NAME, Double TOTAL_PRICE, String dosage, String PAT_ID, Integer age, String address, String status, String recipe_id) {
        this.id = id;
        this.ORG_CODE = ORG_CODE;
        this.PRES_NO = PRES_NO;
        this.HIS_PRES_ID = HIS_PRES_ID;
        this.VISITDEPT = VISITDEPT;
        this.createDate = createDate;
        this.VISITTYPE = VISITTYPE;
        this.VISITDEPT_CODE = VISITDEPT_CODE;
        this.PAT_NAME = PAT_NAME;
        this.PAT_GENDER = PAT_GENDER;
        this.ADDRESS = ADDRESS;
        this.DIAG_NAME = DIAG_NAME;
        this.DOC_NAME = DOC_NAME;
        this.TOTAL_PRICE = TOTAL_PRICE;
        this.dosage = dosage;
        this.PAT_ID = PAT_ID;
        this.age = age;
        this.address = address;
        this.status = status;
        this.recipe_id = recipe_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getORG_CODE() {
        return ORG_CODE;
    }

    public void setORG_CODE(String ORG_CODE) {
        this.ORG_CODE = ORG_CODE;
    }

    public String getPRES_NO() {
        return PRES_NO;
    }

    public void setPRES_NO(String PRES_NO) {
        this.PRES_NO = PRES_NO;
    }

    public String getHIS_PRES_ID() {
        return HIS_PRES_ID;
    }

    public void setHIS_PRES_ID(String HIS_PRES_ID) {
        this.HIS_PRES_ID = HIS_PRES_ID;
    }

    public String getVISITDEPT() {
        return VISITDEPT;
    }

    public void setVISITDEPT(String VISITDEPT) {
        this.VISITDEPT = VISITDEPT;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

    public String getVISITTYPE() {
        return VISITTYPE;
    }

    public void setVISITTYPE(String VISITTYPE) {
        this.VISITTYPE = VISITTYPE;
    }

    public String getVISITDEPT_CODE() {
        return VISITDEPT_CODE;
    }

    public void setVISITDEPT_CODE(String VISITDEPT_CODE) {
        this.VISITDEPT_CODE = VISITDEPT_CODE;
    }

    public String getPAT_NAME() {
        return PAT_NAME;
    }

    public void setPAT_NAME(String PAT_NAME) {
        this.PAT_NAME = PAT_NAME;
    }

    public String getPAT_GENDER() {
        return PAT_GENDER;
    }

    public void setPAT_GENDER(String PAT_GENDER) {
        this.PAT_GENDER = PAT_GENDER;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public String getDIAG_NAME() {
        return DIAG_NAME;
    }

    public void setDIAG_NAME(String DIAG_NAME) {
        this.DIAG_NAME = DIAG_NAME;
    }

    public String getDOC_NAME() {
        return DOC_NAME;
    }

    public void setDOC_NAME(String DOC_NAME) {
        this.DOC_NAME = DOC_NAME;
    }

    public Double getTOTAL_PRICE() {
        return TOTAL_PRICE;
    }

    public void setTOTAL_PRICE(Double TOTAL_PRICE) {
        this.TOTAL_PRICE = TOTAL_PRICE;
    }

    public String getDosage() {
        return dosage;
    }

    public void setDosage(String dosage) {
        this.dosage = dosage;
    }

    public String getPAT_ID() {
        return PAT_ID;
    }

    public void setPAT_ID(String PAT_ID) {
        this.PAT_ID = PAT_ID;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRecipe_id() {
        return recipe_id;
    }

    public void setRecipe_id(String recipe_id) {
        this.recipe_id = recipe_id;
    }
}
