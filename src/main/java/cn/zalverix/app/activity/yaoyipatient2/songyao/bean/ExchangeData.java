/*
 * Flattens western prescriptions the same way, in input order: each prescription, then all entries
 * of getDetail, then the marker string "end".
 */
package cn.zalverix.app.activity.yaoyipatient2.songyao.bean;

import java.util.ArrayList;
import java.util.List;

public class ExchangeData {

    public static List<Object> exchangeData(List<WesterPrescription> westerPrescriptionList){
        List<Object> list = new ArrayList<>();
        for (WesterPrescription westerPrescription : westerPrescriptionList){
            list.add(westerPrescription);
            // addAll needs a non-null list, so every prescription's detail must be set before this
            // call.
            list.addAll(westerPrescription.getDetail());
            list.add("end");
        }
        return list;
    }
}
