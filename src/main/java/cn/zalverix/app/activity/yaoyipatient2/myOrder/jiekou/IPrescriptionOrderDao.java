/*
 * Declares the actions that can be taken on a prescription order: open its detail page, delete it,
 * change its status or address, and pay for it by number.
 */
package cn.zalverix.app.activity.yaoyipatient2.myOrder.jiekou;

import cn.zalverix.app.activity.yaoyipatient2.myOrder.bean.PrescriptionOrder;

/**
 * 功能：操作处方信息
 */
public interface IPrescriptionOrderDao {

    void goDetail(PrescriptionOrder prescriptionOrder);  //根据处方去哪推药页面

    void deletePrescriptionOrder(String drugsId, String prescriptionNumber); //删除处方信息

    void updatePrescriptionOrder(String id,String pNumber,String status);  //处方订单状态修改


    void updatePrescriptionAddress(String prescriptAddress);  //修改处方地址

    void paymentOrder(String  nubmer);       // 支付订单

}
