/*
 * One drug line inside a PrescriptionOrder, filled by fastjson as part of the nested
 * prescriptionOrderDetails array. It is Serializable because it travels inside the parent order's
 * Intent extra to the detail screen.
 */
package cn.zalverix.app.activity.yaoyipatient2.myOrder.bean;

import java.io.Serializable;

/**
 * 订单中的一种药品
 */
public class PrescriptionOrderDetail implements Serializable {
    /**
     * Refers back to the parent order by id only; there is no object link.
     */
    private String orderId;
    private String productName;
    private String productModel;
    private String productUnit;
    /**
     * Price and quantity are strings, and no line total is stored or computed here.
     */
    private String productPrice;
    private String productNumber;
    private String productUrl;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductModel() {
        return productModel;
    }

    public void setProductModel(String productModel) {
        this.productModel = productModel;
    }

    public String getProductUnit() {
        return productUnit;
    }

    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }
}
