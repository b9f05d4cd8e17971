/*
 * Serializable record of eighteen string fields, including names, units, status, price and
 * remarks. The all-argument constructor fills every field at once, and the getters and setters
 * then read or replace single values. No member parses, converts or validates anything, so each
 * value is exactly the text that was passed in.
 */
package cn.zalverix.app.activity.yaoyipatient2.bean;

import java.io.Serializable;

/**
 * Implementing Serializable lets the whole object, with every String field, be written and
 * restored by standard Java serialization. Because no serialVersionUID is declared, the JVM
 * derives one from the class structure, so adding, removing or retyping members changes that id
 * and affects reading back older serialized data.
 */
public class DrugOfOriginal implements Serializable {


    private String id;
    private String HIS_CODE;
    private String drug_id;
    private String drug_code;
    private String COMMON_NAME;
    private String MEDICAL_SPEC;
    private String YPSL;
    private String SPEC_UNIT;
    private String USE_ET_UNIT;
    private String USE_FREQ;
    private String MED_USAGE;
    private String NAME;
    private String STATUS;
    private String USE_ET_QTY;
    /**
     * The price is kept as text, as are the quantity and package fields, so any arithmetic needs
     * the caller to parse first. Nothing here checks the format, and a null or malformed value
     * passes through untouched.
     */
    private String RETAIL_PRICE;
    private String PACKAGE_RATE;
    private String YPZJ;
    private String remarks;

    /**
     * Eighteen positional String parameters in the same order as the field declarations. Because
     * they all share one type, a swapped pair compiles and silently stores values in the wrong
     * fields, so call sites must follow this order exactly.
     */
    public DrugOfOriginal(String id, String HIS_CODE, String drug_id, String drug_code, String COMMON_NAME,
                          String MEDICAL_SPEC, String YPSL, String SPEC_UNIT, String USE_ET_UNIT,
                          String USE_FREQ, String MED_USAGE, String name, String STATUS, String USE_ET_QTY,
                          String RETAIL_PRICE, String PACKAGE_RATE, String YPZJ, String remarks) {
        this.id = id;
        this.HIS_CODE = HIS_CODE;
        this.drug_id = drug_id;
        this.drug_code = drug_code;
        this.COMMON_NAME = COMMON_NAME;
        this.MEDICAL_SPEC = MEDICAL_SPEC;
        this.YPSL = YPSL;
        this.SPEC_UNIT = SPEC_UNIT;
        this.USE_ET_UNIT = USE_ET_UNIT;
        this.USE_FREQ = USE_FREQ;
        this.MED_USAGE = MED_USAGE;
        // The parameter is the lowercase name, while the field and its accessors use the uppercase
        // NAME spelling.
        this.NAME = name;
        this.STATUS = STATUS;
        this.USE_ET_QTY = USE_ET_QTY;
        this.RETAIL_PRICE = RETAIL_PRICE;
        this.PACKAGE_RATE = PACKAGE_RATE;
        this.YPZJ = YPZJ;
        this.remarks = remarks;
    }

    /**
     * drug_id, drug_code, id and HIS_CODE are four separate fields with separate accessors.
     * Nothing in this class links, compares or derives one from another.
     */
    public String getDrug_id() {
        return drug_id;
    }

    public void setDrug_id(String drug_id) {
        this.drug_id = drug_id;
    }

    public String getDrug_code() {
        return drug_code;
    }

    public void setDrug_code(String drug_code) {
        this.drug_code = drug_code;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHIS_CODE() {
        return HIS_CODE;
    }

    public void setHIS_CODE(String HIS_CODE) {
        this.HIS_CODE = HIS_CODE;
    }

    public String getCOMMON_NAME() {
        return COMMON_NAME;
    }

    public void setCOMMON_NAME(String COMMON_NAME) {
        this.COMMON_NAME = COMMON_NAME;
    }

    public String getMEDICAL_SPEC() {
        return MEDICAL_SPEC;
    }

    public void setMEDICAL_SPEC(String MEDICAL_SPEC) {
        this.MEDICAL_SPEC = MEDICAL_SPEC;
    }

    public String getYPSL() {
        return YPSL;
    }

    public void setYPSL(String YPSL) {
        this.YPSL = YPSL;
    }

    public String getSPEC_UNIT() {
        return SPEC_UNIT;
    }

    public void setSPEC_UNIT(String SPEC_UNIT) {
        this.SPEC_UNIT = SPEC_UNIT;
    }

    public String getUSE_ET_UNIT() {
        return USE_ET_UNIT;
    }

    public void setUSE_ET_UNIT(String USE_ET_UNIT) {
        this.USE_ET_UNIT = USE_ET_UNIT;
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

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getUSE_ET_QTY() {
        return USE_ET_QTY;
    }

    public void setUSE_ET_QTY(String USE_ET_QTY) {
        this.USE_ET_QTY = USE_ET_QTY;
    }

    public String getRETAIL_PRICE() {
        return RETAIL_PRICE;
    }

    public void setRETAIL_PRICE(String RETAIL_PRICE) {
        this.RETAIL_PRICE = RETAIL_PRICE;
    }

    public String getPACKAGE_RATE() {
        return PACKAGE_RATE;
    }

    public void setPACKAGE_RATE(String PACKAGE_RATE) {
        this.PACKAGE_RATE = PACKAGE_RATE;
    }

    public String getYPZJ() {
        return YPZJ;
    }

    public void setYPZJ(String YPZJ) {
        this.YPZJ = YPZJ;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
