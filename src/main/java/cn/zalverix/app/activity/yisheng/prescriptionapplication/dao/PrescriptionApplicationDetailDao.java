/*
 * Implemented by the host of the edit list. Each call carries only the row's detail object, so the
 * implementer applies the change to it and sets any bounds on the quantity.
 */
package cn.zalverix.app.activity.yisheng.prescriptionapplication.dao;

import cn.zalverix.app.activity.yisheng.entity.PerscriptionApplicationDetail;

/**
 * Callbacks of the drug rows of an application being edited: select for deletion, change quantity.
 */
public interface PrescriptionApplicationDetailDao {
    void updateSelect(PerscriptionApplicationDetail perscriptionApplicationDetail);

    void subtractNumber(PerscriptionApplicationDetail perscriptionApplicationDetail);

    void addNumber(PerscriptionApplicationDetail perscriptionApplicationDetail);
}
