/*
 * Holds one row of fifteen values: fourteen strings and one double. The row is filled by one of
 * two positional constructors and then read or changed through a plain getter and setter per
 * field. No method checks or converts its input, so nulls and empty strings are stored and
 * returned exactly as given. The class implements Serializable and marks no field transient, so
 * every field is written when an instance is serialized, including null ones.
 */
package cn.zalverix.app.activity.yaoyipatient2.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes that value, and forms serialized before the change then fail to
 * deserialize.
 */
public class IndexList implements Serializable {
    private String id;
    private String diag_name;
    private String doc_name;
    private String pres_type;
    private String pres_date_time;
    private String org_name;
    private String visitdept;
    /**
     * Kept as a double, so sums carry binary rounding unless the caller formats the result: 0.1 +
     * 0.2 is stored as 0.30000000000000004.
     */
    private double total_price;
    private String status;
    private String statusVal;
    /**
     * The field itself is named getDispose, so its accessors are getGetDispose and setGetDispose.
     * These are separate from the dispose field, whose accessors are getDispose and setDispose.
     */
    private String getDispose;
    private String unit;
    private String pres_no;
    private String medicine_type;
    private String dispose;


    /**
     * Takes all fifteen values in this exact positional order. Every argument except total_price
     * is a String, so swapping two of them still compiles and quietly stores each value in the
     * wrong field.
     */
    public IndexList( String id, String diag_name, String doc_name,
                      String pres_type, String pres_date_time, String org_name,
                      String visitdept, double total_price, String status,
                      String statusVal,String getDispose,String unit,String pres_no,String medicine_type,String dispose) {
        super();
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
        this.unit= unit;
        this.pres_no=pres_no;
        this.medicine_type=medicine_type;
        this.dispose=dispose;
    }
    /**
     * Same order as the full constructor, minus its last argument. Here dispose stays null, and
     * getDispose returns null until setDispose is called.
     */
    public IndexList( String id, String diag_name, String doc_name,
                      String pres_type, String pres_date_time, String org_name,
                      String visitdept, double total_price, String status,
                      String statusVal,String getDispose,String unit,String pres_no,String medicine_type) {
        super();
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
        this.unit= unit;
        this.pres_no=pres_no;
        this.medicine_type=medicine_type;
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

    /**
     * Returns the getDispose field, not dispose; the value set by the fifteen-argument constructor
     * is read through getDispose().
     */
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

    public String getPres_no() {
        return pres_no;
    }

    public void setPres_no(String pres_no) {
        this.pres_no = pres_no;
    }

    public String getMedicine_type() {
        return medicine_type;
    }

    public void setMedicine_type(String medicine_type) {
        this.medicine_type = medicine_type;
    }

    /**
     * Null for any instance built with the fourteen-argument constructor, unless setDispose has
     * since been called.
     */
    public String getDispose() {
        return dispose;
    }

    public void setDispose(String dispose) {
        this.dispose = dispose;
    }
}
