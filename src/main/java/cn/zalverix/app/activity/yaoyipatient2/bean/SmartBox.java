/*
 * Read-only description of one cabinet, filled entirely by the constructor; getters expose ID,
 * CODE, ADDRESS, ordnumber and juli.
 */
package cn.zalverix.app.activity.yaoyipatient2.bean;

/**
 * 智能药柜（取药柜）
 */
public class SmartBox {
    private String ID;
    private String CODE;
    private String ADDRESS;
    private String NAME;
    private String ADDCODE;
    private String ADDNAME;
    private String LNG;
    private String LAT;
    private String ordnumber;   //柜内订单数
    private String juli;        //距离

    /**
     * The parameter order differs from the field order: ordnumber comes first and ADDRESS after
     * ADDNAME. All ten are Strings, so a call that swaps two of them still compiles and silently
     * stores the wrong values.
     */
    public SmartBox(String ordnumber, String ID, String CODE, String NAME, String ADDCODE, String ADDNAME,
                    String ADDRESS, String LNG, String LAT, String juli) {
        this.ordnumber = ordnumber;
        this.ID = ID;
        this.CODE = CODE;
        this.NAME = NAME;
        this.ADDCODE = ADDCODE;
        this.ADDNAME = ADDNAME;
        this.ADDRESS = ADDRESS;
        this.LNG = LNG;
        this.LAT = LAT;
        this.juli = juli;
    }

    public String getID() {
        return ID;
    }

    public String getCODE() {
        return CODE;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public String getOrdnumber() {
        return ordnumber;
    }

    public String getJuli() {
        return juli;
    }
}
