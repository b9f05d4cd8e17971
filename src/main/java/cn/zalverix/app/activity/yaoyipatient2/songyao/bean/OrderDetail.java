/*
 * One drug line of an order preview, carried through the Intent inside Order and OrderList.
 * Quantity and unit price are strings, and unlike WesterPrescriptionDetail there is no line-total
 * field, so any total must be worked out by whoever shows it.
 */
package cn.zalverix.app.activity.yaoyipatient2.songyao.bean;

import java.io.Serializable;

/**
 * 订单预览中的一个药品（pd/order/preview）
 */
public class OrderDetail implements Serializable {

    private String productId; // 药品id
    private String name; // 药名
    private String model; // 规格
    private String unit; // 单位
    private String goodsNum; // 数量
    private String price; // 单价
    private String url; // 图片
    /**
     * A boxed Boolean, so an absent value stays null and is distinct from false; only a setter
     * exists.
     */
    private Boolean yibao; // 是否医保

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setYibao(Boolean yibao) {
        this.yibao = yibao;
    }
}
