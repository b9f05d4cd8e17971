/*
 * Holds one organisation's details as String fields with getters and setters and no logic. It
 * implements Serializable, so a Hospital can be passed between screens in Intent or Bundle extras.
 */
package cn.zalverix.app.activity.yaoyipatient2.applicationSign.bean;

import java.io.Serializable;

/**
 * 可签约的社区卫生服务中心（等级、类别、电话、距离、经纬度）
 */
public class Hospital implements Serializable {
    private String id;
    private String name;
    private String address;
    private String phone;
    /**
     * orgLevel and orgType keep the raw strings set by the caller, and no mapping to display text
     * happens here.
     */
    private String orgLevel;
    private String orgType;
    /**
     * length, lang and lat are strings, not numbers. Sorting by length or using the coordinates
     * needs parsing first, and a null must be handled.
     */
    private String length;
    private String lang;
    private String lat;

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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getOrgLevel() {
        return orgLevel;
    }

    public void setOrgLevel(String orgLevel) {
        this.orgLevel = orgLevel;
    }

    public String getOrgType() {
        return orgType;
    }

    public void setOrgType(String orgType) {
        this.orgType = orgType;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }
}
