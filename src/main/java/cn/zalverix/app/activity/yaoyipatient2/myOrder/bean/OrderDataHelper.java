/*
 * Flattens a list of prescription orders into one mixed-type list for display, order by order, in
 * input order. For each order it sets every detail's order id and groups the details by that id.
 * It builds a GoodsOrderInfo header once per id and an OrderListFooter from the order's count,
 * amount and status. It then appends the header, the details and the footer.
 */
package cn.zalverix.app.activity.yaoyipatient2.myOrder.bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OrderDataHelper {
    /**
     * 将订单列表展开为一个列表：每个订单依次为订单信息、商品明细、订单底部汇总
     */
    public static List<Object> getDataAfterHandle(List<PrescriptionOrder> prescriptionOrders) {
        // The result mixes GoodsOrderInfo headers, PrescriptionOrderDetail rows and
        // OrderListFooter entries in display order, so a consumer tells them apart by type.
        List<Object> dataList = new ArrayList<>();

        // An empty order list returns an empty result. A null list throws NullPointerException
        // when the loop starts.
        for (PrescriptionOrder prescriptionOrder : prescriptionOrders) {
            // The footer is built first but appended last, after all of this order's header and
            // detail entries.
            OrderListFooter orderListFooter = new OrderListFooter();
            orderListFooter.setNumber(prescriptionOrder.getNumber());    //商品总数量
            orderListFooter.setId(prescriptionOrder.getId());    //订单id
            orderListFooter.setPrice(prescriptionOrder.getAmount());    //商品总价钱
            orderListFooter.setStatus(prescriptionOrder.getStatus());    //状态


            List<PrescriptionOrderDetail> prescriptionOrderDetails = prescriptionOrder.getPrescriptionOrderDetails(); // 商品信息

            Map<String, List<PrescriptionOrderDetail>> orderGoodsMap = new HashMap<>();
            Map<String, GoodsOrderInfo> orderInfoMap = new HashMap<>();

            // An empty detail list leaves both maps empty, so that order adds only its footer.
            for (PrescriptionOrderDetail prescriptionOrderDetail : prescriptionOrderDetails) { //一个处方号 不同商品

                /**
                 * 存处方信息
                 */
                String codeId = prescriptionOrder.getId();
                // This changes the caller's detail objects in place. Because codeId is always the
                // order's own id, every detail of one order goes under a single key.
                prescriptionOrderDetail.setOrderId(prescriptionOrder.getId());
                List<PrescriptionOrderDetail> goodsDetails = orderGoodsMap.get(codeId);
                if (goodsDetails == null) {
                    //放到map中
                    goodsDetails = new ArrayList<>();
                    orderGoodsMap.put(codeId, goodsDetails);
                }
                goodsDetails.add(prescriptionOrderDetail);


                /**
                 * 存处方状态
                 */

                GoodsOrderInfo orderInfo = orderInfoMap.get(codeId);

                // The header is created only on the first detail for a key, so later details of
                // the same order reuse it.
                if (orderInfo == null) {
                    /**
                     * 处方显示信息
                     */
                    GoodsOrderInfo  goodsOrderInfo1 = new GoodsOrderInfo();
                    goodsOrderInfo1.setOrgName(prescriptionOrder.getOrgName());   //机构名称
                    goodsOrderInfo1.setStatusName(prescriptionOrder.getStatus());   //订单状态
                    goodsOrderInfo1.setTypeName(prescriptionOrder.getType());  //处方订单类型
                    goodsOrderInfo1.setId(prescriptionOrder.getId());
                    orderInfoMap.put(codeId, goodsOrderInfo1);
                }

            }

            //放到dataList中
            Set<String> keySet = orderGoodsMap.keySet();
            // With one key per order, each order adds one header, then its details in input order,
            // then its footer. For example, an order with two details adds four entries.
            for (String key : keySet) {
                dataList.add(orderInfoMap.get(key));
                dataList.addAll(orderGoodsMap.get(key));
            }
            dataList.add(orderListFooter);
        }

        return dataList;
    }
}
