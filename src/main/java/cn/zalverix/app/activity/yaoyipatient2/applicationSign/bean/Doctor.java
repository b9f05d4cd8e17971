/*
 * Holds one doctor's details as String fields with getters and setters and no logic. It implements
 * Serializable, so a Doctor can be put into an Intent or Bundle extra and read back on another
 * screen.
 */
package cn.zalverix.app.activity.yaoyipatient2.applicationSign.bean;

import java.io.Serializable;

/**
 * 可签约的家庭医生（科室、职称、擅长、头像、所属机构）
 */
public class Doctor implements Serializable {
    private String id;
    private String name;
    /**
     * Like every field here, a plain String that stays null until its setter is called.
     */
    private String keshi;
    private String zhiwei;
    private String skills;
    /**
     * Holds whatever string the caller sets; nothing in this class checks or loads it.
     */
    private String url;
    private String hospitalName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getKeshi() {
        return keshi;
    }

    public void setKeshi(String keshi) {
        this.keshi = keshi;
    }

    public String getZhiwei() {
        return zhiwei;
    }

    public void setZhiwei(String zhiwei) {
        this.zhiwei = zhiwei;
    }

    public String getSkills() {
        return skills;
    }

    public void setSkills(String skills) {
        this.skills = skills;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }
}
