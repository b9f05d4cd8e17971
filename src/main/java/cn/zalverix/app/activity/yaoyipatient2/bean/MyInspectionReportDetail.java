/*
 * Holds the detail of one report as twelve strings: codes, hospital and department names, the
 * values jcxm, kgsj, zgts and lczd, two doctor names and two times. Nothing is parsed or checked;
 * each value is kept exactly as set and is null until then. It is Serializable, and since every
 * field is a String, an instance can always be put into an Intent or Bundle.
 */
package cn.zalverix.app.activity.yaoyipatient2.bean;

import java.io.Serializable;

/**
 * 检查报告详情
 */
public class MyInspectionReportDetail implements Serializable {
    private String code;
    /**
     * jiCode is held apart from code; the class does not relate them.
     */
    private String jiCode;
    private String hospitalName;
    private String departmentName;
    private String jcxm;
    private String kgsj;
    private String zgts;
    private String lczd;
    /**
     * checkDoctor and reportDoctor are stored independently, so one can be set while the other is
     * still null.
     */
    private String checkDoctor;
    private String reportDoctor;
    /**
     * reportTime and time are also independent; neither is filled from the other.
     */
    private String reportTime;
    private String time;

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

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getJcxm() {
        return jcxm;
    }

    public void setJcxm(String jcxm) {
        this.jcxm = jcxm;
    }

    public String getKgsj() {
        return kgsj;
    }

    public void setKgsj(String kgsj) {
        this.kgsj = kgsj;
    }

    public String getZgts() {
        return zgts;
    }

    public void setZgts(String zgts) {
        this.zgts = zgts;
    }

    public String getLczd() {
        return lczd;
    }

    public void setLczd(String lczd) {
        this.lczd = lczd;
    }

    public String getCheckDoctor() {
        return checkDoctor;
    }

    public void setCheckDoctor(String checkDoctor) {
        this.checkDoctor = checkDoctor;
    }

    public String getReportDoctor() {
        return reportDoctor;
    }

    public void setReportDoctor(String reportDoctor) {
        this.reportDoctor = reportDoctor;
    }

    public String getReportTime() {
        return reportTime;
    }

    public void setReportTime(String reportTime) {
        this.reportTime = reportTime;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
