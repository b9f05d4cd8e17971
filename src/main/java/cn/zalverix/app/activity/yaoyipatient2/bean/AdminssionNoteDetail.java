/*
 * Carries the full text of one record for display: header values, history, vital signs,
 * examination and diagnosis strings, plus a list of AdminssionNoteDrugs. Every value is a String
 * held exactly as given, with no parsing, trimming or checks, and each stays null until set.
 * Because this class and AdminssionNoteDrugs are both Serializable, the whole record, drugs
 * included, can travel in an Intent or Bundle, provided the List implementation passed in is
 * itself serializable, as ArrayList is.
 */
package cn.zalverix.app.activity.yaoyipatient2.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 门急诊病历详情（主诉、病史、体征、诊断、用药）
 */
public class AdminssionNoteDetail implements Serializable {
    private String code;
    private String hospitalName;
    private String departmentName;
    /**
     * doctor and firstDoctor are independent values; nothing here fills one from the other.
     */
    private String doctor;
    private String firstDoctor;
    /**
     * time and readTime are free text; no date format is enforced, so any parsing or comparison
     * belongs to the caller.
     */
    private String time;
    private String readTime;
    private String chiefComplaint;
    private String historyOfPresentIllness;
    private String pastHistory;
    private String allergyHistory;
    /**
     * The vital-sign values from tiwen down to height are kept as text, so units and numeric
     * ranges are not checked here and even an empty string passes through unchanged.
     */
    private String tiwen;
    private String maibo;
    private String xinlv;
    private String bp;
    private String height;
    private String fzjcxm;
    private String fzjcms;
    private String fzjcjg;
    /**
     * diseaseName, diagnosisName and diagnosisInfo are set separately; the class keeps no link
     * between them.
     */
    private String diseaseName;
    private String diagnosisName;
    private String diagnosisInfo;
    /**
     * Null until setAdminssionNoteDrugsList is called; to display code, null and an empty list are
     * different states.
     */
    private List<AdminssionNoteDrugs> adminssionNoteDrugsList;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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

    public String getDoctor() {
        return doctor;
    }

    public void setDoctor(String doctor) {
        this.doctor = doctor;
    }

    public String getFirstDoctor() {
        return firstDoctor;
    }

    public void setFirstDoctor(String firstDoctor) {
        this.firstDoctor = firstDoctor;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getReadTime() {
        return readTime;
    }

    public void setReadTime(String readTime) {
        this.readTime = readTime;
    }

    public String getChiefComplaint() {
        return chiefComplaint;
    }

    public void setChiefComplaint(String chiefComplaint) {
        this.chiefComplaint = chiefComplaint;
    }

    public String getHistoryOfPresentIllness() {
        return historyOfPresentIllness;
    }

    public void setHistoryOfPresentIllness(String historyOfPresentIllness) {
        this.historyOfPresentIllness = historyOfPresentIllness;
    }

    public String getPastHistory() {
        return pastHistory;
    }

    public void setPastHistory(String pastHistory) {
        this.pastHistory = pastHistory;
    }

    public String getAllergyHistory() {
        return allergyHistory;
    }

    public void setAllergyHistory(String allergyHistory) {
        this.allergyHistory = allergyHistory;
    }

    public String getTiwen() {
        return tiwen;
    }

    public void setTiwen(String tiwen) {
        this.tiwen = tiwen;
    }

    public String getMaibo() {
        return maibo;
    }

    public String getXinlv() {
        return xinlv;
    }

    public void setXinlv(String xinlv) {
        this.xinlv = xinlv;
    }

    public String getBp() {
        return bp;
    }

    public void setBp(String bp) {
        this.bp = bp;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getFzjcxm() {
        return fzjcxm;
    }

    public void setFzjcxm(String fzjcxm) {
        this.fzjcxm = fzjcxm;
    }

    public String getFzjcms() {
        return fzjcms;
    }

    public void setFzjcms(String fzjcms) {
        this.fzjcms = fzjcms;
    }

    public String getFzjcjg() {
        return fzjcjg;
    }

    public void setFzjcjg(String fzjcjg) {
        this.fzjcjg = fzjcjg;
    }

    public String getDiseaseName() {
        return diseaseName;
    }

    public void setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
    }

    public String getDiagnosisName() {
        return diagnosisName;
    }

    public void setDiagnosisName(String diagnosisName) {
        this.diagnosisName = diagnosisName;
    }

    public String getDiagnosisInfo() {
        return diagnosisInfo;
    }

    public void setDiagnosisInfo(String diagnosisInfo) {
        this.diagnosisInfo = diagnosisInfo;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing drugs through it changes
     * this record.
     */
    public List<AdminssionNoteDrugs> getAdminssionNoteDrugsList() {
        return adminssionNoteDrugsList;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show up
     * here.
     */
    public void setAdminssionNoteDrugsList(List<AdminssionNoteDrugs> adminssionNoteDrugsList) {
        this.adminssionNoteDrugsList = adminssionNoteDrugsList;
    }
}
