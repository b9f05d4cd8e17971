/*
 * Wraps the app's prescription HTTP calls behind one shared manager. Each public method builds a
 * query map and hands WebGetManager an anonymous HttpRespCallBackAdapter<String>. That adapter
 * turns the raw JSON body into model objects and passes them, or an error, to the caller's
 * HttpRespCallBack. Overview parsing uses org.json, while the patient, drug and share methods use
 * fastjson. No state is kept between requests apart from the singleton itself.
 */
package cn.zalverix.app.activity.api.prescriptions;

import android.util.Log;

import cn.zalverix.app.activity.api.HttpRespCallBack;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.prescriptions.model.PrescriptionInfo;
import cn.zalverix.app.activity.api.prescriptions.model.PrescriptionInfoItem;
import cn.zalverix.app.activity.api.prescriptions.model.PrescriptionsOverview;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.yaoyipatient2.MyPrescriptionNew.bean.SharePrescription;

import com.lzy.okgo.cache.CacheMode;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PrescriptionsManager {

    /**
     * Created lazily by getInstance on first use and then handed back on every later call; the
     * manager holds no request state, so all callers share it.
     */
    private static PrescriptionsManager prescriptionsManager;
    private final static String TAG = PrescriptionsManager.class.getSimpleName();

    private PrescriptionsManager(){

    }

    /**
     * The first call creates the instance and later calls return that same object; there is no
     * locking around the null check.
     */
    public static PrescriptionsManager getInstance(){
        if(prescriptionsManager == null){
            prescriptionsManager = new PrescriptionsManager();
        }
        return prescriptionsManager;
    }

    /**
     * The caller's HIS number becomes the last segment of the request path and is also copied into
     * every overview built from the reply. A null number fails at once through doAfterError with
     * code 0, and no request is sent.
     */
    public void getOverview(int pageIndex, int pageSize, String hisNumber, final HttpRespCallBack<List<PrescriptionsOverview>> respCallBack){
        if(hisNumber == null){
            respCallBack.doAfterError(0, "参数错误");
        }else{
            Map<String,String> map= new HashMap<>();
            // The paging values go out as strings under the keys the server reads; the first key
            // is spelled exactly as written here.
            map.put("pageIdex", String.valueOf(pageIndex));
            map.put("pageSize", String.valueOf(pageSize));
            WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
                @Override
                public void doAfterError(int code, String desc) {
                    // The transport's own error code is dropped and 0 is reported, so callers of
                    // this method cannot tell error kinds apart by code.
                    respCallBack.doAfterError(0, desc);
                }

                @Override
                public void doAfterSuccess(String info) {
                    if(info != null){
                        try {
                            // The body must be a top-level JSON array, or the constructor throws
                            // into the catch below. For example, page 1 with size 20 for "H1" and
                            // a reply of [{"prescDate":"x","type":2}] yields one overview ("x", 2,
                            // "H1").
                            JSONArray jsonArray = new JSONArray(info);
                            List<PrescriptionsOverview> overviewList = new ArrayList<>();
                            for(int i=0;i<jsonArray.length(); i++){
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                // optString and optInt do not throw on a missing key; they fall
                                // back to an empty string and 0, so partial entries still produce
                                // an overview.
                                overviewList.add(new PrescriptionsOverview(jsonObject1.optString("prescDate"),
                                        jsonObject1.optInt("type"),
                                        hisNumber));
                            }
                            if(respCallBack != null){
                                respCallBack.doAfterSuccess(overviewList);
                            }
                        }catch (Exception e){
                            Log.e(TAG, e.getMessage(), e);
                            ToastUtil.toastLongMessage(e.getMessage());
                            if(respCallBack != null){
                                respCallBack.doAfterError(0,e.getMessage());
                            }
                        }
                    }else if(respCallBack != null){
                        respCallBack.doAfterError(0, "操作失败");
                    }

                }
            }, "http://203.0.113.10:8090/api/his/prescriptions/overView/" + hisNumber,map);
        }
    }

    /**
     * The callback comes first in this signature, then the record id and prescription type, which
     * are sent as the "id" and "type" query values. The request is made with caching turned off
     * and a fixed tag string.
     */
    public void prescriptionPatientInfo( final HttpRespCallBack<PrescriptionInfo> respCallBack,
                                         String id, String presType){
        Map<String,String> map= new HashMap<>();
        map.put("id", id);
        map.put("type", presType);
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {

            @Override
            public void doAfterError(int code, String desc) {
                // Unlike getOverview, this method passes the transport's error code through
                // unchanged.
                respCallBack.doAfterError(code, desc);
            }

            @Override
            public void doAfterSuccess(String info) {
                // A null body still counts as success, and the callback then receives a null
                // PrescriptionInfo, so callers must check for null.
                PrescriptionInfo prescriptionInfo = null;
                if (info != null) {
                    // fastjson parses the body as a single object, and PrescriptionInfo reads its
                    // own fields from it.
                    com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSONObject.parseObject(info);
                    prescriptionInfo = new PrescriptionInfo(jsonObject);
                }
                respCallBack.doAfterSuccess(prescriptionInfo);
            }

        }, "http://203.0.113.10:8090/api/share/prescriptions/original/patient", map, CacheMode.NO_CACHE, "prescriptionPatientInfo",true);
    }

    /**
     * Takes the same id/type query and no-cache settings as prescriptionPatientInfo, and also
     * passes the same tag string. The reply is expected to be a JSON array of drug lines.
     */
    public void prescriptionDrug(final HttpRespCallBack<List<PrescriptionInfoItem>> respCallBack, String id, String type){
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("type", type);
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                respCallBack.doAfterError(code, desc);
            }

            @Override
            public void doAfterSuccess(String info) {
                // Starts empty, so a null body reaches the callback as an empty list rather than
                // null.
                List<PrescriptionInfoItem> prescriptionInfoItems = new ArrayList<>();
                if(info!= null){
                    com.alibaba.fastjson.JSONArray jsonArray = com.alibaba.fastjson.JSONArray.parseArray(info);
                    for(int i=0;i<jsonArray.size(); i++){
                        com.alibaba.fastjson.JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // Each array element is turned into one item by the item's own
                        // constructor, in reply order.
                        PrescriptionInfoItem prescriptionInfoItem = new PrescriptionInfoItem(jsonObject);
                        prescriptionInfoItems.add(prescriptionInfoItem);
                    }
                }

                respCallBack.doAfterSuccess(prescriptionInfoItems);

            }
        }, "http://203.0.113.10:8090/api/share/prescriptionsItem/original/drug", map, CacheMode.NO_CACHE, "prescriptionPatientInfo", true);
    }

        /**
         * The caller supplies the whole query map, so paging and filter keys are their
         * responsibility. Each array element is copied field by field into a SharePrescription.
         */
        public void sharePrescriptionPage(final HttpRespCallBack<List<SharePrescription>> respCallBack,Map<String, String> map){
            WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
                 @Override
                 public void doAfterError(int code, String desc) {
                     respCallBack.doAfterError(code, desc);
                 }

                 @Override
                 public void doAfterSuccess(String callbackobjs) {
                     List<SharePrescription> sharePrescriptions = new ArrayList<>();
                     if(callbackobjs!= null){
                         // The body is already a String, so toString returns it unchanged before
                         // it is logged at verbose level.
                         String info = callbackobjs.toString();
                         Log.v("info", info);
                         com.alibaba.fastjson.JSONArray jsonArray = com.alibaba.fastjson.JSONArray.parseArray(info);
                         for(int i=0;i<jsonArray.size(); i++){
                             com.alibaba.fastjson.JSONObject jsonObject = jsonArray.getJSONObject(i);
                             SharePrescription sharePrescription = new SharePrescription();
                             // fastjson's getInteger, getString and getBigDecimal return null for
                             // a missing key instead of throwing.
                             sharePrescription.setAgentType(jsonObject.getInteger("agentType"));
                             sharePrescription.setDepartmentName(jsonObject.getString("departmentName"));
                             sharePrescription.setDiagName(jsonObject.getString("diagName"));
                             sharePrescription.setDocName(jsonObject.getString("docName"));
                             sharePrescription.setHospitalName(jsonObject.getString("hospitalName"));
                             sharePrescription.setId(jsonObject.getInteger("id"));
                             sharePrescription.setStatus(jsonObject.getInteger("status"));
                             sharePrescription.setPresDateTime(jsonObject.getString("presDateTime"));
                             sharePrescription.setPresNo(jsonObject.getString("presNo"));
                             sharePrescription.setType(jsonObject.getInteger("type"));
                             sharePrescription.setDeliveryType(jsonObject.getInteger("deliveryType"));
                             // Several JSON keys differ from the setter names: totalPrice is
                             // stored as the amount, doseNum through setJishu, and expressCode
                             // through setShoppIngCode.
                             sharePrescription.setAmount(jsonObject.getBigDecimal("totalPrice"));
                             sharePrescription.setHospitalId(jsonObject.getString("hospitalId"));
                             sharePrescription.setFreight(jsonObject.getBigDecimal("freight"));
                             sharePrescription.setPayType(jsonObject.getInteger("payType"));
                             sharePrescription.setPatName(jsonObject.getString("patName"));
                             sharePrescription.setAge(jsonObject.getString("age"));
                             sharePrescription.setPatSex(jsonObject.getString("patSex"));
                             sharePrescription.setJishu(jsonObject.getString("doseNum"));
                             sharePrescription.setShoppIngCode(jsonObject.getString("expressCode"));
                             sharePrescription.setExpressCompanyId(jsonObject.getString("expressCompanyId"));
                             sharePrescription.setKindsNum(jsonObject.getString("kindsNum"));
                             sharePrescriptions.add(sharePrescription);
                         }
                     }
                     // Without a body this reports success with an empty list. A parse error is
                     // not caught here, so it escapes the callback.
                     respCallBack.doAfterSuccess(sharePrescriptions);
                 }
             },"http://203.0.113.10:8090/api//share/prescriptions",map);
        }

}
