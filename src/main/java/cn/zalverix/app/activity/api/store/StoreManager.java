/*
 * Fetches one page of stores from the server and turns the JSON reply into StoreModel objects,
 * each with a distance label from a given position. getStoreByPage builds a query map and hands it
 * to WebGetManager with storeList as the URL. The anonymous adapter then either forwards the error
 * or parses the string reply before calling the caller's callback. The only shared state is the
 * lazily created instance returned by getInstance.
 */
package cn.zalverix.app.activity.api.store;

import cn.zalverix.app.activity.api.HttpRespCallBack;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.store.model.StoreModel;
import cn.zalverix.app.activity.api.webRequest.RequestUrls;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.lzy.okgo.cache.CacheMode;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class StoreManager {
    private static StoreManager storeManager = null;
    private final static String TAG = StoreManager.class.getSimpleName();

    private StoreManager() {
    }

    public static StoreManager getInstance() {
        if (storeManager == null) {
            storeManager = new StoreManager();
        }
        return storeManager;
    }


    /**
     * Blank storeId or keywords and null paging values are left out of the query entirely rather
     * than sent empty; the page index travels under the key pageIdex.
     */
    public void getStoreByPage(final LatLng curPosition, final String storeId, final String keywords, final Integer pageIdex,
                               final Integer pageSize,
                               final HttpRespCallBack<List<StoreModel>> respCallBack) {
        Map<String, String> map = new HashMap<>();
        if (StringUtils.isNotBlank(storeId)) {
            map.put("storeId", storeId);
        }
        if (StringUtils.isNotBlank(keywords)) {
            map.put("keywords", keywords);
        }
        if (pageIdex != null) {
            map.put("pageIdex", "" + pageIdex);
        }
        if (pageSize != null) {
            map.put("pageSize", "" + pageSize);
        }

        // The cache key is built from the map's hashCode, so identical parameter sets share one
        // cache entry; with REQUEST_FAILED_READ_CACHE, OkGo goes to the network first and falls
        // back to that entry only when the request fails.
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter() {
            @Override
            public void doAfterError(int code, String desc) {
                respCallBack.doAfterError(code, desc);
            }

            @Override
            public void doAfterSuccess(Object callBackObjs) {
                List<StoreModel> rtns = new ArrayList<>();
                // A reply that is not a String skips parsing, so the callback still receives an
                // empty list instead of an error.
                if (callBackObjs instanceof String) {
                    String respData = (String) callBackObjs;
                    JSONArray jsonArray = JSONArray.parseArray(respData);
                    StoreModel storeModel;
                    JSONObject jsonObject;
                    for (int i = 0; i < jsonArray.size(); i++) {
                        jsonObject = jsonArray.getJSONObject(i);
                        storeModel = new StoreModel();
                        storeModel.setId(jsonObject.getInteger("id"));
                        storeModel.setName(jsonObject.getString("name"));
                        storeModel.setAdrr(jsonObject.getString("adrr"));
                        storeModel.setLatitude(jsonObject.getBigDecimal("latitude"));
                        storeModel.setLongitude(jsonObject.getBigDecimal("longitude"));
                        storeModel.setVarietyNum(jsonObject.getInteger("varietyNum"));
                        // Distance needs both the caller's position and the store's coordinates;
                        // if any of them is missing, the label is the fixed string 0.00km.
                        if (curPosition != null && storeModel.getLatitude() != null && storeModel.getLongitude() != null) {
                            LatLng latLng2 = new LatLng(storeModel.getLatitude().doubleValue(), storeModel.getLongitude().doubleValue());
                            // straight-line distance, converted from metres to kilometres
                            float qianmifload = AMapUtils.calculateLineDistance(curPosition, latLng2) / 1000;
                            // Rounds kilometres to two places, half up: for example, 1234 m
                            // becomes 1.234 and then 1.23km.
                            storeModel.setLength(new BigDecimal(qianmifload).setScale(2, RoundingMode.HALF_UP).toString() + "km");
                        } else {
                            storeModel.setLength("0.00" + "km");
                        }
                        rtns.add(storeModel);
                    }
                }
                respCallBack.doAfterSuccess(rtns);
            }
        }, RequestUrls.storeList, map, CacheMode.REQUEST_FAILED_READ_CACHE, "getStoreByPage" + map.hashCode(), null);
    }
}
