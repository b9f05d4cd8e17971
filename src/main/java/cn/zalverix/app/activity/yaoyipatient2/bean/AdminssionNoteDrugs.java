/*
 * Describes one drug line of a record as five strings (name, sku, method, number, time), all null
 * until set. It is Serializable so that AdminssionNoteDetail, which holds a list of these, can be
 * serialized whole.
 */
package cn.zalverix.app.activity.yaoyipatient2.bean;

import java.io.Serializable;

/**
 * 门急诊病历中的用药
 */
public class AdminssionNoteDrugs implements Serializable {
    private String drugName;
    private String drugSku;
    private String method;
    /**
     * number is text, so it is shown as given and never checked to be numeric.
     */
    private String number;
    private String time;

    public String getDrugName() {
        return drugName;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public String getDrugSku() {
        return drugSku;
    }

    public void setDrugSku(String drugSku) {
        this.drugSku = drugSku;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
