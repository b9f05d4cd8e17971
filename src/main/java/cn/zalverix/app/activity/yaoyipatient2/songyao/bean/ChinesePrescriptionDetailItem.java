/*
 * One herb line of a Chinese-medicine prescription, Serializable so it can travel inside an Intent
 * extra. Every value, including quantity and amount, is a string, and nothing here parses them.
 */
package cn.zalverix.app.activity.yaoyipatient2.songyao.bean;

import java.io.Serializable;

/**
 * 中药处方的一味药
 */
public class ChinesePrescriptionDetailItem implements Serializable {

    private String productId; // 药品id
    private String name; // 药名
    private String goodsNum; // 数量
    private String unit; // 单位
    private String model; // 规格
    /**
     * This is the line amount; the class has no separate unit-price field.
     */
    private String totalPrice; // 金额

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }
}
