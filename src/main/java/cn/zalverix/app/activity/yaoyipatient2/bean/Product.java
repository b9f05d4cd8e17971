/*
 * Drug summary built either empty and filled by setters or from a LongList, and Serializable so it
 * can be handed to another screen in an Intent.
 */
package cn.zalverix.app.activity.yaoyipatient2.bean;

import cn.zalverix.app.activity.api.product.model.LongList;

import java.io.Serializable;

/**
 * 药品（传给药品详情页的 "product"）
 */
public class Product implements Serializable {
    private String id;
    private String name;
    private String model;
    private String price;
    private String url;
    /**
     * Not set by the LongList constructor, so it stays false unless setYibao is called.
     */
    private boolean yibao;

    public Product() {

    }

    public Product(LongList longList) {
        // A null product id stays null; otherwise it is turned into text, so 42 becomes "42".
        this.id = longList.getProductId() == null ? null : "" + longList.getProductId();
        this.name = longList.getName();
        this.model = longList.getModel();
        // A missing price becomes "0" instead of null; otherwise the text comes from
        // toPlainString.
        this.price = longList.getPrice() == null ? "0" : longList.getPrice().toPlainString();
        this.url = longList.getUrl();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public boolean isYibao() {
        return yibao;
    }

    public void setYibao(boolean yibao) {
        this.yibao = yibao;
    }
}
