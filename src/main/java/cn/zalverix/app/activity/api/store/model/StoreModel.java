/*
 * Mutable pharmacy row with only getters and setters. There are no constructor arguments, so every
 * field is null until it is set.
 */
package cn.zalverix.app.activity.api.store.model;

import java.math.BigDecimal;

/**
 * 药店（dm/store/page）
 */
public class StoreModel {

    private Integer id; // 药店id
    private String name; // 药店名称
    /**
     * The accessors keep the adrr spelling, so any code or mapping that goes by property name must
     * use it too.
     */
    private String adrr; // 地址
    /**
     * The coordinates are BigDecimal. Convert them with doubleValue before passing them to APIs
     * that take doubles.
     */
    private BigDecimal latitude; // 纬度
    private BigDecimal longitude; // 经度
    private Integer varietyNum; // 品种数
    /**
     * The distance is held as text, so sorting or comparing by it needs a parse first.
     */
    private String length; // 距离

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

    public String getAdrr() {
        return adrr;
    }

    public void setAdrr(String adrr) {
        this.adrr = adrr;
    }

    public BigDecimal getLatitude() {
        return latitude;
    }

    public void setLatitude(BigDecimal latitude) {
        this.latitude = latitude;
    }

    public BigDecimal getLongitude() {
        return longitude;
    }

    public void setLongitude(BigDecimal longitude) {
        this.longitude = longitude;
    }

    public Integer getVarietyNum() {
        return varietyNum;
    }

    public void setVarietyNum(Integer varietyNum) {
        this.varietyNum = varietyNum;
    }

    public String getLength() {
        return length;
    }

    public void setLength(String length) {
        this.length = length;
    }
}
