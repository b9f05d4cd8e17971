/*
 * Holds the detail of one report: identifying codes, hospital and department, doctor names, two
 * times and a list of MyInspectionReport2DetailItem. All scalar values are strings stored as given
 * and null until set. The object is Serializable, but a whole instance serializes only if the list
 * and its items do too.
 */
package cn.zalverix.app.activity.yaoyipatient2.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 检验报告详情（含各检验指标）
 */
public class MyInspectionReport2Detail implements Serializable {
    private String code;
    private String jiCode;
    private String hospitalName;
    private String department;
    private String doctor;
    private String checkDoctor;
    /**
     * checkTime and cyTime are separate text values; no format is checked and neither is derived
     * from the other.
     */
    private String checkTime;
    private String cyTime;
    private List<MyInspectionReport2DetailItem> myInspectionReport2DetailItems;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getJiCode() {
        return jiCode;
    }

    public void setJiCode(String jiCode) {
        this.jiCode = jiCode;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getDoctor() {
        return doctor;
    }

    public void setDoctor(String doctor) {
        this.doctor = doctor;
    }

    public String getCheckDoctor() {
        return checkDoctor;
    }

    public void setCheckDoctor(String checkDoctor) {
        this.checkDoctor = checkDoctor;
    }

    public String getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(String checkTime) {
        this.checkTime = checkTime;
    }

    public String getCyTime() {
        return cyTime;
    }

    public void setCyTime(String cyTime) {
        this.cyTime = cyTime;
    }

    /**
     * Returns the stored list itself, possibly null; changes made through it alter this object.
     */
    public List<MyInspectionReport2DetailItem> getMyInspectionReport2DetailItems() {
        return myInspectionReport2DetailItems;
    }

    /**
     * Stores the caller's list by reference rather than copying it.
     */
    public void setMyInspectionReport2DetailItems(List<MyInspectionReport2DetailItem> myInspectionReport2DetailItems) {
        this.myInspectionReport2DetailItems = myInspectionReport2DetailItems;
    }
}
