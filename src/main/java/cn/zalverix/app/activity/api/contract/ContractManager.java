/*
 * Holds one shared manager that looks up a patient's signing record by ID card, pages through sign
 * applications and posts audit decisions, always answering asynchronously through an
 * HttpRespCallBack. Reads go through WebGetManager and the audit goes through WebPostManager, and
 * each reply is parsed inside an anonymous HttpRespCallBackAdapter. The last record fetched stays
 * in contractInfo for getContractInfo to reuse until clearCache, the Cacheable hook, discards it.
 */
package cn.zalverix.app.activity.api.contract;

import android.util.Log;

import cn.zalverix.app.activity.api.Cacheable;
import cn.zalverix.app.activity.api.HttpRespCallBack;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.contract.model.ContractInfo;
import cn.zalverix.app.activity.api.contract.model.SignApplication;
import cn.zalverix.app.activity.api.webRequest.RequestUrls;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.api.webRequest.WebPostManager;
import cn.zalverix.app.constant.Constans;

import com.alibaba.fastjson.JSONArray;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

public class ContractManager implements Cacheable {

    private final static String TAG = ContractManager.class.getSimpleName();

    private static ContractManager contractManager;

    /**
     * Cached result of the latest parsed getContractInfo reply; every parsed reply replaces it and
     * clearCache sets it to null.
     */
    private ContractInfo contractInfo;

    private ContractManager(){}

    /**
     * Creates the instance lazily on the first call and returns that same instance afterwards.
     */
    public static ContractManager getInstance(){
        if(contractManager == null){
            contractManager = new ContractManager();
        }
        return contractManager;
    }

    public void getContractInfo(String idCard, final HttpRespCallBack<ContractInfo> respCallBack){
        // Trimming first means an ID card that is null, empty or only spaces fails at once with
        // error code 0, and no request is sent.
        String patIdCard = StringUtils.trimToNull(idCard);
        if(patIdCard == null){
            respCallBack.doAfterError(0, "参数错误");
            return;
        }
        // The cache is used only for a record whose status is "2" and that has both a doctor code
        // and an org code; any other cached record, for example one with status "3", is fetched
        // again.
        if(this.contractInfo != null && "2".equals(this.contractInfo.getStatus())){
            if(this.contractInfo.isMember()){
                respCallBack.doAfterSuccess(this.contractInfo);
                return;
            }
        }
        final String finalPatIdCard = patIdCard;
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>(){
            @Override
            public void doAfterError(int h, String result) {
                // A transport failure shows a long toast and reports code 0 to the caller,
                // whatever code h the loader passed.
                ToastUtil.toastLongMessage("请求失败,请检查网络连接状态");
                if(respCallBack != null){
                    respCallBack.doAfterError(0, "请求失败,请检查网络连接状态");
                }
            }
            @Override
            public void doAfterSuccess(String info) {
                try{
                    JSONObject jsonObject = new JSONObject(info);
                    // Status "2" or "3" keeps the doctor and org fields from the reply. Any other
                    // value, including a missing status that optString reads as an empty string,
                    // stores a record with status "1" and no doctor data. Both paths overwrite the
                    // cache and report success.
                    if("2".equals(jsonObject.optString("status")) || "3".equals(jsonObject.optString("status"))){
                        contractInfo = new ContractInfo(finalPatIdCard, jsonObject.optString("name"), jsonObject.optString("jobNumber"), jsonObject.optString("orgCode"), jsonObject.optString("status"));
                        if(respCallBack != null){
                            respCallBack.doAfterSuccess(contractInfo);
                        }
                    } else{
                        contractInfo = new ContractInfo(finalPatIdCard, null, null, null,"1");
                        if(respCallBack != null){
                            respCallBack.doAfterSuccess(contractInfo);
                        }
                    }

                }catch (Exception e){
                    // Malformed JSON is logged, toasted and passed on as an error with the
                    // exception message.
                    Log.e(TAG, e.getMessage(), e);
                    ToastUtil.toastLongMessage(e.getMessage());
                    if(respCallBack != null){
                        respCallBack.doAfterError(0, e.getMessage());
                    }
                }

            }
        },"http://203.0.113.10:8090/api/his/signPatient/check", null);
    }

    public void getSignApplicationList(String keywords, Constans.SignApplicationStatus status, Integer pageIdex, Integer pageSize, final HttpRespCallBack<List<SignApplication>> respCallBack) {
        // Null arguments go in as null map values; status and paging numbers are sent as decimal
        // text, so pageSize 20 becomes "20".
        Map<String, String> params = new HashMap<>();
        params.put("keywords", keywords);
        params.put("status", (status != null ? status.getStatus() + "" : null));
        params.put("pageIdex", (pageIdex != null ? pageIdex + "" : null));
        params.put("pageSize", (pageSize != null ? pageSize + "" : null));
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>(){
            @Override
            public void doAfterSuccess(String info) {
                try{
                    // The reply is parsed with fastjson as an array of objects; an empty array
                    // still yields an empty list reported as success.
                    JSONArray jsonArray = JSONArray.parseArray(info);
                    List<SignApplication> signApplications = new ArrayList<>();
                    if(info != null){
                        for(int i=0; i<jsonArray.size(); i++){
                            com.alibaba.fastjson.JSONObject jsonObject = jsonArray.getJSONObject(i);
                            signApplications.add(new SignApplication(
                                    jsonObject.getInteger("id"),
                                    jsonObject.getString("patName"),
                                    jsonObject.getString("patSex"),
                                    jsonObject.getString("createTime"),
                                    jsonObject.getInteger("status"),
                                    jsonObject.getString("remark"),
                                    jsonObject.getString("headImg")
                            ));
                        }
                    }
                    if(respCallBack != null){
                        respCallBack.doAfterSuccess(signApplications);
                    }
                }catch (Exception e){
                    Log.e(TAG, e.getMessage(), e);
                    ToastUtil.toastLongMessage(e.getMessage());
                    if(respCallBack != null){
                        respCallBack.doAfterError(0, e.getMessage());
                    }
                }
            }
        }, "http://203.0.113.10:8090/api/his/signPatient/page", params);
    }

    public void auditSignApplication(String id, Constans.SignApplicationStatus status, final String text, final HttpRespCallBack<String> respCallBack) {
        // A null id or status fails with code 0 before any request is made; text is not checked.
        if(id == null || status == null){
            respCallBack.doAfterError(0, "参数错误");
            return;
        }
        com.alibaba.fastjson.JSONObject param = new com.alibaba.fastjson.JSONObject();
        // The body carries the status as a string from getStatus() and the remark text; the id
        // goes only into the path built by RequestUrls.auditSignApply.
        param.put("status", status.getStatus()+"");
        param.put("remark", text);
        WebPostManager.getInstance().post(new HttpRespCallBackAdapter<String>(){
            @Override
            public void doAfterSuccess(String info) {
                // The adapter's own success handling runs first, then the caller gets a fixed
                // success message instead of the server's reply text.
                super.doAfterSuccess(info);
                respCallBack.doAfterSuccess("操作成功");
            }
        }, RequestUrls.auditSignApply(id), param);
    }

    /**
     * Dropping the cached record makes the next getContractInfo call query the server again.
     */
    @Override
    public void clearCache() {
        this.contractInfo = null;
    }
}
