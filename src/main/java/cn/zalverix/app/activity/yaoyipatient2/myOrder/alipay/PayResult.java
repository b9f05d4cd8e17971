/*
 * Unpacks the map from Alipay's payV2, together with the orderSn key that paymentOrder adds to it,
 * so the handler can check the status and pass the sn on. A null map leaves all three fields null.
 */
package cn.zalverix.app.activity.yaoyipatient2.myOrder.alipay;

import java.util.Map;

/**
 * 支付宝 payV2 的结果：resultStatus、result，以及调用方放入的 orderSn
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String sn;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        sn = rawResult.get("orderSn");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getSn() {
        return sn;
    }
}
