/*
 * Holds one Chinese prescription for serialization: its number, id, date, amount and diagnosis
 * name as strings, its detail list and a selection flag. Each field starts null and is read and
 * written only through its getter and setter. ExchangeChineseData reads the detail list when it
 * flattens prescriptions.
 */
package cn.zalverix.app.activity.yaoyipatient2.songyao.bean;

import java.io.Serializable;
import java.util.List;

public class ChinesePrescription implements Serializable{

    private String presNo;
    private String presId;
    private String presDate;
    private String presAmount;
    /**
     * ExchangeChineseData passes this list to addAll, so it must be set, even if empty, before
     * flattening.
     */
    private List<ChinesePrescriptionDetail> chinesePrescriptionDetails;
    private String diagName;

    /**
     * This is a boxed Boolean, so it stays null until setSelect is called, and unboxing an unset
     * flag throws NullPointerException.
     */
    private Boolean isSelect;

    public Boolean getSelect() {
        return isSelect;
    }

    public void setSelect(Boolean select) {
        isSelect = select;
    }

    public List<ChinesePrescriptionDetail> getChinesePrescriptionDetails() {
        return chinesePrescriptionDetails;
    }

    public void setChinesePrescriptionDetails(List<ChinesePrescriptionDetail> chinesePrescriptionDetails) {
        this.chinesePrescriptionDetails = chinesePrescriptionDetails;
    }

    public String getPresNo() {
        return presNo;
    }

    public void setPresNo(String presNo) {
        this.presNo = presNo;
    }

    public String getPresId() {
        return presId;
    }

    public void setPresId(String presId) {
        this.presId = presId;
    }

    public String getPresDate() {
        return presDate;
    }

    public void setPresDate(String presDate) {
        this.presDate = presDate;
    }

    public String getPresAmount() {
        return presAmount;
    }

    public void setPresAmount(String presAmount) {
        this.presAmount = presAmount;
    }

    public String getDiagName() {
        return diagName;
    }

    public void setDiagName(String diagName) {
        this.diagName = diagName;
    }
}
