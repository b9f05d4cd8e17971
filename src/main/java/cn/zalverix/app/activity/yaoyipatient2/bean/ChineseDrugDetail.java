/*
 * Holds a drug's id, common name and spec as text, all set by the constructor and changeable
 * through setters; the class is not Serializable.
 */
package cn.zalverix.app.activity.yaoyipatient2.bean;

public class ChineseDrugDetail {
    private String id;
    private String COMMON_NAME;
    private String medical_spec;

    /**
     * All three parameters are Strings, so the compiler does not check their order.
     */
    public ChineseDrugDetail(String id, String COMMON_NAME, String medical_spec) {
        this.id = id;
        this.COMMON_NAME = COMMON_NAME;
        this.medical_spec = medical_spec;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCOMMON_NAME() {
        return COMMON_NAME;
    }

    public void setCOMMON_NAME(String COMMON_NAME) {
        this.COMMON_NAME = COMMON_NAME;
    }

    public String getMedical_spec() {
        return medical_spec;
    }

    public void setMedical_spec(String medical_spec) {
        this.medical_spec = medical_spec;
    }

}
