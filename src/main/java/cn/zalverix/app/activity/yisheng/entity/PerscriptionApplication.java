/*
 * Mutable Serializable record of one repeat-prescription application, so the whole record can be
 * passed as a single Intent or Bundle extra. Every field is a reference type and stays null until
 * set; status and time are kept as plain strings, with no parsing or checking here.
 */
package cn.zalverix.app.activity.yisheng.entity;

import java.io.Serializable;

/**
 * 续方申请 (repeat-prescription order) as the doctor's list and detail screens show it.
 */
public class PerscriptionApplication implements Serializable {
    private String id;
    private String code;
    private String name;
    private String sex;
    /**
     * Boxed, so getAge returns null when no age was set, and unboxing it into an int would throw.
     */
    private Integer age;
    private String diagnosis;
    private String status;
    private String time;
    private String medicineType;
    private String address;
    private String phone;
    /**
     * Boxed Boolean: read it with Boolean.TRUE.equals(getUpdate()) so that a null value counts as
     * false instead of throwing on unboxing.
     */
    private Boolean update;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public String getDiagnosis() {
        return diagnosis;
    }

    public void setDiagnosis(String diagnosis) {
        this.diagnosis = diagnosis;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMedicineType() {
        return medicineType;
    }

    public void setMedicineType(String medicineType) {
        this.medicineType = medicineType;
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

    public Boolean getUpdate() {
        return update;
    }

    public void setUpdate(Boolean update) {
        this.update = update;
    }

}
