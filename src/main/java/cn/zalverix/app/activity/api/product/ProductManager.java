/*
 * Fetches long-prescription product data from four server endpoints through the shared
 * WebGetManager and turns each JSON text reply into model objects for a HttpRespCallBack. Each
 * public method builds a parameter map, hands loadData an adapter callback and returns at once.
 * The adapter later parses the string and calls doAfterSuccess with the models, or calls
 * doAfterError with code 0 when the request or parsing fails. A null reply counts as an empty
 * result, not an error. Only the hospital listing also consults HospitalManager, appending locally
 * known hospitals to the server rows.
 */
package cn.zalverix.app.activity.api.product;

import android.util.Log;

import cn.zalverix.app.activity.api.Cacheable;
import cn.zalverix.app.activity.api.HttpRespCallBack;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.dm.HospitalManager;
import cn.zalverix.app.activity.api.dm.model.Hospital;
import cn.zalverix.app.activity.api.product.model.HosLongVarieties;
import cn.zalverix.app.activity.api.product.model.LongList;
import cn.zalverix.app.activity.api.product.model.LongVarieties;
import cn.zalverix.app.activity.api.product.model.SignHosLongList;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.constant.Constans;

import com.lzy.okgo.cache.CacheMode;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no data between calls: every method parses a fresh reply and hands the result straight to
 * its callback.
 */
public class ProductManager implements Cacheable{
    private static ProductManager productManager;
    private static final String TAG = ProductManager.class.getSimpleName();

    private ProductManager(){

    }

    /**
     * Creates the one shared instance on the first call and returns that same object on every
     * later call.
     */
    public static ProductManager getInstance(){

        if(null == productManager)
            productManager = new ProductManager();

        return productManager;
    }
    @Override
    public void clearCache() {

    }
    /**
     * Requests per-hospital variety counts with an empty parameter map; the callback receives the
     * server rows first, in reply order, followed by the hospitals HospitalManager returns for
     * NOT_ONLINE_HOSPITAL.
     */
    public void getHosLongVarieties(final HttpRespCallBack<List<HosLongVarieties>> respCallBack) {
        Map<String,String> headParameters = new HashMap<>();

        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int errorCode, String msg) {
                // The incoming errorCode is dropped, and callers always see 0 with the message, as
                // in every method here.
                respCallBack.doAfterError(0,msg);
            }

            @Override
            public void doAfterSuccess( String callBackObjs) {
                // A null body is reported as success with an empty list, so callers cannot tell it
                // apart from a reply listing no hospitals.
                if(null!=callBackObjs){
                    try {
                        Log.v("ok_4", callBackObjs);
                        List<HosLongVarieties> hosLongVarietiesList = new ArrayList<>();
                        JSONArray array = new JSONArray(callBackObjs);
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject item = array.getJSONObject(i);
                            // optInt and optString fall back to 0 and the empty string when a key
                            // is missing, so an item without varietiesNum still yields a row with
                            // count 0 instead of failing.
                            hosLongVarietiesList.add(new HosLongVarieties(item.optInt("hospitalId"), item.optString("hospitalName"), item.optInt("varietiesNum"),
                                    item.optInt("signFlg"),
                                    item.optInt("onlineFlg")
                            ));
                        }
                        // 添加非开通医院
                        List<Hospital> hospitals = HospitalManager.getInstance().getHospitalByOrgLevel(null, HospitalManager.NOT_ONLINE_HOSPITAL);
                        // Each local hospital gets varietiesNum 0, and its boolean sign and online
                        // states are mapped to the Constans.BooleanFlag values so they match the
                        // integer flags the server sends; a hospital whose getSign() is true
                        // becomes a row whose signFlg is TRUE.getBflag().
                        for (Hospital hot : hospitals) {
                            hosLongVarietiesList.add(new HosLongVarieties(hot.getId(), hot.getFullName(), 0, (hot.getSign()?Constans.BooleanFlag.TRUE.getBflag():Constans.BooleanFlag.FALSE.getBflag()) ,(hot.getOnlineFlg()?Constans.BooleanFlag.TRUE.getBflag():Constans.BooleanFlag.FALSE.getBflag())));
                        }
                        respCallBack.doAfterSuccess(hosLongVarietiesList);

                    }catch (Exception e){
                        e.printStackTrace();
                        // Any failure, including a reply that is not a JSON array or an exception
                        // from HospitalManager, discards the partial list and reports code 0 with
                        // the exception message.
                        respCallBack.doAfterError(0,e.getMessage());
                    }
                }else{
                    List<HosLongVarieties> hosLongVarietiesList = new ArrayList<>();
                    respCallBack.doAfterSuccess(hosLongVarietiesList);
                }
            }
        }, "http://203.0.113.10:8090/api/dm/longPrescriptionProduct/hos/longVarieties",headParameters, CacheMode.NO_CACHE,"productHosLongVarieties",true);
    }

    /**
     * Requests the overall variety count; the reply must be a single JSON object, and a missing
     * varietiesNum yields a count of 0.
     */
    public void getLongVarieties(final HttpRespCallBack<LongVarieties> respCallBack) {
        Map<String,String> headParameters = new HashMap<>();

        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int errorCode, String msg) {
                respCallBack.doAfterError(0,msg);
            }

            @Override
            public void doAfterSuccess( String callBackObjs) {
                if(null!=callBackObjs){
                    try {
                        String callBack = callBackObjs.toString();
                        Log.v("ok_4", callBack);
                        JSONObject object = new JSONObject(callBack);
                        LongVarieties longVarieties = new LongVarieties(object.optInt("varietiesNum"));
                        respCallBack.doAfterSuccess(longVarieties);

                    }catch (Exception e){
                        e.printStackTrace();
                        respCallBack.doAfterError(0,e.getMessage());
                    }
                }else{
                    // A null body counts as success with a count of 0.
                    LongVarieties longVarieties = new LongVarieties(0);
                    respCallBack.doAfterSuccess(longVarieties);
                }
            }
        }, "http://203.0.113.10:8090/api/dm/longPrescriptionProduct/longVarieties",headParameters, CacheMode.NO_CACHE,"productLongVarieties",true);
    }


    /**
     * Requests the per-hospital product list, putting the name argument into the parameter map
     * under the key "name"; a null name goes into the map unchanged.
     */
    public void getSignHosLongList(String name, final HttpRespCallBack<List<SignHosLongList>> respCallBack) {
        Map<String,String> headParameters = new HashMap<>();
        headParameters.put("name",name);
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int errorCode, String msg) {
                respCallBack.doAfterError(0,msg);
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                if(null!=callBackObjs){
                    String object = callBackObjs.toString();
                    Log.v("ok_4", object);
                    try {
                        List<SignHosLongList> longLists = new ArrayList<>();
                        JSONArray array = new JSONArray(object);
                        for(int i=0;i<array.length();i++){
                            JSONObject item = array.getJSONObject(i);
                            // Numeric keys default to 0 and text keys to the empty string when
                            // absent; optDouble returns NaN for a missing or non-numeric price, so
                            // code that formats price may receive NaN.
                            longLists.add(new SignHosLongList(item.optInt("hospitalId"),item.optInt("productId"),item.optInt("type"),item.optInt("virtualFlg"),item.optString("name"),
                                    item.optDouble("price"),item.optString("url"),item.optString("model")));
                        }
                        respCallBack.doAfterSuccess(longLists);
                    }catch (Exception e){
                        Log.e(TAG,e.getMessage(),e);
                        // Unlike the first two methods, a parse failure here also shows the
                        // exception message as a long toast before the error is reported.
                        ToastUtil.toastLongMessage(e.getMessage());
                        respCallBack.doAfterError(0,e.getMessage());
                    }
                }else{
                    List<SignHosLongList> longLists = new ArrayList<>();
                    respCallBack.doAfterSuccess(longLists);
                }
            }
        }, "http://203.0.113.10:8090/api/dm/longPrescriptionProduct/hos/longList",headParameters, CacheMode.NO_CACHE,"productHosLongList",true);
    }


    /**
     * Follows the same request and parsing steps as getSignHosLongList against the general list
     * endpoint; its items carry no hospitalId or virtualFlg, only product fields.
     */
    public void getLongList(String name, final HttpRespCallBack<List<LongList>> respCallBack) {
        Map<String,String> headParameters = new HashMap<>();
        headParameters.put("name",name);
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int errorCode, String msg) {
                respCallBack.doAfterError(0,msg);
            }

            @Override
            public void doAfterSuccess( String callBackObjs) {
                if(null!=callBackObjs){
                    String object = callBackObjs.toString();
                    Log.v("ok_4", object);
                    try {
                        List<LongList> longLists = new ArrayList<>();
                        JSONArray array = new JSONArray(object);
                        for(int i=0;i<array.length();i++){
                            JSONObject item = array.getJSONObject(i);
                            longLists.add(new LongList(item.optInt("productId"),item.optInt("type"),item.optString("name"),
                                    item.optDouble("price"),item.optString("url"),item.optString("model")));
                        }
                        respCallBack.doAfterSuccess(longLists);
                    }catch (Exception e){
                        Log.e(TAG,e.getMessage(),e);
                        ToastUtil.toastLongMessage(e.getMessage());
                        respCallBack.doAfterError(0,e.getMessage());
                    }
                }else{
                    List<LongList> longLists = new ArrayList<>();
                    // A null body again yields an empty list through doAfterSuccess rather than an
                    // error.
                    respCallBack.doAfterSuccess(longLists);
                }
            }
        }, "http://203.0.113.10:8090/api/dm/longPrescriptionProduct/longList",headParameters, CacheMode.NO_CACHE,"productLongList",true);
    }

}
