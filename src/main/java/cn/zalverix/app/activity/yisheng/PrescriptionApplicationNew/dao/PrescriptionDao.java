/*
 * Callback through which the prescription adapter hands a tapped entry to its owner.
 */
package cn.zalverix.app.activity.yisheng.PrescriptionApplicationNew.dao;

import cn.zalverix.app.activity.yisheng.entity.PerscriptionApplication;

public interface PrescriptionDao {
     void goDetail(PerscriptionApplication perscriptionApplication);
}
