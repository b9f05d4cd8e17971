/*
 * Serializable record of one item's names, producer, bidding price, picture address and four
 * strings named like yes/no markers, all kept as text. Two constructors differ only in whether
 * is_virtual is supplied. Every accessor just stores or returns its field.
 */
package cn.zalverix.app.activity.yaoyipatient2.bean;

import java.io.Serializable;

public class DrugsDetails implements Serializable {

    /**
     * A fixed version id lets previously serialized instances still deserialize after compatible
     * edits to the class. Changing this value makes older serialized data fail to load into this
     * class.
     */
    private static final long serialVersionUID = 1L;
    private String id;
    private String GENERIC_NAME;     //常用名
    private String MODEL;             //商品名
    private String PRODUCER_NAME;     //生产厂家
    /**
     * The price is text, so any decimal formatting is whatever the source supplied. Callers must
     * parse it before comparing or summing.
     */
    private String BIDDING_PRICE;     //中标商品价格
    private String small_photo;     //图片url
    /**
     * isexists, is_drug, is_show and is_virtual are Strings, not booleans, so callers compare text
     * values. A null means the value was never set.
     */
    private String isexists;
    private String is_drug;
    private String is_show;
    private String is_virtual;

    /**
     * Nine-argument form: is_virtual is not assigned, so getIs_virtual returns null for objects
     * built this way until setIs_virtual is called.
     */
    public DrugsDetails(String id, String GENERIC_NAME, String MODEL, String PRODUCER_NAME,
                        String BIDDING_PRICE, String small_photo, String isexists, String is_drug, String is_show) {
        this.id = id;
        this.GENERIC_NAME = GENERIC_NAME;
        this.MODEL = MODEL;
        this.PRODUCER_NAME = PRODUCER_NAME;
        this.BIDDING_PRICE = BIDDING_PRICE;
        this.small_photo = small_photo;
        this.isexists = isexists;
        this.is_drug = is_drug;
        this.is_show = is_show;
    }

    /**
     * Same as the nine-argument form plus is_virtual as the last argument. The assignments are
     * duplicated rather than chained, so any field added later must be set in both constructors.
     */
    public DrugsDetails(String id, String GENERIC_NAME, String MODEL, String PRODUCER_NAME,
                        String BIDDING_PRICE, String small_photo, String isexists, String is_drug, String is_show, String is_virtual) {
        this.id = id;
        this.GENERIC_NAME = GENERIC_NAME;
        this.MODEL = MODEL;
        this.PRODUCER_NAME = PRODUCER_NAME;
        this.BIDDING_PRICE = BIDDING_PRICE;
        this.small_photo = small_photo;
        this.isexists = isexists;
        this.is_drug = is_drug;
        this.is_show = is_show;
        this.is_virtual = is_virtual;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getBIDDING_PRICE() {
        return BIDDING_PRICE;
    }

    public void setBIDDING_PRICE(String BIDDING_PRICE) {
        this.BIDDING_PRICE = BIDDING_PRICE;
    }

    public String getSmall_photo() {
        return small_photo;
    }

    public void setSmall_photo(String small_photo) {
        this.small_photo = small_photo;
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

    public String getIs_virtual() {
        return is_virtual;
    }

    public void setIs_virtual(String is_virtual) {
        this.is_virtual = is_virtual;
    }
}
