package cn.zalverix.app.activity.doctor.xufang.dao;

import cn.zalverix.app.activity.doctor.xufang.bean.OrderClerk;

/**
 * 选择处方员接口
 */
public interface IOrderClerkDao {
    /**
     * 点击选择处方员
     * @param orderClerk
     */
    public void selectClerk(OrderClerk orderClerk);
}
