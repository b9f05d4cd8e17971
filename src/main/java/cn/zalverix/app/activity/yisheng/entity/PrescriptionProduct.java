/*
 * Mutable Serializable holder for one catalogue drug. Price, specification and producer are
 * strings and selection is a Boolean; all fields start as null.
 */
package cn.zalverix.app.activity.yisheng.entity;

import java.io.Serializable;

/**
 * A catalogue drug the doctor can add to a 续方申请.
 */
public class PrescriptionProduct implements Serializable {
    private String productId;
    private String name;
    private String model;
    /**
     * The price is a string, so it must be parsed before sums or comparisons, and a null or blank
     * value has to be handled by the caller.
     */
    private String price;
    private String producerName;
    private String unit;
    private String url;
    private String virtualFlag;
    /**
     * Null until set; code that toggles selection should treat null as unselected rather than
     * unboxing it.
     */
    private Boolean select;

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getProducerName() {
        return producerName;
    }

    public void setProducerName(String producerName) {
        this.producerName = producerName;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVirtualFlag(String virtualFlag) {
        this.virtualFlag = virtualFlag;
    }

    public Boolean getSelect() {
        return select;
    }

    public void setSelect(Boolean select) {
        this.select = select;
    }

}
