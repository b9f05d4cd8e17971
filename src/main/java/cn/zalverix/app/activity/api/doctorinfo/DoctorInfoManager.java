/*
 * Fetches doctor records over HTTP through WebGetManager and parses each JSON body into DoctorInfo
 * or YoeeTIMFriend objects. Every parsed profile is registered with YoeeFriendshipManager under
 * its chat identifier before the caller's HttpRespCallBack receives the result. One lazily created
 * instance is shared through getInstance. queryAllDoctor is a shortcut into queryDoctorList, while
 * queryDoctor fetches a single doctor from a separate endpoint. Parse failures in either query
 * reach the caller as doAfterError with code 0 and the exception text.
 */
package cn.zalverix.app.activity.api.doctorinfo;

import android.util.Log;

import cn.zalverix.app.activity.api.Cacheable;
import cn.zalverix.app.activity.api.HttpRespCallBack;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.chat.YoeeFriendshipManager;
import cn.zalverix.app.activity.api.doctorinfo.model.DoctorInfo;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.chat.model.YoeeTIMFriend;

import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class DoctorInfoManager implements Cacheable {
    private static final String TAG = "DoctorInfoManager";
    private static DoctorInfoManager instance;
    private List<DoctorInfo> doctorInfoList = new ArrayList<>();

    private DoctorInfoManager() {
    }

    /**
     * Empties the held doctor list, as required by the Cacheable contract.
     */
    @Override
    public void clearCache() {
        doctorInfoList.clear();
    }

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static DoctorInfoManager getInstance() {
        if (instance == null) {
            instance = new DoctorInfoManager();
        }

        return instance;
    }

    /**
     * Passes null for id, page index and page size, so only orgId and a nonblank keywords value
     * can end up in the request.
     */
    public void queryAllDoctor(String orgId, String keywords, final HttpRespCallBack<List<DoctorInfo>> respCallBack) {

        queryDoctorList(null, orgId, keywords, null, null, respCallBack);
    }

    public void queryDoctorList(Integer id,
                                String orgId,
                                String keywords,
                                Integer pageIdex,
                                Integer pageSize,
                                final HttpRespCallBack<List<DoctorInfo>> respCallBack) {
        // A null orgId makes the caller see a short toast and an error callback with code 0.
        if (orgId == null) {
           ToastUtil.toastShortMessage("医院ID不能为空");
           respCallBack.doAfterError(0, "医院ID不能为空");
        }
        // Only non-null arguments become query parameters, and numbers are sent as decimal
        // strings, so pageSize 20 becomes "20".
        Map<String, String> map = new HashMap<>();
        if (id != null) {
            map.put("id", id + "");
        }
        if (orgId != null) {
            map.put("orgId", orgId);
        }
        // StringUtils.isNotBlank leaves out keywords that are null, empty or whitespace only, such
        // as "  ".
        if (StringUtils.isNotBlank(keywords)) {
            map.put("keywords", keywords);
        }
        if (pageIdex != null) {
            map.put("pageIdex", pageIdex +"");
        }
        if (pageSize != null) {
            map.put("pageSize", pageSize+"");
        }

        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                // Transport errors are passed through with their original code and description.
                respCallBack.doAfterError(code, desc);
            }

            @Override
            public void doAfterSuccess(String body) {
                // The body must be a JSON array of objects, each with all eleven listed keys.
                // getInt or getString throws on a missing key, which abandons the whole list and
                // lands in the catch block below.
                List<DoctorInfo> doctorInfos = new ArrayList<>();
                if (body != null) {
                    try {
                        JSONArray results = new JSONArray(body);
                        for (int i = 0; i < results.length(); i++) {
                            JSONObject jsonObject = results.getJSONObject(i);
                            DoctorInfo doctorInfo = new DoctorInfo(jsonObject.getInt("id"),
                                    jsonObject.getString("name"),
                                    jsonObject.getString("title"),
                                    jsonObject.getString("departmentName"),
                                    jsonObject.getString("skills"),
                                    jsonObject.getString("headImg"),
                                    jsonObject.getString("userId"),
                                    jsonObject.getString("orgCode"),
                                    jsonObject.getString("jobNumber"),
                                    jsonObject.getString("sex"),
                                    jsonObject.getString("address")
                            );
                            doctorInfos.add(doctorInfo);

                            // Each doctor is stored as a YoeeTIMFriend keyed by its chat
                            // identifier. Doctors parsed before a failing element stay registered
                            // even though the caller then gets an error.
                            String identifier = doctorInfo.getMychatId();
                            YoeeFriendshipManager.getInstance().addLoadedUserProfiles(identifier, new YoeeTIMFriend(doctorInfo));
                        }
                        // Success is reported only after every element has parsed, and an empty
                        // array yields an empty list.
                        respCallBack.doAfterSuccess(doctorInfos);
                    } catch (Exception e) {
                        Log.e(TAG, "查询医生列表出错", e);
                        respCallBack.doAfterError(0, e.toString());
                    }
                } else {
                    // A null body counts as success with an empty list.
                    respCallBack.doAfterSuccess(doctorInfos);
                }

            }
        }, "http://203.0.113.10:8090/api/his/doctorInfo/page", map);
    }

    /**
     * Puts both doctorCode and orgCode into the query map unconditionally, then parses a single
     * doctor profile from the response.
     */
    public void queryDoctor(String doctorCode, String orgCode, final HttpRespCallBack<YoeeTIMFriend> respCallBack) {
        Map<String, String> map = new HashMap<>();
        map.put("doctorCode", doctorCode);
        map.put("orgCode", orgCode);
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int code, String desc) {
                // Unlike queryDoctorList, this handler replaces the transport error code with 0
                // and keeps only the description.
                respCallBack.doAfterError(0, desc);
            }

            @Override
            public void doAfterSuccess(String body) {
                if (body != null) {
                    try {
                        // The body is one JSON object. name, title, department, address, skills
                        // and userId are required and throw if absent, while headImg and sex fall
                        // back to null through optString.
                        JSONObject results = new JSONObject(body);
                        YoeeTIMFriend tIMUserProfile = new YoeeTIMFriend(results.getString("name"),
                                results.getString("title"), results.getString("department"),
                                results.getString("address"),
                                results.getString("skills"), "3",
                                doctorCode, orgCode,
                                results.optString("headImg", null), results.optString("sex", null),
                                "1",
                                results.getInt("userId"));
                        // The profile is registered in the friendship cache before the success
                        // callback runs, so it is already there when the caller receives it.
                        String identifier = tIMUserProfile.getMyChatId();
                        YoeeFriendshipManager.getInstance().addLoadedUserProfiles(identifier, tIMUserProfile);
                        respCallBack.doAfterSuccess(tIMUserProfile);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A parse failure prints the stack trace and is reported as code 0 with
                        // the exception text.
                        respCallBack.doAfterError(0, e.toString());
                    }
                }

            }
        }, "http://203.0.113.10:8090/api/his/doctorInfo", map);
    }
}
