/*
 * Plain holder for six drug text fields, all set through the one constructor and changeable
 * through setters. It does not implement Serializable, so unlike the Serializable beans beside it,
 * it cannot be put into an Intent as a serializable extra.
 */
package cn.zalverix.app.activity.yaoyipatient2.bean;

public class BeiJingDrug {
    private String id;
    private String GENERIC_NAME;
    private String MODEL;
    private String PRODUCER_NAME;
    /**
     * The price is kept as text; nothing here parses it or checks that it is a number.
     */
    private String BIDDING_PRICE;
    private String small_photo;

    /**
     * Six String parameters in a fixed order; a swapped argument compiles without any error.
     */
    public BeiJingDrug(String id, String GENERIC_NAME, String MODEL, String PRODUCER_NAME, String BIDDING_PRICE, String small_photo) {
        this.id = id;
        this.GENERIC_NAME = GENERIC_NAME;
        this.MODEL = MODEL;
        this.PRODUCER_NAME = PRODUCER_NAME;
        this.BIDDING_PRICE = BIDDING_PRICE;
        this.small_photo = small_photo;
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
}
