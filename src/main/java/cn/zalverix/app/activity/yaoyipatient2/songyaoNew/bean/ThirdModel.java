/*
 * Third level of the home-delivery menu: one institution held as a Serializable record. Numeric
 * fields are boxed, so values never set read back as null rather than 0.
 */
package cn.zalverix.app.activity.yaoyipatient2.songyaoNew.bean;

import java.io.Serializable;

/**
 * 送药上门第三层：机构
 */
public class ThirdModel implements Serializable {

    private Integer id; // 医院id
    private String name; // 名称
    private int pictureId; // 图标
    private Integer isShangXian; // 1已上线 0未上线
    private Integer isSign; // 0未签约 1签约
    private String hospitalCode; // 医院编码
    private Integer number; // 可续方处方数

    /**
     * Static and final, set to the fully qualified class name, so every reader gets the same
     * string.
     */
    public static final String FLAG = ThirdModel.class.getName();

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPictureId() {
        return pictureId;
    }

    public void setPictureId(int pictureId) {
        this.pictureId = pictureId;
    }

    public void setIsShangXian(Integer isShangXian) {
        this.isShangXian = isShangXian;
    }

    public Integer getIsSign() {
        return isSign;
    }

    public void setIsSign(Integer isSign) {
        this.isSign = isSign;
    }

    public String getHospitalCode() {
        return hospitalCode;
    }

    public void setHospitalCode(String hospitalCode) {
        this.hospitalCode = hospitalCode;
    }

    public Integer getNumber() {
        return number;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }
}
