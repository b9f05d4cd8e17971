/*
 * Plain data holder for one drug line of an order: genericName, goodsNum, model, price, unit and
 * producerName, all kept as strings with getters and setters and no checks or conversion.
 */
package cn.zalverix.app.activity.indexEnterprise.xufangOrder.bean;

/**
 * 订单明细中的一种药品
 */
public class XufangOrderDetail {

    private String genericName;
    private String goodsNum;
    private String model;
    /**
     * Price is held as text, so any sum or comparison needs parsing by the caller; nothing here
     * checks its format.
     */
    private String price;
    private String unit;
    private String producerName;

    public String getGenericName() {
        return genericName;
    }

    public void setGenericName(String genericName) {
        this.genericName = genericName;
    }

    public String getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(String goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getProducerName() {
        return producerName;
    }

    public void setProducerName(String producerName) {
        this.producerName = producerName;
    }
}
