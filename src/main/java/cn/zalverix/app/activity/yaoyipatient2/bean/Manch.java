/*
 * Holds five string values set together by one positional constructor, each with a plain getter
 * and setter and no validation.
 */
package cn.zalverix.app.activity.yaoyipatient2.bean;

public class Manch {
    private String id;
    private String PRODUCT_ID;
    private String small_photo;
    private String name;
    private String MODEL;


    /**
     * Arguments are assigned in the order id, PRODUCT_ID, small_photo, name, MODEL. Each parameter
     * shadows the field of the same name, so the this. prefix is required on every assignment.
     */
    public Manch(String id, String PRODUCT_ID, String small_photo, String name, String MODEL) {
        super();
        this.id = id;
        this.PRODUCT_ID = PRODUCT_ID;
        this.small_photo = small_photo;
        this.name = name;
        this.MODEL = MODEL;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMODEL() {
        return MODEL;
    }

    public void setMODEL(String MODEL) {
        this.MODEL = MODEL;
    }
}
