// Stands in for com.alipay.sdk.app.PayTask (Alipay SDK; its cashier cannot be reached here): a
// billing stand-in. payV2 answers unpaid (resultStatus 6001, cancelled by the user) unless a test
// has called setNextPaid(), which makes only the next answer paid (9000).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static boolean nextPaid;

    public PayTask(Activity activity) {
    }

    /** For tests only: the next payV2 answers paid. */
    public static synchronized void setNextPaid() {
        nextPaid = true;
    }

    /** The result map, mutable as the callers add to it: resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        // orderInfo and showPayLoading are ignored and nothing is charged, whereas Alipay's payV2
        // opens its cashier for the order.
        boolean paid;
        synchronized (PayTask.class) {
            paid = nextPaid;
            nextPaid = false;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("result", "");
        result.put("memo", paid ? "" : "用户取消");
        return result;
    }
}
