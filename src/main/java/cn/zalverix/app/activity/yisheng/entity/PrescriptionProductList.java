/*
 * A Serializable wrapper that carries a list of PrescriptionProduct as a single object; the list
 * is null until it is set.
 */
package cn.zalverix.app.activity.yisheng.entity;

import java.io.Serializable;
import java.util.List;

public class PrescriptionProductList implements Serializable{
    private List<PrescriptionProduct> prescriptionProducts;

    public List<PrescriptionProduct> getPrescriptionProducts() {
        return prescriptionProducts;
    }

    public void setPrescriptionProducts(List<PrescriptionProduct> prescriptionProducts) {
        this.prescriptionProducts = prescriptionProducts;
    }
}
