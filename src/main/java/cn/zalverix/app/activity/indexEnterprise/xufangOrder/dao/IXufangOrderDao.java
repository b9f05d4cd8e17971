package cn.zalverix.app.activity.indexEnterprise.xufangOrder.dao;

import cn.zalverix.app.activity.indexEnterprise.xufangOrder.bean.XufangOrder;
import cn.zalverix.app.activity.indexEnterprise.xufangOrder.bean.XufangOrderFooter;

/**
 * Handles the actions coming from the list rows.
 */
public interface IXufangOrderDao {

    /**
     * 点击 确认接单 / 确认送达
     * @param xufangOrderFooter
     * @param status
     */
    void updateOrderStatus(XufangOrderFooter xufangOrderFooter, String status);

    /**
     * 点击进入详情
     * @param xufangOrder
     */
    void toDtail(XufangOrder xufangOrder);
}
