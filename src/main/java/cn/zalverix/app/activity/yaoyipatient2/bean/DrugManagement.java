/*
 * Mutable holder for one drug record made of six strings plus a selection flag. Its getters and
 * setters only store and return values, with no parsing or checks.
 */
package cn.zalverix.app.activity.yaoyipatient2.bean;

public class DrugManagement {

    private String ID;
    private String DISABLED;
    private String PRODUCT_ID;
    private String JGID;
    private String GENERIC_NAME;
    private String MODEL;
    private String PRODUCER_NAME;

    /**
     * Boxed Boolean, so it can hold null as well as true or false. The constructor stores whatever
     * is passed and getSelsect returns it unchanged, so unboxing a null result into a primitive
     * boolean throws NullPointerException.
     */
    private Boolean isSelsect;

    /**
     * Sets every field except JGID, which stays null until setJGID is called. All parameters are
     * Strings bound by position, so two swapped arguments still compile and land in the wrong
     * fields.
     */
    public DrugManagement(String ID, String DISABLED, String PRODUCT_ID, String GENERIC_NAME, String MODEL, String PRODUCER_NAME, Boolean isSelsect) {
        this.ID = ID;
        this.DISABLED = DISABLED;
        this.PRODUCT_ID = PRODUCT_ID;
        this.GENERIC_NAME = GENERIC_NAME;
        this.MODEL = MODEL;
        this.PRODUCER_NAME = PRODUCER_NAME;
        this.isSelsect = isSelsect;
    }

    public Boolean getSelsect() {
        return isSelsect;
    }

    public void setSelsect(Boolean selsect) {
        isSelsect = selsect;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getDISABLED() {
        return DISABLED;
    }

    public void setDISABLED(String DISABLED) {
        this.DISABLED = DISABLED;
    }

    public String getPRODUCT_ID() {
        return PRODUCT_ID;
    }

    public void setPRODUCT_ID(String PRODUCT_ID) {
        this.PRODUCT_ID = PRODUCT_ID;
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

    public String getJGID() {
        return JGID;
    }

    public void setJGID(String JGID) {
        this.JGID = JGID;
    }
}
