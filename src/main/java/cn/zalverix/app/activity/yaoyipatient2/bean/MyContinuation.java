/*
 * Holds eleven string values for one entry, built by one of two positional constructors and read
 * through getters and setters. getPRES_DATE_TIME is the only accessor that alters what it returns:
 * an empty stored value comes back as "0". The class implements Serializable with no transient
 * fields, so all eleven values, null ones included, are serialized.
 */
package cn.zalverix.app.activity.yaoyipatient2.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so changing the field set changes the derived one and breaks
 * reading earlier serialized forms.
 */
public class MyContinuation implements Serializable {
    private String recipe_id;
    private String ree_code;
    private String status;
    private String statusVal;
    private String type;
    private String PRES_NO;
    private String PRES_DATE_TIME;
    private String DIAG_NAME;
    private String DOC_NAME;
    private String ORG_NAME;
    private String createDate;



    /**
     * Here createDate is the sixth argument, between type and PRES_NO, which gives this form
     * eleven parameters against ten for the other.
     */
    public MyContinuation(String recipe_id, String ree_code, String status, String statusVal,
                          String type, String createDate,String PRES_NO, String PRES_DATE_TIME,
                          String DIAG_NAME, String DOC_NAME, String ORG_NAME) {
        super();
        this.recipe_id = recipe_id;
        this.ree_code = ree_code;
        this.status = status;
        this.statusVal = statusVal;
        this.type = type;
        this.createDate = createDate;
        this.PRES_NO = PRES_NO;
        this.PRES_DATE_TIME = PRES_DATE_TIME;
        this.DIAG_NAME = DIAG_NAME;
        this.DOC_NAME = DOC_NAME;
        this.ORG_NAME = ORG_NAME;

    }
    /**
     * Omits createDate, which stays null, so getCreateDate returns null until setCreateDate is
     * called. The order otherwise matches the longer constructor.
     */
    public MyContinuation(String recipe_id, String ree_code, String status, String statusVal,
                          String type,String PRES_NO, String PRES_DATE_TIME,
                          String DIAG_NAME, String DOC_NAME, String ORG_NAME) {
        super();
        this.recipe_id = recipe_id;
        this.ree_code = ree_code;
        this.status = status;
        this.statusVal = statusVal;
        this.type = type;
        this.PRES_NO = PRES_NO;
        this.PRES_DATE_TIME = PRES_DATE_TIME;
        this.DIAG_NAME = DIAG_NAME;
        this.DOC_NAME = DOC_NAME;
        this.ORG_NAME = ORG_NAME;

    }


    public String getRecipe_id() {
        return recipe_id;
    }


    public void setRecipe_id(String recipe_id) {
        this.recipe_id = recipe_id;
    }


    public String getRee_code() {
        return ree_code;
    }


    public void setRee_code(String ree_code) {
        this.ree_code = ree_code;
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


    public String getType() {
        return type;
    }



    public void setType(String type) {
        this.type = type;
    }



    public String getCreateDate() {
        return createDate;
    }



    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }


    public String getPRES_NO() {
        return PRES_NO;
    }

    public void setPRES_NO(String PRES_NO) {
        this.PRES_NO = PRES_NO;
    }


    /**
     * For example, a stored "" returns "0", and any non-empty value such as "1" is returned
     * unchanged.
     */
    public String getPRES_DATE_TIME() {

        // The literal is the receiver of equals, so a null field does not throw here. It fails the
        // test, and null is returned as is.
        if("".equals(PRES_DATE_TIME)){
            return "0";
        }else {
            return PRES_DATE_TIME;
        }

    }

    /**
     * Stores the value untouched, including an empty string; the swap to "0" happens only when the
     * value is read.
     */
    public void setPRES_DATE_TIME(String PRES_DATE_TIME) {
        this.PRES_DATE_TIME = PRES_DATE_TIME;
    }

    public String getDIAG_NAME() {
        return DIAG_NAME;
    }

    public void setDIAG_NAME(String DIAG_NAME) {
        this.DIAG_NAME = DIAG_NAME;
    }

    public String getDOC_NAME() {
        return DOC_NAME;
    }

    public void setDOC_NAME(String DOC_NAME) {
        this.DOC_NAME = DOC_NAME;
    }

    public String getORG_NAME() {
        return ORG_NAME;
    }

    public void setORG_NAME(String ORG_NAME) {
        this.ORG_NAME = ORG_NAME;
    }
}
