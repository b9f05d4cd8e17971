/*
 * One line of a purchase order: medicine name, format, manufacturer, distribution enterprise,
 * ordered and replenished amounts, and price. Fields are set once by the constructor and only read
 * afterwards, so a changed line needs a new object. Amounts and price are strings and are returned
 * exactly as stored, so totals need parsing by the caller.
 */
package cn.zalverix.app.activity.doctor.purchase.dao;

/**
 * 采购订单明细
 */
public class Orderdetail {
    /**
     * Taken first by the constructor, ahead of the descriptive fields, so argument order must
     * match it.
     */
    private String id;
    private String name;
    private String format;
    private String manufacturer;
    private String distribution;    //配送企业
    private String orderAmount;     //订货量
    private String replenishment;   //补货量
    private String price;

    public Orderdetail(String id, String name, String format, String manufacturer, String distribution, String orderAmount, String replenishment, String price) {
        this.id = id;
        this.name = name;
        this.format = format;
        this.manufacturer = manufacturer;
        this.distribution = distribution;
        this.orderAmount = orderAmount;
        this.replenishment = replenishment;
        this.price = price;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFormat() {
        return format;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getDistribution() {
        return distribution;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getReplenishment() {
        return replenishment;
    }

    public String getPrice() {
        return price;
    }
}
