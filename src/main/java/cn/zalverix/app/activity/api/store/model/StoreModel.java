package cn.zalverix.app.activity.api.store.model;

import java.math.BigDecimal;

/**
 * 药店（/api/dm/store/page 的一条）
 */
public class StoreModel {
    private Integer id;
    private String name;
    private String adrr;
    private BigDecimal latitude;
    private BigDecimal longitude;
    private Integer varietyNum;
    /*   # 距离，如 "1.20km"*/
    private String length;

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
