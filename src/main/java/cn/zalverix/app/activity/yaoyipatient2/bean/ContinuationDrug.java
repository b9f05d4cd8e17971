/*
 * Carries the same eight text fields as ConfirmDrug: id, MEDICAL_SPEC, YPSL, SPEC_UNIT,
 * COMMON_NAME, small_photo, PRES_NO and PRODUCT_CODE, all filled by the constructor and
 * replaceable through setters. Because it is Serializable, an instance can travel between screens
 * as an Intent or Bundle extra. It does not share a type with ConfirmDrug, so moving data between
 * the two means copying each field.
 */
package cn.zalverix.app.activity.yaoyipatient2.bean;

import java.io.Serializable;

/**
 * The serialization id is derived from the class shape because none is declared, so any change to
 * the field list breaks reading back copies written earlier.
 */
public class ContinuationDrug implements Serializable {
    private String id;
    private String MEDICAL_SPEC;
    private String YPSL;
    private String SPEC_UNIT;
    private String COMMON_NAME;
    private String small_photo;
    private String PRES_NO;
    private String PRODUCT_CODE;

    /**
     * The parameter order matches ConfirmDrug's constructor. All eight are Strings, so an argument
     * placed in the wrong slot compiles and is stored in the wrong field.
     */
    public ContinuationDrug(String id, String MEDICAL_SPEC, String YPSL, String SPEC_UNIT, String COMMON_NAME, String small_photo, String PRES_NO, String PRODUCT_CODE) {
        this.id = id;
        this.MEDICAL_SPEC = MEDICAL_SPEC;
        this.YPSL = YPSL;
        this.SPEC_UNIT = SPEC_UNIT;
        this.COMMON_NAME = COMMON_NAME;
        this.small_photo = small_photo;
        this.PRES_NO = PRES_NO;
        this.PRODUCT_CODE = PRODUCT_CODE;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getCOMMON_NAME() {
        return COMMON_NAME;
    }

    public void setCOMMON_NAME(String COMMON_NAME) {
        this.COMMON_NAME = COMMON_NAME;
    }

    public String getSmall_photo() {
        return small_photo;
    }

    public void setSmall_photo(String small_photo) {
        this.small_photo = small_photo;
    }

    public String getPRES_NO() {
        return PRES_NO;
    }

    public void setPRES_NO(String PRES_NO) {
        this.PRES_NO = PRES_NO;
    }

    public String getPRODUCT_CODE() {
        return PRODUCT_CODE;
    }

    public void setPRODUCT_CODE(String PRODUCT_CODE) {
        this.PRODUCT_CODE = PRODUCT_CODE;
    }
}
