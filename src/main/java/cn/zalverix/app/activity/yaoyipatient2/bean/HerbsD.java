/*
 * Seven-string record shaped like Herbs but with cy_type and no status field. Its only logic is in
 * getPRES_DATE_TIME, which substitutes "0" for an empty date string on read.
 */
package cn.zalverix.app.activity.yaoyipatient2.bean;

public class HerbsD {

    private String ID;
    private String PRES_NO;
    private String KINDS_NUM;
    private String herbs_type;
    private String cy_type;
    private String HOSPITAL_NAME;
    private String PRES_DATE_TIME;

    /**
     * Parameters are positional Strings. cy_type comes fifth, between herbs_type and
     * HOSPITAL_NAME, so callers shared with Herbs cannot reuse the same argument order.
     */
    public HerbsD(String ID, String PRES_NO, String KINDS_NUM, String herbs_type, String cy_type, String HOSPITAL_NAME, String PRES_DATE_TIME) {
        this.ID = ID;
        this.PRES_NO = PRES_NO;
        this.KINDS_NUM = KINDS_NUM;
        this.herbs_type = herbs_type;
        this.cy_type = cy_type;
        this.HOSPITAL_NAME = HOSPITAL_NAME;
        this.PRES_DATE_TIME = PRES_DATE_TIME;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getPRES_NO() {
        return PRES_NO;
    }

    public void setPRES_NO(String PRES_NO) {
        this.PRES_NO = PRES_NO;
    }

    public String getKINDS_NUM() {
        return KINDS_NUM;
    }

    public void setKINDS_NUM(String KINDS_NUM) {
        this.KINDS_NUM = KINDS_NUM;
    }

    public String getHerbs_type() {
        return herbs_type;
    }

    public void setHerbs_type(String herbs_type) {
        this.herbs_type = herbs_type;
    }

    public String getCy_type() {
        return cy_type;
    }

    public void setCy_type(String cy_type) {
        this.cy_type = cy_type;
    }

    public String getHOSPITAL_NAME() {
        return HOSPITAL_NAME;
    }

    public void setHOSPITAL_NAME(String HOSPITAL_NAME) {
        this.HOSPITAL_NAME = HOSPITAL_NAME;
    }

    /**
     * Returns "0" only when the stored value is exactly the empty string, and otherwise returns
     * the stored value. A null field gives null, since "".equals(null) is false, and " " is
     * returned as is. For example, stored "" yields "0" and stored "x" yields "x".
     */
    public String getPRES_DATE_TIME() {

        return "".equals(PRES_DATE_TIME) ? "0" : PRES_DATE_TIME;
    }

    /**
     * Stores the value raw. The empty-to-"0" mapping happens only on read, so the field itself can
     * still hold "".
     */
    public void setPRES_DATE_TIME(String PRES_DATE_TIME) {
        this.PRES_DATE_TIME = PRES_DATE_TIME;
    }
}
