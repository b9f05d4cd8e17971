/*
 * Serializable delivery order for a renewed prescription, filled field by field through setters
 * and passed between screens as an Intent extra. XuFangDeliveryActivity sets id, code, createTime,
 * medicineType, status, receiver and receiverAddress from the list response. Patient name, age,
 * gender and receiverPhone have setters only, stay null on that path, and cannot be read back
 * through this class.
 */
package cn.zalverix.app.activity.doctor.xufang.bean;

import java.io.Serializable;

/**
 * 续方配送订单
 */
public class OrderInfo implements Serializable {
    /**
     * Every field is a string, including createTime and status, so no date parsing or status
     * comparison happens here.
     */
    private String id;
    private String code;
    private String createTime;
    private String medicineType;
    private String patName;
    private String patAge;
    private String patGender;
    private String status;
    private String receiver;
    private String receiverAddress;
    private String receiverPhone;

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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMedicineType() {
        return medicineType;
    }

    public void setMedicineType(String medicineType) {
        this.medicineType = medicineType;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public void setPatAge(String patAge) {
        this.patAge = patAge;
    }

    public void setPatGender(String patGender) {
        this.patGender = patGender;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }
}
