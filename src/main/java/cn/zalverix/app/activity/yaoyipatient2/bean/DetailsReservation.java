/*
 * Holds one reservation record as eleven text fields that a single constructor sets together, with
 * a plain getter and setter for each. Nothing is validated, parsed or derived: every value is
 * returned exactly as stored, and any setter may later replace a field, including with null.
 */
package cn.zalverix.app.activity.yaoyipatient2.bean;

public class DetailsReservation {
   private String id;
   private String doc_id;
   private String doc_code;
   private String pat_id;
   /**
    * requestDate and btime are kept as raw strings with no date format enforced, so any comparison
    * or sorting must parse them first.
    */
   private String requestDate;
    private String fanhui;
    private String btime;
    private String	name;
    private String org_id;
    private String department_name;
    private String FULL_NAME;
    /**
     * Because this constructor is declared, Java gives the class no no-argument constructor, so
     * every instance is built here. Arguments are assigned by position with no checks. Swapping
     * two String arguments, such as doc_id and doc_code, still compiles and stores each value in
     * the other's field.
     */
    public DetailsReservation(String id, String doc_id, String doc_code, String pat_id, String requestDate, String fanhui, String btime, String name, String org_id, String department_name, String FULL_NAME) {
        this.id = id;
        this.doc_id = doc_id;
        this.doc_code = doc_code;
        this.pat_id = pat_id;
        this.requestDate = requestDate;
        this.fanhui = fanhui;
        this.btime = btime;
        this.name = name;
        this.org_id = org_id;
        this.department_name = department_name;
        this.FULL_NAME = FULL_NAME;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDoc_id() {
        return doc_id;
    }

    public void setDoc_id(String doc_id) {
        this.doc_id = doc_id;
    }

    public String getDoc_code() {
        return doc_code;
    }

    public void setDoc_code(String doc_code) {
        this.doc_code = doc_code;
    }

    public String getPat_id() {
        return pat_id;
    }

    public void setPat_id(String pat_id) {
        this.pat_id = pat_id;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public void setRequestDate(String requestDate) {
        this.requestDate = requestDate;
    }

    public String getFanhui() {
        return fanhui;
    }

    public void setFanhui(String fanhui) {
        this.fanhui = fanhui;
    }

    public String getBtime() {
        return btime;
    }

    public void setBtime(String btime) {
        this.btime = btime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrg_id() {
        return org_id;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    public String getDepartment_name() {
        return department_name;
    }

    public void setDepartment_name(String department_name) {
        this.department_name = department_name;
    }

    public String getFULL_NAME() {
        return FULL_NAME;
    }

    public void setFULL_NAME(String FULL_NAME) {
        this.FULL_NAME = FULL_NAME;
    }
}
