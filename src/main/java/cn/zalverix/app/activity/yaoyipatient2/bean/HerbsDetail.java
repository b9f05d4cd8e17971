/*
 * Mutable trio of strings, GENERIC_NAME, SINGLE_NUM and SINGLE_UNIT, all set by the constructor
 * and exposed through plain getters and setters.
 */
package cn.zalverix.app.activity.yaoyipatient2.bean;

public class HerbsDetail {

    private String GENERIC_NAME;
    /**
     * SINGLE_NUM is text, so a caller that needs a number must parse it. Nothing here validates
     * it.
     */
    private String SINGLE_NUM;
    private String SINGLE_UNIT;

    public HerbsDetail(String GENERIC_NAME, String SINGLE_NUM, String SINGLE_UNIT) {
        this.GENERIC_NAME = GENERIC_NAME;
        this.SINGLE_NUM = SINGLE_NUM;
        this.SINGLE_UNIT = SINGLE_UNIT;
    }

    public String getGENERIC_NAME() {
        return GENERIC_NAME;
    }

    public void setGENERIC_NAME(String GENERIC_NAME) {
        this.GENERIC_NAME = GENERIC_NAME;
    }

    public String getSINGLE_NUM() {
        return SINGLE_NUM;
    }

    public void setSINGLE_NUM(String SINGLE_NUM) {
        this.SINGLE_NUM = SINGLE_NUM;
    }

    public String getSINGLE_UNIT() {
        return SINGLE_UNIT;
    }

    public void setSINGLE_UNIT(String SINGLE_UNIT) {
        this.SINGLE_UNIT = SINGLE_UNIT;
    }

}
