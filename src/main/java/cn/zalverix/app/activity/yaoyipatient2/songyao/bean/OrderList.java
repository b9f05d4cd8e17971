/*
 * The full order preview passed to the confirm screen as the "orderList" extra. The confirm screen
 * treats it as mutable: the address fields are overwritten when an address is picked. A null
 * addressId is the signal that no address has been chosen yet, and it blocks submit.
 */
package cn.zalverix.app.activity.yaoyipatient2.songyao.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单预览（pd/order/preview），送到确认页
 */
public class OrderList implements Serializable {

    private String addressId; // 收货地址id
    private String receiver; // 收货人
    private String phone; // 电话
    private String address; // 地址
    /**
     * Amount and freight must hold plain decimal text such as "12.5", because the confirm screen
     * builds BigDecimal values from them.
     */
    private String amount; // 药品金额
    private String freight; // 运费
    /**
     * Read only on the Western-medicine path of the confirm screen.
     */
    private List<Order> orders; // 按机构拆分的订单

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public List<Order> getOrders() {
        return orders;
    }

    public void setOrders(List<Order> orders) {
        this.orders = orders;
    }
}
