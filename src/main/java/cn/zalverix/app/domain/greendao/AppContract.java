package cn.zalverix.app.domain.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class AppContract {
    @Id(autoincrement = true)
    private Long id;
    private String VENDOR_ID;
    private String HOSPITAL_ID;
    private String USER_ID;
    private String EXPIRY_DATE;
    private String FILE_NAME;
    private String FILE_PATH;
    private String FULL_NAME;
    private String STATUS;
    private String auth_code;
    private String CREATE_TIME;
    @Generated(hash = 1581478665)
    public AppContract(Long id, String VENDOR_ID, String HOSPITAL_ID,
            String USER_ID, String EXPIRY_DATE, String FILE_NAME,
            String FILE_PATH, String FULL_NAME, String STATUS, String auth_code,
            String CREATE_TIME) {
        this.id = id;
        this.VENDOR_ID = VENDOR_ID;
        this.HOSPITAL_ID = HOSPITAL_ID;
        this.USER_ID = USER_ID;
        this.EXPIRY_DATE = EXPIRY_DATE;
        this.FILE_NAME = FILE_NAME;
        this.FILE_PATH = FILE_PATH;
        this.FULL_NAME = FULL_NAME;
        this.STATUS = STATUS;
        this.auth_code = auth_code;
        this.CREATE_TIME = CREATE_TIME;
    }
    public AppContract(String HOSPITAL_ID,
            String EXPIRY_DATE, String FULL_NAME,
            String FILE_PATH, String STATUS, String CREATE_TIME) {
        this.HOSPITAL_ID = HOSPITAL_ID;
        this.EXPIRY_DATE = EXPIRY_DATE;
        this.FULL_NAME = FULL_NAME;
        this.FILE_PATH = FILE_PATH;
        this.STATUS = STATUS;
        this.CREATE_TIME = CREATE_TIME;
    }
    public AppContract(String HOSPITAL_ID,
                       String EXPIRY_DATE, String FILE_PATH, String STATUS, String CREATE_TIME) {
        this.HOSPITAL_ID = HOSPITAL_ID;
        this.EXPIRY_DATE = EXPIRY_DATE;
        this.FILE_PATH = FILE_PATH;
        this.STATUS = STATUS;
        this.CREATE_TIME = CREATE_TIME;
    }
    @Generated(hash = 23134631)
    public AppContract() {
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
    public String getHOSPITAL_ID() {
        return this.HOSPITAL_ID;
    }
    public void setHOSPITAL_ID(String HOSPITAL_ID) {
        this.HOSPITAL_ID = HOSPITAL_ID;
    }
    public String getUSER_ID() {
        return this.USER_ID;
    }
    public void setUSER_ID(String USER_ID) {
        this.USER_ID = USER_ID;
    }
    public String getEXPIRY_DATE() {
        return this.EXPIRY_DATE;
    }
    public void setEXPIRY_DATE(String EXPIRY_DATE) {
        this.EXPIRY_DATE = EXPIRY_DATE;
    }
    public String getFILE_NAME() {
        return this.FILE_NAME;
    }
    public void setFILE_NAME(String FILE_NAME) {
        this.FILE_NAME = FILE_NAME;
    }
    public String getFILE_PATH() {
        return this.FILE_PATH;
    }
    public void setFILE_PATH(String FILE_PATH) {
        this.FILE_PATH = FILE_PATH;
    }
    public String getSTATUS() {
        return this.STATUS;
    }
    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }
    public String getAuth_code() {
        return this.auth_code;
    }
    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }
    public String getCREATE_TIME() {
        return this.CREATE_TIME;
    }
    public void setCREATE_TIME(String CREATE_TIME) {
        this.CREATE_TIME = CREATE_TIME;
    }
    public String getFULL_NAME() {
        return this.FULL_NAME;
    }
    public void setFULL_NAME(String FULL_NAME) {
        this.FULL_NAME = FULL_NAME;
    }
}
