/*
 * Serializable record of a delivery clerk: id, name, sex, age, phone, type and url, all strings
 * filled through setters on an empty object. id and type have setters but no getters here, so once
 * set they cannot be read back through this class's own methods.
 */
package cn.zalverix.app.activity.doctor.xufang.bean;

import java.io.Serializable;

/**
 * 配送员（社区 / 物流）
 */
public class OrderClerk implements Serializable {
    private String id;
    private String name;
    private String sex;
    private String age;
    private String telPhone;
    private String type;
    private String url;

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getTelPhone() {
        return telPhone;
    }

    public void setTelPhone(String telPhone) {
        this.telPhone = telPhone;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
