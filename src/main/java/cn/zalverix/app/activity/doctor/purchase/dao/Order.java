/*
 * Immutable purchase order or plan summary: id, order number, warehouse, distribution enterprise,
 * item count, total amount, date and status. All of them are set once by the constructor and then
 * only read through getters. Every value, including count and amount, is a string, so any sum,
 * comparison or ordering needs parsing by the caller.
 */
package cn.zalverix.app.activity.doctor.purchase.dao;

/**
 * 采购订单 / 采购计划
 */
public class Order {
    /**
     * Kept apart from no, the order number, and returned unchanged.
     */
    private String id;
    private String no;          //订单编号
    private String warehous;    //库房
    private String point;       //配送企业
    private String num;         //品种数
    private String price;       //总金额
    private String date;
    private String status;

    public Order(String id, String no, String warehous, String point, String num, String price, String date, String status) {
        this.id = id;
        this.no = no;
        this.warehous = warehous;
        this.point = point;
        this.num = num;
        this.price = price;
        this.date = date;
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public String getNo() {
        return no;
    }

    public String getWarehous() {
        return warehous;
    }

    public String getPoint() {
        return point;
    }

    public String getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }
}
