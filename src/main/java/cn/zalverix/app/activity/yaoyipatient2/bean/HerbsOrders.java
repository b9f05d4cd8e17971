/*
 * Mutable record of eleven String fields with two constructors. The six-argument one fills the
 * core fields, and the eleven-argument one also fills DELIVERY_POINT_ADRR, pat_idcard, pres_no,
 * PAT_NAME and ztCode. Every accessor only stores or returns its field.
 */
package cn.zalverix.app.activity.yaoyipatient2.bean;

public class HerbsOrders {

    private String prescriptions_id;
    private String PAT_NAME;
    private String CODE;
    private String GOODS_NUM;
    private String DDZT;
    private String XH;
    private String type;
    private String DELIVERY_POINT_ADRR;
    private String pat_idcard;
    private String pres_no;
    private String ztCode;

    /**
     * DELIVERY_POINT_ADRR, pat_idcard, pres_no, PAT_NAME and ztCode stay null here. Their getters
     * return null until the matching setters are called.
     */
    public HerbsOrders(String prescriptions_id, String CODE, String GOODS_NUM, String DDZT, String XH, String type) {
        this.prescriptions_id = prescriptions_id;
        this.CODE = CODE;
        this.GOODS_NUM = GOODS_NUM;
        this.DDZT = DDZT;
        this.XH = XH;
        this.type = type;
    }

    /**
     * Takes the six core values plus five more Strings. pat_name, which fills PAT_NAME, comes
     * after pres_no and before ztCode, not near the front where PAT_NAME is declared. Since all
     * parameters are Strings, positional calls must follow this exact order or values silently
     * swap.
     */
    public HerbsOrders(String prescriptions_id, String CODE, String GOODS_NUM, String DDZT, String XH, String type, String DELIVERY_POINT_ADRR, String pat_idcard, String pres_no, String pat_name,String ztCode) {
        this.prescriptions_id = prescriptions_id;
        this.CODE = CODE;
        this.GOODS_NUM = GOODS_NUM;
        this.DDZT = DDZT;
        this.XH = XH;
        this.type = type;
        this.DELIVERY_POINT_ADRR = DELIVERY_POINT_ADRR;
        this.pat_idcard = pat_idcard;
        this.pres_no = pres_no;
        // The lowercase parameter pat_name is stored in the uppercase field PAT_NAME, read back
        // through getPAT_NAME.
        this.PAT_NAME = pat_name;
        this.ztCode = ztCode;
    }

    /**
     * The ztCode accessors come first but behave like every other pair, returning or replacing the
     * field with no checks.
     */
    public String getZtCode() {
        return ztCode;
    }

    public void setZtCode(String ztCode) {
        this.ztCode = ztCode;
    }

    public String getPrescriptions_id() {
        return prescriptions_id;
    }

    public void setPrescriptions_id(String prescriptions_id) {
        this.prescriptions_id = prescriptions_id;
    }

    public String getPAT_NAME() {
        return PAT_NAME;
    }

    public void setPAT_NAME(String PAT_NAME) {
        this.PAT_NAME = PAT_NAME;
    }

    public String getCODE() {
        return CODE;
    }

    public void setCODE(String CODE) {
        this.CODE = CODE;
    }

    public String getGOODS_NUM() {
        return GOODS_NUM;
    }

    public void setGOODS_NUM(String GOODS_NUM) {
        this.GOODS_NUM = GOODS_NUM;
    }

    public String getDDZT() {
        return DDZT;
    }

    public void setDDZT(String DDZT) {
        this.DDZT = DDZT;
    }

    public String getXH() {
        return XH;
    }

    public void setXH(String XH) {
        this.XH = XH;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDELIVERY_POINT_ADRR() {
        return DELIVERY_POINT_ADRR;
    }

    public void setDELIVERY_POINT_ADRR(String DELIVERY_POINT_ADRR) {
        this.DELIVERY_POINT_ADRR = DELIVERY_POINT_ADRR;
    }

    public String getPat_idcard() {
        return pat_idcard;
    }

    public void setPat_idcard(String pat_idcard) {
        this.pat_idcard = pat_idcard;
    }

    public String getPres_no() {
        return pres_no;
    }

    public void setPres_no(String pres_no) {
        this.pres_no = pres_no;
    }
}
