/*
 * Contract with one method, updateSelect, that accepts a ChinesePrescription model.
 */
package cn.zalverix.app.activity.yaoyipatient2.songyao.dao;

import cn.zalverix.app.activity.yaoyipatient2.songyao.bean.ChinesePrescription;

public interface IChinesePrescriptionOrderDao {

    void updateSelect(ChinesePrescription model);
}
