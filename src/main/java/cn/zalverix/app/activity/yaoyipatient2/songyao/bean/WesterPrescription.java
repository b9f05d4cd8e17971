/*
 * Holds one western prescription for serialization: an Integer id, the amount, diagnosis,
 * prescription text and date as strings, its detail list and a selection flag. All of these stay
 * null until set through their paired getters and setters. ExchangeData reads getDetail when
 * flattening, so detail must be non-null there.
 */
package cn.zalverix.app.activity.yaoyipatient2.songyao.bean;

import java.io.Serializable;
import java.util.List;

public class WesterPrescription implements Serializable{

    /**
     * This is a boxed Integer, unlike the string id in ChinesePrescription, so it can be null and
     * comparing two ids with == checks identity rather than value.
     */
    private Integer presId;
    private String presAmount;
    private String diagnose;
    private String prescriptions;
    private String presDate;
    private List<WesterPrescriptionDetail> detail;

    /**
     * This is a boxed Boolean, so it stays null until setSelect is called, and unboxing an unset
     * flag throws NullPointerException.
     */
    private Boolean isSelect;

    public Integer getPresId() {
        return presId;
    }

    public void setPresId(Integer presId) {
        this.presId = presId;
    }

    public Boolean getSelect() {
        return isSelect;
    }

    public void setSelect(Boolean select) {
        isSelect = select;
    }

    public String getPresAmount() {
        return presAmount;
    }

    public void setPresAmount(String presAmount) {
        this.presAmount = presAmount;
    }

    public String getDiagnose() {
        return diagnose;
    }

    public void setDiagnose(String diagnose) {
        this.diagnose = diagnose;
    }

    public String getPrescriptions() {
        return prescriptions;
    }

    public void setPrescriptions(String prescriptions) {
        this.prescriptions = prescriptions;
    }

    public String getPresDate() {
        return presDate;
    }

    public void setPresDate(String presDate) {
        this.presDate = presDate;
    }

    public List<WesterPrescriptionDetail> getDetail() {
        return detail;
    }

    public void setDetail(List<WesterPrescriptionDetail> detail) {
        this.detail = detail;
    }
}
