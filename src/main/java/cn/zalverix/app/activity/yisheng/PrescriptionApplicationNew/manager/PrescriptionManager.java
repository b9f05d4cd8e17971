/*
 * Fetches one page of prescription applications and merges it into the caller's list. The request
 * sends current=pageNo and size=10, plus status when that value is set. On success, page 1 first
 * empties the list, and then each element of the JSON array is mapped into a
 * PerscriptionApplication and appended. On error the list is left untouched. In both cases the
 * adapter is notified, so the view redraws from the same list object.
 */
package cn.zalverix.app.activity.yisheng.PrescriptionApplicationNew.manager;

import android.content.Context;

import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.yisheng.PrescriptionApplicationNew.adapter.PrescriptionAdapter;
import cn.zalverix.app.activity.yisheng.entity.PerscriptionApplication;
import cn.zalverix.app.util.view.SwipeRefreshView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PrescriptionManager {
    public static void search(Integer status, Integer pageNo, Context context, List<PerscriptionApplication> perscriptionApplications, SwipeRefreshView pushRecipeList, PrescriptionAdapter adapter){
        Map<String, String> map = new HashMap<>();
        // Both null and 0 mean no status filter. For example, status 3 sends "3", while status 0
        // sends no status parameter.
        if (status!= null) {
            if (status != 0) {
                map.put("status", String.valueOf(status));
            }
        }

        map.put("current", String.valueOf(pageNo));
        map.put("size", "10");

        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int errorCode, String msg) {

                adapter.notifyDataSetChanged();
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                try {

                    // The list is cleared when the response arrives, not before the request, so
                    // the old rows stay on screen until page 1 replaces them.
                    if(pageNo==1){
                        perscriptionApplications.clear();
                    }
                    // The body must be a JSON array of records. Any exception below is caught, and
                    // the records added before it stay in the list.
                    JSONArray array = JSONArray.parseArray(callBackObjs);

                    for (int i = 0; i < array.size(); i++){
                        JSONObject jsonObject = array.getJSONObject(i);
                        PerscriptionApplication perscriptionApplication =new PerscriptionApplication();
                        // Integer.valueOf throws on a missing or non-numeric age, which ends the
                        // loop at that record.
                        perscriptionApplication.setAge(Integer.valueOf(jsonObject.getString("age")));
                        perscriptionApplication.setCode(jsonObject.getString("presNo"));
                        perscriptionApplication.setDiagnosis(jsonObject.getString("diagName"));
                        perscriptionApplication.setName(jsonObject.getString("patientName"));
                        perscriptionApplication.setSex(jsonObject.getString("sex"));
                        perscriptionApplication.setStatus(jsonObject.getString("status"));
                        perscriptionApplication.setTime(jsonObject.getString("createTime"));
                        perscriptionApplication.setMedicineType(jsonObject.getString("medticineType"));
                        perscriptionApplication.setId(jsonObject.getString("id"));
                        perscriptionApplications.add(perscriptionApplication);
                    }
                    // Only a full page of 10 records turns off the loading and refreshing
                    // indicators. A page of 7 records leaves them as they are.
                    if (array.size() == 10) {
                        pushRecipeList.setLoading(false);
                        pushRecipeList.setRefreshing(false);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                // This call runs even after an exception, so any partially filled list is still
                // drawn.
                adapter.notifyDataSetChanged();
            }
        },"http://203.0.113.10:8090/api/pd/order/hospital/page",map);
    }

}
