/*
 * Serializable summary of one prescription: hospital code, date text and numeric type, plus a
 * selection flag that both constructors start at false.
 */
package cn.zalverix.app.activity.api.prescriptions.model;

import java.io.Serializable;

public class PrescriptionsOverview implements Serializable {

    /**
     * Holds the fully qualified class name; being public, static and non-final, any code may
     * reassign it.
     */
    public static String FLAG=PrescriptionsOverview.class.getName();
    private String     hospitalCode;
    private String     presDate;
    private Integer    presType;

    /**
     * 是否被选择
     */
    private transient Boolean  selected;

    public PrescriptionsOverview(){
        selected = false;
    }

    public PrescriptionsOverview(String presDate, Integer presType, String hospitalCode) {
        this.presDate =presDate;
        this.presType =presType;
        this.hospitalCode=hospitalCode;

        this.selected = false;
    }

    public String getHospitalCode() {
        return hospitalCode;
    }

    public void setHospitalCode(String hospitalCode) {
        this.hospitalCode = hospitalCode;
    }

    public String getPresDate() {
        return presDate;
    }

    public void setPresDate(String presDate) {
        this.presDate = presDate;
    }

    public Integer getPresType() {
        return presType;
    }

    public void setPresType(Integer presType) {
        this.presType = presType;
    }

    /**
     * Java deserialization does not restore the transient flag or run these constructors, so it
     * then reads null rather than false.
     */
    public Boolean getSelected() {
        return selected;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
