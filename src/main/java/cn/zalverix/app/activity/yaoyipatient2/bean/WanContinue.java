/*
 * Carries one prescription record in the same shape as MyPrescription, except that unit and
 * his_pres_id are replaced by pres_no and medicine_type. The constructor sets all thirteen values
 * together, and each has a getter and setter. Unlike MyPrescription it does not implement
 * Serializable, so an instance cannot go through Java serialization without that interface.
 */
package cn.zalverix.app.activity.yaoyipatient2.bean;

/**
 * 描述：西医处方
 */
public class WanContinue {
    private String id;
    private String diag_name;
    private String doc_name;
    private String pres_type;
    private String pres_date_time;
    private String org_name;
    private String visitdept;
    /**
     * A primitive double that defaults to 0.0 and is never null, so a missing total cannot be told
     * apart from zero.
     */
    private double total_price;
    private String status;
    /**
     * Held alongside status with no rule tying the two together, so setting one leaves the other
     * unchanged.
     */
    private String statusVal;
    /**
     * Its accessor pair is getGetDispose and setGetDispose, which makes the JavaBeans property
     * name getDispose.
     */
    private String getDispose;
    /**
     * Kept separately from id, and nothing here links the two.
     */
    private String pres_no;
    private String medicine_type;

    /**
     * The last two positional arguments are both Strings, so passing medicine_type before pres_no
     * still compiles and swaps them.
     */
    public WanContinue(String id, String diag_name, String doc_name, String pres_type, String pres_date_time, String org_name, String visitdept, double total_price, String status, String statusVal, String getDispose, String pres_no, String medicine_type) {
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
        this.pres_no = pres_no;
        this.medicine_type = medicine_type;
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
}
