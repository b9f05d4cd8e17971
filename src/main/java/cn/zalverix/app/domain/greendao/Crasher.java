package cn.zalverix.app.domain.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class Crasher {
    @Id(autoincrement = true)
    private Long id;
    private String os;//版本号
    private String phone_type;//型号
    private String api_level; //安卓版本号
    private String system_level;//系统类型 （安卓，ios）
    private Long crash_time;//崩溃发生时间
    private String cause;//崩溃原因
    private Integer app_id;
    @Generated(hash = 1048004139)
    public Crasher(Long id, String os, String phone_type, String api_level,
            String system_level, Long crash_time, String cause, Integer app_id) {
        this.id = id;
        this.os = os;
        this.phone_type = phone_type;
        this.api_level = api_level;
        this.system_level = system_level;
        this.crash_time = crash_time;
        this.cause = cause;
        this.app_id = app_id;
    }
    @Generated(hash = 1067441768)
    public Crasher() {
    }
    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public String getOs() {
        return this.os;
    }
    public void setOs(String os) {
        this.os = os;
    }
    public String getPhone_type() {
        return this.phone_type;
    }
    public void setPhone_type(String phone_type) {
        this.phone_type = phone_type;
    }
    public String getApi_level() {
        return this.api_level;
    }
    public void setApi_level(String api_level) {
        this.api_level = api_level;
    }
    public String getSystem_level() {
        return this.system_level;
    }
    public void setSystem_level(String system_level) {
        this.system_level = system_level;
    }
    public Long getCrash_time() {
        return this.crash_time;
    }
    public void setCrash_time(Long crash_time) {
        this.crash_time = crash_time;
    }
    public String getCause() {
        return this.cause;
    }
    public void setCause(String cause) {
        this.cause = cause;
    }
    public Integer getApp_id() {
        return this.app_id;
    }
    public void setApp_id(Integer app_id) {
        this.app_id = app_id;
    }
}
