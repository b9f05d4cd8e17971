/*
 * Carries one prescription record as thirteen values, all set together by the all-arguments
 * constructor, with a getter and setter per field for later reads and edits. It implements
 * Serializable without declaring a serialVersionUID, so the runtime derives one from the class
 * shape. Adding, removing or retyping a field then makes earlier serialized copies fail to
 * deserialize.
 */
package cn.zalverix.app.activity.yaoyipatient2.bean;

import java.io.Serializable;

/**
 * 描述：西医处方
 */
public class MyPrescription implements Serializable{
    private String id;
    private String diag_name;
    private String doc_name;
    private String pres_type;
    private String pres_date_time;
    private String org_name;
    private String visitdept;
    /**
     * A primitive double, so it defaults to 0.0 and can never hold null, and a missing price looks
     * the same as a zero price.
     */
    private double total_price;
    private String status;
    private String statusVal;
    /**
     * The field name starts with get, so its accessor is getGetDispose and, under JavaBeans
     * naming, the property is called getDispose.
     */
    private String getDispose;
    private String unit;
    /**
     * Held apart from id, and nothing here derives one identifier from the other.
     */
    private String his_pres_id;

    /**
     * Arguments are positional and mostly String, so swapping two of them, such as status and
     * statusVal, still compiles and stores each value in the other's field.
     */
    public MyPrescription(String id, String diag_name, String doc_name, String pres_type, String pres_date_time, String org_name, String visitdept, double total_price, String status, String statusVal, String getDispose, String unit, String his_pres_id) {
        this.id = id;
        this.diag_name = diag_name;
        this.doc_name = doc_name;
        this.pres_type = pres_type;
        this.pres_date_time = pres_date_time;
        this.org_name = org_name;
        this.visitdept = visitdept;
        this.total_price = total_price;
        this.status = status;
        this.statusVal = statusVal;
        this.getDispose = getDispose;
        this.unit = unit;
        this.his_pres_id = his_pres_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDiag_name() {
        return diag_name;
    }

    public void setDiag_name(String diag_name) {
        this.diag_name = diag_name;
    }

    public String getDoc_name() {
        return doc_name;
    }

    public void setDoc_name(String doc_name) {
        this.doc_name = doc_name;
    }

    public String getPres_type() {
        return pres_type;
    }

    public void setPres_type(String pres_type) {
        this.pres_type = pres_type;
    }

    public String getPres_date_time() {
        return pres_date_time;
    }

    public void setPres_date_time(String pres_date_time) {
        this.pres_date_time = pres_date_time;
    }

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public String getVisitdept() {
        return visitdept;
    }

    public void setVisitdept(String visitdept) {
        this.visitdept = visitdept;
    }

    public double getTotal_price() {
        return total_price;
    }

    public void setTotal_price(double total_price) {
        this.total_price = total_price;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusVal() {
        return statusVal;
    }

    public void setStatusVal(String statusVal) {
        this.statusVal = statusVal;
    }

    public String getGetDispose() {
        return getDispose;
    }

    public void setGetDispose(String getDispose) {
        this.getDispose = getDispose;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getHis_pres_id() {
        return his_pres_id;
    }

    public void setHis_pres_id(String his_pres_id) {
        this.his_pres_id = his_pres_id;
    }
}
