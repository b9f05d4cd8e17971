/*
 * PrescriptionProductAdapter calls updateSelect with the tapped row's product, and the row's mark
 * is redrawn only after it is bound again.
 */
package cn.zalverix.app.activity.yisheng.prescriptionapplication.dao;

import cn.zalverix.app.activity.yisheng.entity.PrescriptionProduct;

/**
 * Callback of the catalogue list: a tap toggles the drug's selection.
 */
public interface IPrescriptionProductDao {
    void updateSelect(PrescriptionProduct prescriptionProduct);
}
