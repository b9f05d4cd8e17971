/*
 * A serializable holder for one prescription record: its identifiers, delivery and payment codes,
 * cart amount and freight, hospital, doctor and patient details, and drug counts. Each field is
 * private and read or written only through its own plain getter and setter. These accessors do no
 * checks or conversion, so any field stays null until it is set. All fields are String, Integer or
 * BigDecimal, which are serializable themselves, so default Java serialization carries the whole
 * object.
 */
package cn.zalverix.app.activity.yaoyipatient2.MyPrescriptionNew.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class SharePrescription implements Serializable{
	/**
	 * 处方代码
	 */
	private Integer id;

	/**
	 * 处方编码
	 */
	private String presNo;

	/**
	 * 配送方式 1:自提 2：快递
	 */
	private Integer deliveryType;

	/**
	 * 购物车代码
	 */
	private String shoppIngCode;//shoppingCard

	/**
	 * 购物车金额
	 */
	private BigDecimal amount;

	/**
	 * 运费
	 */
	private BigDecimal freight;

	/**
	 * 医院id
	 */
	private String hospitalId;

	/**
	 * 快递公司id
	 */
	private String expressCompanyId;


	/**
	 * Returns the number of drug kinds as text, not as a number. The field is declared further
	 * down the class, which Java allows because method bodies can refer to fields in any order.
	 */
	public String getKindsNum() {
		return kindsNum;
	}

	public void setKindsNum(String kindsNum) {
		this.kindsNum = kindsNum;
	}

	/**
	 * Returns the dose count exactly as it was set. The value is a String, so callers must parse
	 * it themselves if they need arithmetic.
	 */
	public String getJishu() {
		return jishu;
	}

	public void setJishu(String jishu) {
		this.jishu = jishu;
	}

	/**
	 * 医院名称
	 */
	private String hospitalName;

	/**
	 * 科室
	 */
	private String departmentName;

	/**
	 * 病人姓名
	 */
	private String patName;

	/**
	 * 年龄
	 */
	private String age;

	/**
	 * 性别
	 */
	private String patSex;

	/**
	 * 诊断信息
	 */
	private String diagName;

	/**
	 * 医生姓名
	 */
	private String docName;

	/**
	 * 处方时间
	 */
	private String presDateTime;

	/**
	 * 类型(0,西药 1,中药)
	 */
	private Integer type;

	/**
	 * 状态
	 */
	private Integer status;

	/**
	 * 支付方式
	 */
	private Integer payType;

	/**
	 * 处方药品种类数
	 */
	private String kindsNum;

	/**
	 * 处方药品种剂数
	 */
	private String jishu;




	/**
	 * 委托类型
	 */
	private Integer agentType;

	public String getPatName() {
		return patName;
	}

	public void setPatName(String patName) {
		this.patName = patName;
	}

	/**
	 * Age is kept as free text, so a caller can store any string here, or null.
	 */
	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getPatSex() {
		return patSex;
	}

	public void setPatSex(String patSex) {
		this.patSex = patSex;
	}


	/**
	 * Freight is kept apart from the cart amount, and nothing here adds the two together; a total
	 * has to be computed by the caller.
	 */
	public BigDecimal getFreight() {
		return freight;
	}

	public void setFreight(BigDecimal freight) {
		this.freight = freight;
	}

	public String getHospitalId() {
		return hospitalId;
	}

	public void setHospitalId(String hospitalId) {
		this.hospitalId = hospitalId;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}


	public String getShoppIngCode() {
		return shoppIngCode;
	}

	public void setShoppIngCode(String shoppIngCode) {
		this.shoppIngCode = shoppIngCode;
	}

	/**
	 * The field comment gives 1 for pickup and 2 for express, but the setter stores any Integer,
	 * null included, without checking it.
	 */
	public Integer getDeliveryType() {
		return deliveryType;
	}

	public void setDeliveryType(Integer deliveryType) {
		this.deliveryType = deliveryType;
	}

	public String getPresNo() {
		return presNo;
	}

	public void setPresNo(String presNo) {
		this.presNo = presNo;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getAgentType() {
		return agentType;
	}

	public void setAgentType(Integer agentType) {
		this.agentType = agentType;
	}

	public String getDepartmentName() {
		return departmentName;
	}

	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	public String getDiagName() {
		return diagName;
	}

	public void setDiagName(String diagName) {
		this.diagName = diagName;
	}

	public String getDocName() {
		return docName;
	}

	public void setDocName(String docName) {
		this.docName = docName;
	}

	public String getPresDateTime() {
		return presDateTime;
	}

	public void setPresDateTime(String presDateTime) {
		this.presDateTime = presDateTime;
	}


	public String getHospitalName() {
		return hospitalName;
	}

	public void setHospitalName(String hospitalName) {
		this.hospitalName = hospitalName;
	}

	/**
	 * The field comment gives 0 for Western and 1 for Chinese medicine, but as an Integer the
	 * value may also be null or any other number.
	 */
	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Integer getPayType() {
		return payType;
	}

	public void setPayType(Integer payType) {
		this.payType = payType;
	}

	public String getExpressCompanyId() {
		return expressCompanyId;
	}

	public void setExpressCompanyId(String expressCompanyId) {
		this.expressCompanyId = expressCompanyId;
	}
}
