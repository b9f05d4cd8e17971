package cn.zalverix.app.domain.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class Qualification {
    @Id(autoincrement = true)
    private Long id;
    private String VENDOR_ID;
    private String USER_ID;
    private String XXDM;
    private String YYZZ_TP;
    private String GSP_BH;
    private String GSP_TP;
    private String GSP_YXQ;
    private String JYXK_BH;
    private String JYXK_TP;
    private String JYXK_YQX;
    private String CREATE_TIME;
    @Generated(hash = 1091496826)
    public Qualification(Long id, String VENDOR_ID, String USER_ID, String XXDM,
            String YYZZ_TP, String GSP_BH, String GSP_TP, String GSP_YXQ,
            String JYXK_BH, String JYXK_TP, String JYXK_YQX, String CREATE_TIME) {
        this.id = id;
        this.VENDOR_ID = VENDOR_ID;
        this.USER_ID = USER_ID;
        this.XXDM = XXDM;
        this.YYZZ_TP = YYZZ_TP;
        this.GSP_BH = GSP_BH;
        this.GSP_TP = GSP_TP;
        this.GSP_YXQ = GSP_YXQ;
        this.JYXK_BH = JYXK_BH;
        this.JYXK_TP = JYXK_TP;
        this.JYXK_YQX = JYXK_YQX;
        this.CREATE_TIME = CREATE_TIME;
    }
    public Qualification(String XXDM, String YYZZ_TP){
        this.XXDM = XXDM;
        this.YYZZ_TP = YYZZ_TP;
    }
    public Qualification(String GSP_BH, String GSP_TP,
                         String GSP_YXQ){
        this.GSP_BH = GSP_BH;
        this.GSP_TP = GSP_TP;
        this.GSP_YXQ = GSP_YXQ;
    }
    public Qualification(String JYXK_BH, String JYXK_TP,
                         String JYXK_YQX, String CREATE_TIME){
        this.JYXK_BH = JYXK_BH;
        this.JYXK_TP = JYXK_TP;
        this.JYXK_YQX = JYXK_YQX;
        this.CREATE_TIME = CREATE_TIME;
    }
    @Generated(hash = 1979129062)
    public Qualification() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getVENDOR_ID() {
        return this.VENDOR_ID;
    }
    public void setVENDOR_ID(String VENDOR_ID) {
        this.VENDOR_ID = VENDOR_ID;
    }
    public String getUSER_ID() {
        return this.USER_ID;
    }
    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }
    public String getXXDM() {
        return this.XXDM;
    }
    public void setXXDM(String XXDM) {
        this.XXDM = XXDM;
    }
    public String getYYZZ_TP() {
        return this.YYZZ_TP;
    }
    public void setYYZZ_TP(String YYZZ_TP) {
        this.YYZZ_TP = YYZZ_TP;
    }
    public String getGSP_BH() {
        return this.GSP_BH;
    }
    public void setGSP_BH(String GSP_BH) {
        this.GSP_BH = GSP_BH;
    }
    public String getGSP_TP() {
        return this.GSP_TP;
    }
    public void setGSP_TP(String GSP_TP) {
        this.GSP_TP = GSP_TP;
    }
    public String getGSP_YXQ() {
        return this.GSP_YXQ;
    }
    public void setGSP_YXQ(String GSP_YXQ) {
        this.GSP_YXQ = GSP_YXQ;
    }
    public String getJYXK_BH() {
        return this.JYXK_BH;
    }
    public void setJYXK_BH(String JYXK_BH) {
        this.JYXK_BH = JYXK_BH;
    }
    public String getJYXK_TP() {
        return this.JYXK_TP;
    }
    public void setJYXK_TP(String JYXK_TP) {
        this.JYXK_TP = JYXK_TP;
    }
    public String getJYXK_YQX() {
        return this.JYXK_YQX;
    }
    public void setJYXK_YQX(String JYXK_YQX) {
        this.JYXK_YQX = JYXK_YQX;
    }
    public String getCREATE_TIME() {
        return this.CREATE_TIME;
    }
    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }
}
