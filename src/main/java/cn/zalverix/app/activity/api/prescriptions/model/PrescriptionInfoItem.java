/*
 * Holds one drug line of a prescription as plain string fields, filled either from a fastjson
 * JSONObject in one pass or field by field through the no-argument constructor and setters. Every
 * value, including prices, quantities and the package rate, is stored as text exactly as received,
 * so any arithmetic or formatting is left to whoever reads the getters. The object keeps no links
 * to other objects and runs no checks, so any field the source omits stays null.
 */
package cn.zalverix.app.activity.api.prescriptions.model;

import com.alibaba.fastjson.JSONObject;

/**
 * Mutable bean where every field has a matching getter and setter; none of them trims, parses or
 * rejects a value, so null and empty strings pass straight through.
 */
public class PrescriptionInfoItem {

    // 处方编号
    private String prescNo;

    //状态
    private String status;

    /**
     * 生产厂商
     */
    private String producerName;
    /**
     * 药品id
     */
    private String drugId;

    /**
     * 药品名
     */
    private String drugName;

    /**
     * 规格
     */
    private String medicalSpec;

//    开药数量
    private String ypsl;

    /**
     * 规格单位
     */
    private String specUnit;

    /**
     * 使用剂量
     */
    private String useEtUnit;

    /**
     * 使用频率
     */
    private String useFreq;

    /**
     * 使用方法
     */
    private String medUsage;

    /**
     *使用数量
     */
    private String useEtQty;

    /**
     * 零售价格
     */
    private String retailPrice;

    /**
     * 包装系数
     */
    private String packageRate;

//    药品总价
    private String ypzj;

    // 备注
    private String remarks;

//    小图片
    private String smallPhoto;

    /**
     * Leaves every field null until the setters are called.
     */
    public PrescriptionInfoItem(){

    }

    /**
     * Copies seventeen keys that share the field names; fastjson's getString yields null for a
     * missing key and the text form of any other value, so a numeric retailPrice of 12.5 is stored
     * as "12.5". Keys not listed here are ignored, and a null json argument throws on the first
     * read.
     */
    public PrescriptionInfoItem(JSONObject json){
        drugId = json.getString("drugId");
        drugName = json.getString("drugName");
        medicalSpec = json.getString("medicalSpec");
        ypsl = json.getString("ypsl");
        specUnit = json.getString("specUnit");
        useEtQty = json.getString("useEtQty");
        useFreq = json.getString("useFreq");
        medUsage = json.getString("medUsage");
        smallPhoto = json.getString("smallPhoto");
        useEtUnit = json.getString("useEtUnit");
        retailPrice = json.getString("retailPrice");
        ypzj = json.getString("ypzj");
        remarks = json.getString("remarks");
        producerName = json.getString("producerName");
        status = json.getString("status");
        prescNo = json.getString("prescNo");
        packageRate = json.getString("packageRate");
    }

    public String getPrescNo() {
        return prescNo;
    }

    public void setPrescNo(String prescNo) {
        this.prescNo = prescNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getProducerName() {
        return producerName;
    }

    public void setProducerName(String producerName) {
        this.producerName = producerName;
    }

    public String getDrugId() {
        return drugId;
    }

    public void setDrugId(String drugId) {
        this.drugId = drugId;
    }

    public String getDrugName() {
        return drugName;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public String getMedicalSpec() {
        return medicalSpec;
    }

    public void setMedicalSpec(String medicalSpec) {
        this.medicalSpec = medicalSpec;
    }

    public String getYpsl() {
        return ypsl;
    }

    public void setYpsl(String ypsl) {
        this.ypsl = ypsl;
    }

    public String getSpecUnit() {
        return specUnit;
    }

    public void setSpecUnit(String specUnit) {
        this.specUnit = specUnit;
    }

    public String getUseEtUnit() {
        return useEtUnit;
    }

    public void setUseEtUnit(String useEtUnit) {
        this.useEtUnit = useEtUnit;
    }

    public String getUseFreq() {
        return useFreq;
    }

    public void setUseFreq(String useFreq) {
        this.useFreq = useFreq;
    }

    public String getMedUsage() {
        return medUsage;
    }

    public void setMedUsage(String medUsage) {
        this.medUsage = medUsage;
    }

    public String getUseEtQty() {
        return useEtQty;
    }

    public void setUseEtQty(String useEtQty) {
        this.useEtQty = useEtQty;
    }

    /**
     * Returns the price as received text rather than a number, so callers must parse it and handle
     * null themselves.
     */
    public String getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }

    public String getPackageRate() {
        return packageRate;
    }

    public void setPackageRate(String packageRate) {
        this.packageRate = packageRate;
    }

    public String getYpzj() {
        return ypzj;
    }

    public void setYpzj(String ypzj) {
        this.ypzj = ypzj;
    }

    /**
     * Returns whatever string the source sent under smallPhoto; no URL or path form is checked
     * here.
     */
    public String getSmallPhoto() {
        return smallPhoto;
    }

    public void setSmallPhoto(String smallPhoto) {
        this.smallPhoto = smallPhoto;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
