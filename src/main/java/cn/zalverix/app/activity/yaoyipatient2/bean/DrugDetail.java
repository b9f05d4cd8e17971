/*
 * Holds one drug entry as ten text fields, filled by one of two constructors that differ only in
 * whether adopt is set; getters and setters pass values through unchanged.
 */
package cn.zalverix.app.activity.yaoyipatient2.bean;

//药品详情
public class DrugDetail {
    private String id;
    private String common_name;
    private String medical_spec;
    /**
     * ypsl, spec_unit and use_et_qty are all strings, so quantities are neither parsed nor
     * range-checked, and a non-numeric value is stored as given.
     */
    private String ypsl;
    private String spec_unit;
    private String use_et_qty;
    private String use_freq;
    private String med_usage;
    private String small_photo;
    /**
     * adopt is set only by the ten-argument constructor or setAdopt; objects built with the
     * nine-argument form report null here.
     */
    private String adopt;



    /**
     * Nine-argument form, which leaves adopt null. The arguments are positional Strings, so mixing
     * up neighbours such as use_freq and med_usage still compiles and stores each value in the
     * other's field.
     */
    public DrugDetail(String id, String common_name, String medical_spec, String ypsl, String spec_unit, String use_et_qty, String use_freq, String med_usage, String small_photo) {
        this.id = id;
        this.common_name = common_name;
        this.medical_spec = medical_spec;
        this.ypsl = ypsl;
        this.spec_unit = spec_unit;
        this.use_et_qty = use_et_qty;
        this.use_freq = use_freq;
        this.med_usage = med_usage;
        this.small_photo = small_photo;
    }
    /**
     * Makes the same assignments as the nine-argument form, then stores adopt; a caller that needs
     * adopt set must use this form or call setAdopt afterward.
     */
    public DrugDetail(String id, String common_name, String medical_spec, String ypsl, String spec_unit, String use_et_qty, String use_freq, String med_usage, String small_photo,String adopt) {
        this.id = id;
        this.common_name = common_name;
        this.medical_spec = medical_spec;
        this.ypsl = ypsl;
        this.spec_unit = spec_unit;
        this.use_et_qty = use_et_qty;
        this.use_freq = use_freq;
        this.med_usage = med_usage;
        this.small_photo = small_photo;
        this.adopt=adopt;

    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCommon_name() {
        return common_name;
    }

    public void setCommon_name(String common_name) {
        this.common_name = common_name;
    }

    public String getMedical_spec() {
        return medical_spec;
    }

    public void setMedical_spec(String medical_spec) {
        this.medical_spec = medical_spec;
    }

    public String getYpsl() {
        return ypsl;
    }

    public void setYpsl(String ypsl) {
        this.ypsl = ypsl;
    }

    public String getSpec_unit() {
        return spec_unit;
    }

    public void setSpec_unit(String spec_unit) {
        this.spec_unit = spec_unit;
    }

    public String getUse_et_qty() {
        return use_et_qty;
    }

    public void setUse_et_qty(String use_et_qty) {
        this.use_et_qty = use_et_qty;
    }

    public String getUse_freq() {
        return use_freq;
    }

    public void setUse_freq(String use_freq) {
        this.use_freq = use_freq;
    }

    public String getMed_usage() {
        return med_usage;
    }

    public void setMed_usage(String med_usage) {
        this.med_usage = med_usage;
    }

    public String getSmall_photo() {
        return small_photo;
    }

    public void setSmall_photo(String small_photo) {
        this.small_photo = small_photo;
    }

    public String getAdopt() {
        return adopt;
    }

    public void setAdopt(String adopt) {
        this.adopt = adopt;
    }
}
