/*
 * Holds the foot of one order group in the list: id, item count, price and status. All are stored
 * as strings, so nothing here does arithmetic or formatting; any totals or display formats must be
 * worked out elsewhere.
 */
package cn.zalverix.app.activity.yaoyipatient2.myOrder.bean;

/**
 * 订单列表的底部：数量、总价、状态
 */
public class OrderListFooter {
    private String id;
    private String number;
    private String price;
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
