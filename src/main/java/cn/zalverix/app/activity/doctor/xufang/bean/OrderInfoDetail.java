/*
 * One medicine line of a delivery order: name, model, unit, price, goods count, producer and url.
 * All are strings set through setters on an empty object. productId and producerName can be
 * written but not read here. It does not implement Serializable, unlike OrderInfo, so it cannot be
 * put into an Intent as a Serializable extra.
 */
package cn.zalverix.app.activity.doctor.xufang.bean;

/**
 * 续方配送订单明细（药品）
 */
public class OrderInfoDetail {
    private String productId;
    private String name;
    private String model;
    private String unit;
    private String price;
    private String goodsNum;
    private String producerName;
    private String url;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public void setProducerName(String producerName) {
        this.producerName = producerName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
