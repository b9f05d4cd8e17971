/*
 * Flattens orders into the list WestPrescriptionOrderAdapter shows: each Order, followed directly
 * by its order details, with no end marker.
 */
package cn.zalverix.app.activity.yaoyipatient2.songyao.bean;

import java.util.ArrayList;
import java.util.List;

public class ExchangeWestOrderData {

    public static List<Object> exchangeData(List<Order> orders){
        List<Object> list = new ArrayList<>();
        for (Order order : orders){
            list.add(order);
            // One order with three details yields four elements, the header first and then the
            // three content rows.
            list.addAll(order.getOrderDetailList());
        }
        return list;
    }
}
