/*
 * Holds one drug entry linked to a hospital and a product, with the flags isexists, is_drug and
 * is_show kept as raw strings. Every field comes from the single twelve-argument constructor and
 * can be replaced through setters. The only logic is canAppointment, which returns true or false
 * depending on whether id is blank; none of the flag fields take part in it.
 */
package cn.zalverix.app.activity.yaoyipatient2.bean;

import org.apache.commons.lang3.StringUtils;

public class Community {
    private String id;
    private String HOSPITAL_ID;
    private String PRODUCT_ID;
    private String drug_id;
    private String small_photo;
    private String GENERIC_NAME;
    private String MODEL;
    private String BIDDING_PRICE;
    private String PRODUCER_NAME;
    /**
     * These flag values are stored exactly as given; nothing in this class parses or checks them.
     */
    private String isexists;
    private String is_drug;
    private String is_show;

    /**
     * Twelve String parameters in a fixed order. A swapped pair, such as drug_id and PRODUCT_ID,
     * still compiles and puts each value in the wrong field without any error.
     */
    public Community(String id, String HOSPITAL_ID, String PRODUCT_ID, String drug_id, String small_photo, String GENERIC_NAME, String MODEL, String BIDDING_PRICE, String PRODUCER_NAME, String isexists, String is_drug, String is_show) {
        this.id = id;
        this.HOSPITAL_ID = HOSPITAL_ID;
        this.PRODUCT_ID = PRODUCT_ID;
        this.drug_id = drug_id;
        this.small_photo = small_photo;
        this.GENERIC_NAME = GENERIC_NAME;
        this.MODEL = MODEL;
        this.BIDDING_PRICE = BIDDING_PRICE;
        this.PRODUCER_NAME = PRODUCER_NAME;
        this.isexists = isexists;
        this.is_drug = is_drug;
        this.is_show = is_show;
    }

    /**
     * Returns true only when id is blank as StringUtils.isBlank defines it: null, empty, or
     * whitespace only. For example, an id of two spaces gives true and an id of "17" gives false.
     * The result is recomputed on each call, so calling setId changes the next answer.
     */
    public boolean canAppointment() {
        if (StringUtils.isBlank(id)) {
            return true;
        } else {
            return false;
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHOSPITAL_ID() {
        return HOSPITAL_ID;
    }

    public void setHOSPITAL_ID(String HOSPITAL_ID) {
        this.HOSPITAL_ID = HOSPITAL_ID;
    }

    public String getPRODUCT_ID() {
        return PRODUCT_ID;
    }

    public void setPRODUCT_ID(String PRODUCT_ID) {
        this.PRODUCT_ID = PRODUCT_ID;
    }

    public String getDrug_id() {
        return drug_id;
    }

    public void setDrug_id(String drug_id) {
        this.drug_id = drug_id;
    }

    public String getSmall_photo() {
        return small_photo;
    }

    public void setSmall_photo(String small_photo) {
        this.small_photo = small_photo;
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

    public String getBIDDING_PRICE() {
        return BIDDING_PRICE;
    }

    public void setBIDDING_PRICE(String BIDDING_PRICE) {
        this.BIDDING_PRICE = BIDDING_PRICE;
    }

    public String getPRODUCER_NAME() {
        return PRODUCER_NAME;
    }

    public void setPRODUCER_NAME(String PRODUCER_NAME) {
        this.PRODUCER_NAME = PRODUCER_NAME;
    }

    public String getIsexists() {
        return isexists;
    }

    public void setIsexists(String isexists) {
        this.isexists = isexists;
    }

    public String getIs_drug() {
        return is_drug;
    }

    public void setIs_drug(String is_drug) {
        this.is_drug = is_drug;
    }

    public String getIs_show() {
        return is_show;
    }

    public void setIs_show(String is_show) {
        this.is_show = is_show;
    }
}
