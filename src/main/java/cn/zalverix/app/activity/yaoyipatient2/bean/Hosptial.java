/*
 * Pair of strings, id and FULL_NAME, set by the constructor and read or replaced through plain
 * getters and setters.
 */
package cn.zalverix.app.activity.yaoyipatient2.bean;

public class Hosptial {

    private String id;
    private String FULL_NAME;

    public Hosptial(String id, String FULL_NAME) {
        this.id = id;
        this.FULL_NAME = FULL_NAME;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFULL_NAME() {
        return FULL_NAME;
    }

    public void setFULL_NAME(String FULL_NAME) {
        this.FULL_NAME = FULL_NAME;
    }
}
