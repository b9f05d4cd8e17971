/*
 * Contract with one method, updateSelect, that accepts a WesterPrescription model.
 */
package cn.zalverix.app.activity.yaoyipatient2.songyao.dao;

import cn.zalverix.app.activity.yaoyipatient2.songyao.bean.WesterPrescription;

public interface IWestPrescriptionOrderDao {

    void updateSelect(WesterPrescription model);
}
