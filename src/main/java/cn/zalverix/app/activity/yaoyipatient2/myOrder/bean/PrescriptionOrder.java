/*
 * One order as fastjson parses it from the order page response in initData, filled through its
 * bean setters by matching JSON keys. It is Serializable so goDetail can put the whole object into
 * an Intent. Because of that, every field, including the nested detail list, must stay
 * Serializable, or writing the extra throws NotSerializableException.
 */
package cn.zalverix.app.activity.yaoyipatient2.myOrder.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 处方订单（/api/pd/order/patient/page 的一行）；作为 "prescriptionOrder" 传给订单详情
 */
public class PrescriptionOrder implements Serializable {
    private String id;
    private String code;
    private String type;
    private String status;
    /**
     * Amount and freight stay as strings exactly as the server sent them; nothing in this class
     * parses or rounds them.
     */
    private String amount;
    private String freight;
    private String orgName;
    private String createTime;
    private String number;
    private String receiver;
    private String address;
    private String phone;
    /**
     * fastjson fills this from a JSON array under the same key; if the key is missing, the setter
     * is never called and the list stays null.
     */
    private List<PrescriptionOrderDetail> prescriptionOrderDetails;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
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

    public List<PrescriptionOrderDetail> getPrescriptionOrderDetails() {
        return prescriptionOrderDetails;
    }

    public void setPrescriptionOrderDetails(List<PrescriptionOrderDetail> prescriptionOrderDetails) {
        this.prescriptionOrderDetails = prescriptionOrderDetails;
    }
}
