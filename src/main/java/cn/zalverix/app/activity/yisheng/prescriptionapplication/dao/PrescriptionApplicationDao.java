/*
 * Implemented by the host. Each call carries the PerscriptionApplication whose row was chosen, and
 * opening the page is left to the implementer.
 */
package cn.zalverix.app.activity.yisheng.prescriptionapplication.dao;

import cn.zalverix.app.activity.yisheng.entity.PerscriptionApplication;

/**
 * Callback the application list adapter uses to let its host open the detail page of a row.
 */
public interface PrescriptionApplicationDao {
    void toDetail(PerscriptionApplication perscriptionApplication);
}
