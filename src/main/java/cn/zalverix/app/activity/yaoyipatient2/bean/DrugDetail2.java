/*
 * Holds one drug search result as text fields, filled by three constructors that cover different
 * fields; any field a constructor skips stays null until set. The six-argument form carries the
 * supplier name but no dosage, photo or price. The eleven-argument form adds dosage, photo and
 * product_id but no price, and the twelve-argument form also adds RETAIL_PRICE. Getters and
 * setters pass values through unchanged.
 */
package cn.zalverix.app.activity.yaoyipatient2.bean;

//搜索药品
public class DrugDetail2 {
    private String id;
    private String COMMON_NAME;
    private String medical_spec;
    private String ypsl;
    private String spec_unit;
    /**
     * SUPLLIER_NAME is filled only by the six-argument constructor or its setter; the longer
     * constructors leave it null.
     */
    private String SUPLLIER_NAME;
    private String use_et_qty;
    private String use_freq;
    private String med_usage;
    private String small_photo;
    private String product_id;
    /**
     * RETAIL_PRICE is text and is set only by the twelve-argument constructor or setRETAIL_PRICE,
     * so results built with the other forms have no price.
     */
    private String RETAIL_PRICE;
    private String USE_ET_UNIT;

    /**
     * Leaves use_et_qty, use_freq, med_usage, small_photo, product_id, RETAIL_PRICE and
     * USE_ET_UNIT null, so code that shows dosage or a picture must handle null here.
     */
    public DrugDetail2(String id, String COMMON_NAME, String medical_spec, String ypsl, String spec_unit, String SUPLLIER_NAME) {
        this.id = id;
        this.COMMON_NAME = COMMON_NAME;
        this.medical_spec = medical_spec;
        this.ypsl = ypsl;
        this.spec_unit = spec_unit;
        this.SUPLLIER_NAME = SUPLLIER_NAME;
    }



    /**
     * Its last argument, named use_et_unit in lower case, is stored in the USE_ET_UNIT field;
     * SUPLLIER_NAME and RETAIL_PRICE stay null.
     */
    public DrugDetail2(String id, String COMMON_NAME, String medical_spec, String ypsl, String spec_unit, String use_et_qty, String use_freq, String med_usage, String small_photo, String product_id, String use_et_unit) {
        this.id = id;
        this.COMMON_NAME = COMMON_NAME;
        this.medical_spec = medical_spec;
        this.ypsl = ypsl;
        this.spec_unit = spec_unit;
        this.use_et_qty = use_et_qty;
        this.use_freq = use_freq;
        this.med_usage = med_usage;
        this.small_photo = small_photo;
        this.product_id = product_id;
        this.USE_ET_UNIT = use_et_unit;

    }

    /**
     * Same as the eleven-argument form plus RETAIL_PRICE, which comes just before USE_ET_UNIT.
     * Every parameter is a String, so the overloads are told apart only by argument count, and
     * that count decides which fields get filled.
     */
    public DrugDetail2(String id, String COMMON_NAME, String medical_spec, String ypsl, String spec_unit, String use_et_qty, String use_freq, String med_usage, String small_photo, String product_id, String RETAIL_PRICE, String USE_ET_UNIT) {
        this.id = id;
        this.COMMON_NAME = COMMON_NAME;
        this.medical_spec = medical_spec;
        this.ypsl = ypsl;
        this.spec_unit = spec_unit;
        this.use_et_qty = use_et_qty;
        this.use_freq = use_freq;
        this.med_usage = med_usage;
        this.small_photo = small_photo;
        this.product_id = product_id;
        this.RETAIL_PRICE = RETAIL_PRICE;
        this.USE_ET_UNIT = USE_ET_UNIT;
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

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getSUPLLIER_NAME() {
        return SUPLLIER_NAME;
    }

    public void setSUPLLIER_NAME(String SUPLLIER_NAME) {
        this.SUPLLIER_NAME = SUPLLIER_NAME;
    }

    public String getRETAIL_PRICE() {
        return RETAIL_PRICE;
    }

    public void setRETAIL_PRICE(String RETAIL_PRICE) {
        this.RETAIL_PRICE = RETAIL_PRICE;
    }

    public String getUSE_ET_UNIT() {
        return USE_ET_UNIT;
    }

    public void setUSE_ET_UNIT(String USE_ET_UNIT) {
        this.USE_ET_UNIT = USE_ET_UNIT;
    }
}
