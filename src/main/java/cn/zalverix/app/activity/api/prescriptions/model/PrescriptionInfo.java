/*
 * Original prescription record built straight from a fastjson JSONObject. The constructor copies
 * each named key into a field, and the rest of the class only returns those values. Codes such as
 * type, deliveryType and status are kept as strings, so comparisons must use string values like
 * "1", not numbers.
 */
package cn.zalverix.app.activity.api.prescriptions.model;

import com.alibaba.fastjson.JSONObject;

/**
 * 原始处方信息（share/prescriptions/original/patient）
 */
public class PrescriptionInfo {

    // 处方id
    private Integer id;
    // 处方编号
    private String presNo;
    // 诊疗机构编码
    private String orgCode;
    // 医院名称
    private String hospitalName;
    // 就诊科室
    private String visitdept;
    // 开方时间
    private String createDate;
    // 患者姓名
    private String patName;
    // 患者性别
    private String patGender;
    // 年龄
    private String age;
    // 身份证号
    private String idCard;
    // 诊断
    private String diagName;
    // 医生
    private String doctorName;
    // 总价
    private java.math.BigDecimal totalPrice;
    // 剂数
    private String agentNum;
    // 代煎类型
    private String agentType;
    // 药味数
    private String kindsNum;
    // 状态
    private String status;
    // 处方类型 1西药 2中药
    private String type;
    // 配送方式 1自取 2送到家
    private String deliveryType;
    // 自取点id
    private String deliveryPointId;
    // 地址
    private String address;
    // 供应商
    private String supplierName;

    /**
     * Each key is read on its own, so a missing key leaves only that field null and does not fail
     * the whole object. Key names must match the JSON exactly, including the lower-case visitdept.
     */
    public PrescriptionInfo(JSONObject json) {
        // getInteger yields null when the key is absent, so id can be null.
        id = json.getInteger("id");
        presNo = json.getString("presNo");
        orgCode = json.getString("orgCode");
        hospitalName = json.getString("hospitalName");
        visitdept = json.getString("visitdept");
        createDate = json.getString("createDate");
        patName = json.getString("patName");
        patGender = json.getString("patGender");
        age = json.getString("age");
        idCard = json.getString("idCard");
        diagName = json.getString("diagName");
        doctorName = json.getString("doctorName");
        // totalPrice is read as a BigDecimal, so an amount like 12.30 keeps its exact decimal
        // digits and does not pass through a double.
        totalPrice = json.getBigDecimal("totalPrice");
        // Counts such as agentNum and kindsNum are kept as text, so any arithmetic on them needs a
        // parse first.
        agentNum = json.getString("agentNum");
        agentType = json.getString("agentType");
        kindsNum = json.getString("kindsNum");
        status = json.getString("status");
        type = json.getString("type");
        deliveryType = json.getString("deliveryType");
        // deliveryPointId and address are both copied whatever deliveryType is. Which one applies
        // is left to the code that reads them.
        deliveryPointId = json.getString("deliveryPointId");
        address = json.getString("address");
        supplierName = json.getString("supplierName");
    }

    public Integer getId() {
        return id;
    }

    public String getPresNo() {
        return presNo;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getVisitdept() {
        return visitdept;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getPatName() {
        return patName;
    }

    public String getPatGender() {
        return patGender;
    }

    public String getAge() {
        return age;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getDiagName() {
        return diagName;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public java.math.BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public String getAgentNum() {
        return agentNum;
    }

    public String getAgentType() {
        return agentType;
    }

    public String getKindsNum() {
        return kindsNum;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public String getDeliveryPointId() {
        return deliveryPointId;
    }

    public String getAddress() {
        return address;
    }

    public String getSupplierName() {
        return supplierName;
    }
}
