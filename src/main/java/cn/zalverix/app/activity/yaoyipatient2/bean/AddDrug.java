/*
 * Holds one drug entry's text fields. Because it is Serializable, an instance can be passed in an
 * Intent or Bundle as a serializable extra. The constructor fills id, GENERIC_NAME, MODEL, UNIT
 * and small_photo; the remaining fields are filled later through setters.
 */
package cn.zalverix.app.activity.yaoyipatient2.bean;

import java.io.Serializable;

public class AddDrug implements Serializable {
    private String id;
    /**
     * The constructor does not set this field, so it stays null until setNAME is called;
     * GENERIC_NAME is the name the constructor does fill.
     */
    private String NAME;
    private String MODEL;

    public String getGENERIC_NAME() {
        return GENERIC_NAME;
    }

    public void setGENERIC_NAME(String GENERIC_NAME) {
        this.GENERIC_NAME = GENERIC_NAME;
    }

    private String GENERIC_NAME;
    private String UNIT;

    /**
     * MEDICAL_SPEC, YPSL and SPEC_UNIT are also left null by the constructor and stay null until
     * their setters run.
     */
    private String MEDICAL_SPEC;

    private String YPSL;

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

    private String SPEC_UNIT;

    private String small_photo;

    /**
     * Every parameter is a String, so swapping two arguments still compiles; the order is id,
     * generic name, model, unit, photo.
     */
    public AddDrug(String id, String GENERIC_NAME, String MODEL, String UNIT, String small_photo) {
        this.id = id;
        this.GENERIC_NAME = GENERIC_NAME;
        this.MODEL = MODEL;
        this.UNIT = UNIT;
        this.small_photo = small_photo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getMODEL() {
        return MODEL;
    }

    public void setMODEL(String MODEL) {
        this.MODEL = MODEL;
    }

    public String getUNIT() {
        return UNIT;
    }

    public void setUNIT(String UNIT) {
        this.UNIT = UNIT;
    }

    public String getSmall_photo() {
        return small_photo;
    }

    public void setSmall_photo(String small_photo) {
        this.small_photo = small_photo;
    }
}
