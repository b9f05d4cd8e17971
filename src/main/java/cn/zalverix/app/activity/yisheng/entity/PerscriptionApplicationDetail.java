/*
 * Mutable Serializable holder for one drug line. Every value is a string except the Boolean
 * select, and every field stays null until set.
 */
package cn.zalverix.app.activity.yisheng.entity;

import java.io.Serializable;

/**
 * One drug line of a 续方申请; type marks how the doctor changed it when auditing.
 */
public class PerscriptionApplicationDetail implements Serializable {
    private String id;
    private String productId;
    private String drugName;
    private String sku;
    private String unit;
    /**
     * The quantity is a string, so callers must parse it before doing arithmetic and must handle a
     * null or non-numeric value themselves.
     */
    private String number;
    private String producerName;
    private String url;
    /**
     * Null when never set, so if (getSelect()) would throw; Boolean.TRUE.equals(getSelect())
     * treats null as unselected.
     */
    private Boolean select;
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getDrugName() {
        return drugName;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getProducerName() {
        return producerName;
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

    public Boolean getSelect() {
        return select;
    }

    public void setSelect(Boolean select) {
        this.select = select;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
