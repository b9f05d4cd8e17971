/*
 * Holds five string values set together by one positional constructor, each with a plain getter
 * and setter that store and return values unchanged.
 */
package cn.zalverix.app.activity.yaoyipatient2.bean;

public class Mechanism {
    private String PRODUCT_ID;
    private String small_photo;
    private String FULL_NAME;
    private String PURCHASE_TYPE;
    private String NAME;


    /**
     * Takes PRODUCT_ID first, then small_photo, FULL_NAME, PURCHASE_TYPE and NAME. All are
     * strings, so the compiler cannot catch a swapped pair, and each must match the field of the
     * same name.
     */
    public Mechanism(String PRODUCT_ID, String small_photo, String FULL_NAME, String PURCHASE_TYPE, String NAME) {
        super();
        this.PRODUCT_ID  = PRODUCT_ID ;
        this.small_photo = small_photo;
        this.FULL_NAME = FULL_NAME;
        this.PURCHASE_TYPE = PURCHASE_TYPE;
        this.NAME = NAME;
    }

    public String getPRODUCT_ID() {
        return PRODUCT_ID;
    }

    public void setPRODUCT_ID(String PRODUCT_ID) {
        this.PRODUCT_ID = PRODUCT_ID;
    }

    public String getSmall_photo() {
        return small_photo;
    }

    public void setSmall_photo(String small_photo) {
        this.small_photo = small_photo;
    }

    public String getFULL_NAME() {
        return FULL_NAME;
    }

    public void setFULL_NAME(String FULL_NAME) {
        this.FULL_NAME = FULL_NAME;
    }

    public String getPURCHASE_TYPE() {
        return PURCHASE_TYPE;
    }

    public void setPURCHASE_TYPE(String PURCHASE_TYPE) {
        this.PURCHASE_TYPE = PURCHASE_TYPE;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }
}
