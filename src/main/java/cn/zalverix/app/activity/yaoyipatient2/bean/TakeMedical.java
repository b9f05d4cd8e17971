/*
 * Holds a medical institution's id with its full and short names as three text values, set by the
 * constructor and exposed through getters and setters.
 */
package cn.zalverix.app.activity.yaoyipatient2.bean;

import java.io.Serializable;

public class TakeMedical implements Serializable{
    private String id;
    private String FULL_NAME ;  //医疗机构全名
    private String SHORT_NAME ; // 医疗机构简称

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

    public String getSHORT_NAME() {
        return SHORT_NAME;
    }

    public void setSHORT_NAME(String SHORT_NAME) {
        this.SHORT_NAME = SHORT_NAME;
    }

    /**
     * Declaring this constructor removes the implicit no-argument one, so every instance needs all
     * three values up front.
     */
    public TakeMedical(String id, String FULL_NAME, String SHORT_NAME) {
        this.id = id;
        this.FULL_NAME = FULL_NAME;
        this.SHORT_NAME = SHORT_NAME;
    }
}
