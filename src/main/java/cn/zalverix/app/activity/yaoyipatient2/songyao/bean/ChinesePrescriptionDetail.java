/*
 * Serializable holder for a link back to its ChinesePrescription and a list of
 * ChinesePrescriptionDetailItem, each reached through a plain getter and setter.
 */
package cn.zalverix.app.activity.yaoyipatient2.songyao.bean;

import java.io.Serializable;
import java.util.List;

public class ChinesePrescriptionDetail implements Serializable {

    /**
     * When the prescription also lists this detail, the two objects refer to each other. Java
     * serialization of either then writes both and keeps the shared reference.
     */
    private ChinesePrescription chinesePrescription;
    private List<ChinesePrescriptionDetailItem> chinesePrescriptionDetailItems;

    public ChinesePrescription getChinesePrescription() {
        return chinesePrescription;
    }

    public void setChinesePrescription(ChinesePrescription chinesePrescription) {
        this.chinesePrescription = chinesePrescription;
    }

    public List<ChinesePrescriptionDetailItem> getChinesePrescriptionDetailItems() {
        return chinesePrescriptionDetailItems;
    }

    public void setChinesePrescriptionDetailItems(List<ChinesePrescriptionDetailItem> chinesePrescriptionDetailItems) {
        this.chinesePrescriptionDetailItems = chinesePrescriptionDetailItems;
    }
}
