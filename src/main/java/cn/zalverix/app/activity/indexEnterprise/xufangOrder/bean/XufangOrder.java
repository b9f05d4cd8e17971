/*
 * Serializable renewed-prescription order as an enterprise receives it: id, code, status, size,
 * freight, amount, hospital and patient contact fields, and the send, confirm and delivered times.
 * XufangOrderActivity fills it from each JSON element with toJavaObject, so property names must
 * match the response keys. The activity also passes it to the detail screen as an Intent extra.
 * Every value except id is a string, so amounts and times are kept exactly as the server sent
 * them.
 */
package cn.zalverix.app.activity.indexEnterprise.xufangOrder.bean;

import java.io.Serializable;

/**
 * 续方订单（企业配送）：医院、患者、金额和各环节时间；status 1 待确认、2 配送中、3 已送达
 */
public class XufangOrder implements Serializable {

    /**
     * Integer rather than int, so a missing id stays null instead of becoming 0.
     */
    private Integer id;
    private String code;
    /**
     * Held as a string, so the status codes must be compared with equals on string values, not as
     * numbers.
     */
    private String status;
    private String size;
    /**
     * Freight and amount are strings, so any total must parse them first.
     */
    private String freight;
    private String amount;
    private String hospitalName;
    private String hospitalAddr;
    private String hospitalTel;
    private String patName;
    private String patAddr;
    private String patTel;
    /**
     * The three times are raw strings; no parsing, and no ordering between send, confirm and
     * delivered, is enforced here.
     */
    private String sendTime;
    private String confirmTime;
    private String deliveredTime;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    public String getHospitalAddr() {
        return hospitalAddr;
    }

    public void setHospitalAddr(String hospitalAddr) {
        this.hospitalAddr = hospitalAddr;
    }

    public String getHospitalTel() {
        return hospitalTel;
    }

    public void setHospitalTel(String hospitalTel) {
        this.hospitalTel = hospitalTel;
    }

    public String getPatName() {
        return patName;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public String getPatAddr() {
        return patAddr;
    }

    public void setPatAddr(String patAddr) {
        this.patAddr = patAddr;
    }

    public String getPatTel() {
        return patTel;
    }

    public void setPatTel(String patTel) {
        this.patTel = patTel;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public void setConfirmTime(String confirmTime) {
        this.confirmTime = confirmTime;
    }

    public String getDeliveredTime() {
        return deliveredTime;
    }

    public void setDeliveredTime(String deliveredTime) {
        this.deliveredTime = deliveredTime;
    }
}
