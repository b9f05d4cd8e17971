/*
 * Flattens a list of orders into one mixed list for display. For each order it adds a header, then
 * the order itself, then a footer, so two orders yield six entries.
 */
package cn.zalverix.app.activity.indexEnterprise.xufangOrder;

import cn.zalverix.app.activity.indexEnterprise.xufangOrder.bean.XufangOrder;
import cn.zalverix.app.activity.indexEnterprise.xufangOrder.bean.XufangOrderFooter;
import cn.zalverix.app.activity.indexEnterprise.xufangOrder.bean.XufangOrderHeader;

import java.util.ArrayList;
import java.util.List;

public class ExchangeData {


    /**
     * An empty list gives an empty result, while a null list throws when the loop starts.
     */
    public static List<Object> exchage(List<XufangOrder> orders) {

        List<Object> objects = new ArrayList<>();
        for (XufangOrder order : orders) {
            XufangOrderHeader header = new XufangOrderHeader();
            header.setSize(order.getSize());
            // Only status codes 1, 2 and 3 map to a label. Any other status leaves the header's
            // status name unset.
            if ("1".equals(order.getStatus())) {
                header.setStatusName("待确认");
            } else if ("2".equals(order.getStatus())) {
                header.setStatusName("配送中");
            } else if("3".equals(order.getStatus())) {
                header.setStatusName("已送达");
            }
            objects.add(header);

            objects.add(order);

            // The footer takes its freight, id and status from the same order, so each footer can
            // be matched to its order.
            XufangOrderFooter footer = new XufangOrderFooter();
            footer.setFreight(order.getFreight());
            footer.setId(order.getId());
            footer.setStatus(order.getStatus());
            objects.add(footer);
        }
        return objects;
    }


}
