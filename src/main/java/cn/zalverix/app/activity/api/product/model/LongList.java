/*
 * Mutable product row. It has a no-argument constructor with setters for step-by-step filling,
 * plus a full constructor that converts a Double price to BigDecimal.
 */
package cn.zalverix.app.activity.api.product.model;

import java.math.BigDecimal;

/**
 * 长处方药品（/api/dm/longPrescriptionProduct/longList 的一条）
 */
public class LongList {
    private Integer productId;
    private Integer type;
    private String name;
    private BigDecimal price;
    private String url;
    private String model;

    /**
     * Leaves every field null; callers fill it through the setters.
     */
    public LongList() {

    }

    public LongList(Integer productId, Integer type, String name, Double price, String url, String model) {
        this.productId = productId;
        this.type = type;
        this.name = name;
        // BigDecimal.valueOf goes through the double's shortest decimal text, so 0.1 becomes
        // exactly 0.1 and not the long binary expansion. A null or NaN price becomes null.
        this.price = price != null && !price.isNaN() ? BigDecimal.valueOf(price) : null;
        this.url = url;
        this.model = model;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
