/*
 * One drug line of a Western-medicine prescription, holding the unit price and the line total as
 * separate strings. It also links back to its WesterPrescription, so serializing a detail writes
 * the parent too. Java serialization writes each object once per stream, so these back links do
 * not recurse.
 */
package cn.zalverix.app.activity.yaoyipatient2.songyao.bean;

import java.io.Serializable;

/**
 * 西药处方的一个药品
 */
public class WesterPrescriptionDetail implements Serializable {

    private String productId; // 药品id
    private String genericName; // 通用名
    private String model; // 规格
    private String unit; // 单位
    private String goodsNum; // 数量
    private String price; // 单价
    /**
     * Stored apart from price; nothing here keeps them consistent. For example, goodsNum "2" and
     * price "3.50" match "7.00" only if whoever built the object computed it so.
     */
    private String totalPrice; // 金额
    private String url; // 图片
    private WesterPrescription westerPrescription; // 所属处方

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getGenericName() {
        return genericName;
    }

    public void setGenericName(String genericName) {
        this.genericName = genericName;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public WesterPrescription getWesterPrescription() {
        return westerPrescription;
    }

    public void setWesterPrescription(WesterPrescription westerPrescription) {
        this.westerPrescription = westerPrescription;
    }
}
