package cn.zalverix.app.activity.yaoyipatient2.myOrder.bean;

/**
 * 订单列表中的商品行类型（列表只用它做类型判断）
 */
public class OrderGoodsItem {
}
