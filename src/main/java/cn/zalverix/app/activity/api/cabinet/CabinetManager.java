/*
 * Asks the server to open a smart cabinet for a prescription or order, then sets that item's
 * status to "130". doShangJia posts an XML payload wrapped in JSON. On a "1" reply it uses the
 * code's first letter to choose which status-update PUT to send, and it passes the caller's
 * callback through to that request. As a result, the caller's success callback fires only after
 * the status update, not when the cabinet opens.
 */
package cn.zalverix.app.activity.api.cabinet;

import android.content.Context;

import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.RequestUrls;
import cn.zalverix.app.activity.api.webRequest.WebPostManager;
import cn.zalverix.app.activity.api.webRequest.WebPutManager;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.taskDetail.util.ToastUtil;

import com.alibaba.fastjson.JSONObject;

public class CabinetManager {

    private static CabinetManager cabinetManager;
    private static final String TAG = CabinetManager.class.getSimpleName();

    private CabinetManager() {

    }

    /**
     * Creates the shared instance on the first call and returns that same instance afterwards.
     */
    public static CabinetManager getInstance() {
        if (cabinetManager == null) {
            cabinetManager = new CabinetManager();
        }
        return cabinetManager;
    }
    
    public void doShangJia(Context context, final String pres_no, final String prescriptions_id, final String code, final String op_type, String adrr, String pat_id_card, final String addr, User user, final HttpRespCallBackAdapter< String> respCallBack) {
        JSONObject jsonObject = new JSONObject();
        // The payload carries the escaped code, and op_type as ORDER_TYPE, with OP_TYPE fixed at
        // 1; the other parameters are not sent.
        jsonObject.put("p", "<XMLDATA>" +
                "<CODE>" + escapeXml(code) + "</CODE>" +
                "<ORDER_TYPE>" + escapeXml(op_type) + "</ORDER_TYPE>" +
                "<OP_TYPE>1</OP_TYPE>" +
                "</XMLDATA>");
        WebPostManager.getInstance().post(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int errCode, String desc) {
                respCallBack.doAfterError(errCode,desc);
            }

            @Override
            public void doAfterSuccess(String info) {

                    JSONObject jsonObject = JSONObject.parseObject(info);
                    String RTN_VAL = jsonObject.getString("RTN_VAL");
                    String RTN_STR = jsonObject.getString("RTN_STR");
                    // RTN_VAL "1" means the cabinet opened: codes starting with "P" update the
                    // western prescription by that code, and others update the Chinese medicine
                    // record by pres_no. "0" and "-1" show the server text and report error 0. Any
                    // other value reports nothing to the caller.
                    if (RTN_VAL.equals("1")) {
                        if("P".equals(code.substring(0,1))){
                            updateOrdSuccess(code,respCallBack);
                        }else{
                            updatePriSuccess(pres_no,respCallBack);
                        }
                        ToastUtil.show(RTN_STR);
                    } else if (RTN_VAL.equals("0")) {
                        ToastUtil.show(RTN_STR);
                        respCallBack.doAfterError(0,"打开智能柜失败，请稍候再试");
                    } else if (RTN_VAL.equals("-1")) {
                        ToastUtil.show(RTN_STR);
                        respCallBack.doAfterError(0,"打开智能柜失败，请稍候再试");

                    }
            }
        }, "http://203.0.113.10:8090/api/cabinet/openCabinet", jsonObject);
    }

    // Escapes XML special characters; null stays null so concatenation is unchanged
    private static String escapeXml(String value) {
        if (value == null) {
            return null;
        }
        // & is replaced first so that the entities added afterwards are not escaped again; for
        // example, "<" becomes "&lt;", not "&amp;lt;".
        return value.replace("&", "&amp;")
                .replace("<", "&lt;")
                .replace(">", "&gt;")
                .replace("\"", "&quot;")
                .replace("'", "&apos;");
    }

    /**
     * PUTs status "130" for the Chinese medicine prescription, and the caller's callback receives
     * this request's result.
     */
    private void updatePriSuccess(String pres_no, final HttpRespCallBackAdapter<String> respCallBack){
        WebPutManager.getInstance().loadData(respCallBack, RequestUrls.getChineseMedicineStatus(pres_no, "130"),null);
    }
    /**
     * PUTs status "130" for the western prescription identified by the cabinet code, reporting to
     * the caller's callback.
     */
    private void updateOrdSuccess(String CODES, final HttpRespCallBackAdapter< String> respCallBack){
        WebPutManager.getInstance().loadData(respCallBack, RequestUrls.updateWestPrescStatus(CODES,"130"),null);
    }
}
