/*
 * Holds five string values. Two constructors differ only in whether model is given, and each field
 * has a plain getter and setter.
 */
package cn.zalverix.app.activity.yaoyipatient2.bean;

public class Manufacturer {
    private String id;
    private String PRODUCER_NAME;
    private String small_photo;
    private String generic_name;
    private String model;


    /**
     * Leaves model null, so getModel returns null until setModel is called.
     */
    public Manufacturer(String id, String PRODUCER_NAME, String small_photo, String generic_name) {
        super();
        this.id = id;
        this.PRODUCER_NAME = PRODUCER_NAME;
        this.small_photo = small_photo;
        this.generic_name = generic_name;

    }
    /**
     * Takes the same first four arguments as the shorter constructor, then model, so only
     * instances built here start with a model value.
     */
    public Manufacturer(String id, String PRODUCER_NAME, String small_photo, String generic_name , String model) {
        super();
        this.id = id;
        this.PRODUCER_NAME = PRODUCER_NAME;
        this.small_photo = small_photo;
        this.generic_name = generic_name;
        this.model = model;

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPRODUCER_NAME() {
        return PRODUCER_NAME;
    }

    public void setPRODUCER_NAME(String PRODUCER_NAME) {
        this.PRODUCER_NAME = PRODUCER_NAME;
    }

    public String getSmall_photo() {
        return small_photo;
    }

    public void setSmall_photo(String small_photo) {
        this.small_photo = small_photo;
    }

    public String getGeneric_name() {
        return generic_name;
    }

    public void setGeneric_name(String generic_name) {
        this.generic_name = generic_name;
    }

    /**
     * Returns null for instances made with the four-argument constructor.
     */
    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
