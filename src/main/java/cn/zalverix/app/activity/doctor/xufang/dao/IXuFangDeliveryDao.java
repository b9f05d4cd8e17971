package cn.zalverix.app.activity.doctor.xufang.dao;

import cn.zalverix.app.activity.doctor.xufang.bean.OrderInfo;

/**
 * 续方
 * 配送员明细页面
 */
public interface IXuFangDeliveryDao {

    /**
     * 点击跳转到详情
     */
    public void goToDetail(OrderInfo orderInfo);


}
