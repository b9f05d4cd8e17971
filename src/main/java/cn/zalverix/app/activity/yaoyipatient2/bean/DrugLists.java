/*
 * Holds one row of a drug list as eight text fields set together by its only constructor; unlike
 * the other drug classes here, it has no id field.
 */
package cn.zalverix.app.activity.yaoyipatient2.bean;

//药品清单列表
public class DrugLists {
    private String common_name;//药名
    private String medical_spec;//规格
    /**
     * ypsl is stored as text, so counts are neither parsed nor checked.
     */
    private String ypsl;//药剂数量
    private String spec_unit;//包装单位
    /**
     * Only the unit for each use is kept; the class has no use_et_qty field, so a per-use amount
     * cannot be carried with it.
     */
    private String use_et_unit;//每次用量单位
    private String use_freq;//用药频次
    private String med_usage;//用药途径
    private String small_photo;


    /**
     * As the only declared constructor, it requires all eight values up front, since there is no
     * no-argument form. The values are stored without checks, so null is accepted for any of them.
     */
    public DrugLists(String common_name, String medical_spec, String ypsl, String spec_unit, String use_et_unit, String use_freq, String med_usage, String small_photo) {
        this.common_name = common_name;
        this.medical_spec = medical_spec;
        this.ypsl = ypsl;
        this.spec_unit = spec_unit;
        this.use_et_unit = use_et_unit;
        this.use_freq = use_freq;
        this.med_usage = med_usage;
        this.small_photo = small_photo;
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

    public String getUse_et_unit() {
        return use_et_unit;
    }

    public void setUse_et_unit(String use_et_unit) {
        this.use_et_unit = use_et_unit;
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
}
