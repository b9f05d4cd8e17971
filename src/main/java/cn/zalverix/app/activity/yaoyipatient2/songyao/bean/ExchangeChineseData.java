/*
 * Flattens Chinese prescriptions into one list for a sectioned view. For each prescription, in
 * input order, it adds the prescription, then all its details, then the string "end" as a closing
 * marker.
 */
package cn.zalverix.app.activity.yaoyipatient2.songyao.bean;

import java.util.ArrayList;
import java.util.List;

public class ExchangeChineseData {

    public static List<Object> exchangeData(List<ChinesePrescription> chinesePrescriptionList){
        List<Object> list = new ArrayList<>();
        // Two prescriptions with two details and one detail give seven elements: P1, D, D, "end",
        // P2, D, "end".
        for (ChinesePrescription chinesePrescription : chinesePrescriptionList){
            list.add(chinesePrescription);
            list.addAll(chinesePrescription.getChinesePrescriptionDetails());
            list.add("end");
        }
        return list;
    }
}
