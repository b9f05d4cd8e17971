/*
 * Keeps an in-memory map of chat contact profiles keyed by chat id, filled from backend lookups
 * and from signed-patient searches. getUserProfile answers from the map and can fall through to
 * loadUserProfile and getUserByChatId. getUserByChatId turns the response into one of three
 * YoeeTIMFriend shapes (patient, doctor or pharmacist) and stores it under the profile's own
 * getMyChatId before calling back. querySignPatients also seeds the map with every patient it
 * returns. getDeftHeadImg picks a fallback avatar from the sex field, and clearCache empties the
 * map.
 */
package cn.zalverix.app.activity.api.chat;

import android.util.Log;

import cn.zalverix.app.activity.R;
import cn.zalverix.app.activity.api.Cacheable;
import cn.zalverix.app.activity.api.HttpRespCallBack;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.RequestUrls;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;
import cn.zalverix.app.activity.chat.model.YoeeTIMFriend;

import com.alibaba.fastjson.JSONObject;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;

public class YoeeFriendshipManager implements Cacheable {

    private static final String TAG = "YoeeFriendshipManager";

    /**
     * 缓存已加载的用户资料
     */
    private Map<String, YoeeTIMFriend> loadedUserProfiles = new HashMap<>();

    /**
     * Holder-class singleton: the JVM initializes the holder on first access, so the instance is
     * created lazily and exactly once.
     */
    public static YoeeFriendshipManager getInstance() {
        return YoeeTIMFriendshipManagerHolder.yoeeTIMFriendshipManager;
    }

    private YoeeFriendshipManager() {
    }

    @Override
    public void clearCache() {

        // Only the map is emptied; profile objects already handed to callers stay with them.
        loadedUserProfiles.clear();
    }

    public void updateUserImg(String myChatId){
        // Blank ids and ids that are not cached are ignored. updateFaceUrl changes the cached
        // object in place, so every holder of that object sees the change.
        if (StringUtils.isBlank(myChatId)){
            return;
        }
        YoeeTIMFriend profile = loadedUserProfiles.get(myChatId);
        if (profile != null) {
            profile.updateFaceUrl();
        }
    }

    public void addLoadedUserProfiles(String myChatId,YoeeTIMFriend profile){
        // No null checks; an existing entry for the same id is replaced.
        loadedUserProfiles.put(myChatId, profile);
    }

    /**
     * 延迟加载的单例持有类
     */
    private static class YoeeTIMFriendshipManagerHolder {
        private static final YoeeFriendshipManager yoeeTIMFriendshipManager = new YoeeFriendshipManager();
    }

    public int getDeftHeadImg(YoeeTIMFriend profile) {
        // Male is the default. Only a sex string that contains 女 anywhere selects the female
        // image, so a null profile, a null sex or any other value keeps the male image.
        int res = R.drawable.default_male;
        if (profile != null) {
            String sex = profile.getSex();
            if (sex != null) {
                if (sex.contains("女")) {
                    res = R.drawable.default_female;
                }
            }
        }
        return res;
    }

    /**
     * Same rule as the YoeeTIMFriend overload, applied to a ContactItemBean.
     */
    public int getDeftHeadImg(ContactItemBean profile) {
        int res = R.drawable.default_male;
        if (profile != null) {
            String sex = profile.getSex();
            if (sex != null) {
                if (sex.contains("女")) {
                    res = R.drawable.default_female;
                }
            }
        }
        return res;
    }

    /**
     * 获取缓存的用户资料
     *
     * @param remoteLoadIfNull 无缓存资料时，是否从后台拉取
     */
    public YoeeTIMFriend getUserProfile(final String myChatId, boolean remoteLoadIfNull, final HttpRespCallBack<YoeeTIMFriend> respCallBack) {
        YoeeTIMFriend profile = null;
        // A null id gets 400 when a callback is given; blank strings are not rejected here.
        if (myChatId == null) {
            if (respCallBack != null) {
                respCallBack.doAfterError(HttpURLConnection.HTTP_BAD_REQUEST, "参数错误");
            }
            return null;
        }
        // These two ids are answered with success(null) and are never fetched or cached.
        if ("xufangApply".equals(myChatId) ||
                "signApply".equals(myChatId)){
            if (respCallBack!=null){
                respCallBack.doAfterSuccess(null);
            }
            return null;
        }
        profile = loadedUserProfiles.get(myChatId);
        // A cache hit calls back synchronously, before this method returns the same profile.
        if (profile != null && respCallBack != null) {
            respCallBack.doAfterSuccess(profile);
        }
        // On a miss with remoteLoadIfNull false, the method returns null and never invokes the
        // callback. With true, it returns null now and the callback fires later.
        if (remoteLoadIfNull && profile == null) {
            //加载后台数据
            loadUserProfile(myChatId, new HttpRespCallBackAdapter<YoeeTIMFriend>(){

                @Override
                public void doAfterError(int errorCode, String errorMessage) {
                    if (respCallBack != null) {
                        respCallBack.doAfterError(errorCode, errorMessage);
                    }
                }

                @Override
                public void doAfterSuccess(YoeeTIMFriend callBackObjs) {
                    if (respCallBack != null) {
                        // The profile is read back from the map by the requested id.
                        // getUserByChatId stores it under the parsed profile's getMyChatId, so the
                        // fresh profile comes back only when the two ids match.
                        respCallBack.doAfterSuccess(loadedUserProfiles.get(myChatId));
                    }
                }
            });
        }
        return profile;
    }

    /**
     * 加载用户资料
     */
    public void loadUserProfile(final String myChatId, final HttpRespCallBack<YoeeTIMFriend> respCallBack) {
        // Unlike getUserProfile, respCallBack must be non-null here.
        if (myChatId == null) {
            respCallBack.doAfterError(HttpURLConnection.HTTP_BAD_REQUEST, "调用错误缺少参数");
            return;
        }
        getUserByChatId(myChatId,respCallBack);

    }

    private void getUserByChatId(final String chatId, final HttpRespCallBack<YoeeTIMFriend> respCallBack) {
        // The guard is repeated because loadUserProfile can reach this method without passing
        // through getUserProfile.
        if ("xufangApply".equals(chatId) ||
                "signApply".equals(chatId)){
            respCallBack.doAfterSuccess(null);
            return;
        }
        // chatId goes both into the parameters and into RequestUrls.getUserInfoByChatId.
        Map<String, String> params = new HashMap<>();
        params.put("chatId",chatId);
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int errorCode, String errorMessage) {
                Log.v("getUserByChatId", errorMessage);
                // A toast is shown as well as reporting the error; the code becomes 400 but the
                // server message is kept.
                ToastUtil.toastShortMessage("网络异常，请稍候再试");
                respCallBack.doAfterError(HttpURLConnection.HTTP_BAD_REQUEST, errorMessage);
            }

            @Override
            public void doAfterSuccess(String body) {
                // When the body is null, respCallBack is never invoked.
                if (body != null) {
                    Log.v("getUserByChatId", body);
                    YoeeTIMFriend yoeeTIMFriend = null;
                    JSONObject tempJson = JSONObject.parseObject(body);
                    // A missing accountType reads as 0. A missing type reads as null and becomes
                    // the string "null", which matches neither doctor nor pharmacist.
                    int accountType = tempJson.getIntValue("accountType");
                    Integer type  = tempJson.getInteger("type");
                    String userAccountType = accountType + "";
                    // accountType 1 builds a patient from the signPatient object.
                    if ("1".equals(userAccountType)) {
                        JSONObject temp = tempJson.getJSONObject("signPatient");
                        yoeeTIMFriend = new YoeeTIMFriend(
                                temp.getInteger("userId"),
                                temp.getString("name"),
                                temp.getString("sex"),
                                temp.getString("age"),
                                temp.getString("address"),
                                temp.getString("medicalHistory"),
                                temp.getString("surgicalHistory"),
                                temp.getString("allergicHistory"),
                                temp.getString("cardId"),
                                userAccountType,
                                temp.getString("headImg"),
                                null
                        );
                    }else {
                        String userType = type+"";
                        // accountType 3 selects a doctor (type 1, doctorInfo) or a pharmacist
                        // (type 2, pharmacistInfo), each through a different constructor overload.
                        // For example, accountType 3 with type 2 reads pharmacistInfo.
                        if ("3".equals(userAccountType) && "1".equals(userType)){//医生
                            JSONObject temp = tempJson.getJSONObject("doctorInfo");
                            yoeeTIMFriend = new YoeeTIMFriend(
                                    temp.getString("name"),
                                    temp.getString("title"),
                                    temp.getString("department"),
                                    temp.getString("address"),
                                    temp.getString("skills"),

                                    userAccountType,
                                    temp.getString("doctorCode"),
                                    temp.getString("orgCode"),
                                    temp.getString("headImg"),
                                    temp.getString("sex"),
                                    userType,
                                    temp.getInteger("userId")
                            );
                        }else if ("3".equals(userAccountType) && "2".equals(userType)) {//药剂师
                            JSONObject temp = tempJson.getJSONObject("pharmacistInfo");
                            yoeeTIMFriend = new YoeeTIMFriend(
                                    temp.getInteger("userId"),
                                    temp.getString("name"),
                                    userAccountType,
                                    temp.getString("headImg"),
                                    userType,
                                    temp.getString("sex")
                            );
                        }
                    }
                    // Any other combination, such as accountType 2, is reported as success(null)
                    // and nothing is cached.
                    if (yoeeTIMFriend == null){
                        respCallBack.doAfterSuccess(null);
                        return;
                    }
                    // The cache key comes from the parsed profile, not from the chatId that was
                    // requested.
                    String myChatId = yoeeTIMFriend.getMyChatId();
                    loadedUserProfiles.put(myChatId, yoeeTIMFriend);
                    respCallBack.doAfterSuccess(yoeeTIMFriend);
                }
            }
        }, RequestUrls.getUserInfoByChatId(chatId), params);
    }

    /**
     * 查询签约患者
     */
    public void querySignPatients(String doctorCode,String orgCode,String patName,String cardId,
            final HttpRespCallBack<List<YoeeTIMFriend>> respCallBack) {
        String urlString = doctorCode + orgCode + patName + cardId;
        Map<String, String> params = new HashMap<>();
        params.put("doctorCode", doctorCode);
        params.put("orgCode", orgCode);
        // The patient name is sent under the key PName.
        params.put("PName", patName);
        params.put("cardId", cardId);
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int errorCode, String errorMessage) {
                Log.v("querySignPatients", errorMessage);
                ToastUtil.toastShortMessage("网络异常，请稍候再试");
                // The server code and message are replaced by 0 and a fixed message.
                respCallBack.doAfterError(0, "网络异常，请稍候再试");
            }

            @Override
            public void doAfterSuccess(String body) {
                if (body != null) {
                    Log.v("querySignPatients", body);
                    try {
                        List<YoeeTIMFriend> patientList = new ArrayList<>();
                        // This path uses org.json, whose getInt and getString throw JSONException
                        // on a missing key. headImg uses optString, so a missing image gives null
                        // instead of an exception.
                        JSONArray jsonArray = new JSONArray(body);
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                org.json.JSONObject tempJson = jsonArray.getJSONObject(i);
                                // The account type is fixed at "1", the same value the patient
                                // branch of getUserByChatId uses.
                                YoeeTIMFriend yoeeTIMFriend = new YoeeTIMFriend(
                                        tempJson.getInt("userId"),
                                        tempJson.getString("name"),
                                        tempJson.getString("sex"),
                                        tempJson.getString("age"),
                                        tempJson.getString("address"),
                                        tempJson.getString("medicalHistory"),
                                        tempJson.getString("surgicalHistory"),
                                        tempJson.getString("allergicHistory"),
                                        tempJson.getString("cardId"),
                                        "1",
                                        tempJson.optString("headImg", null),
                                        null
                                );
                                patientList.add(yoeeTIMFriend);
                                String myChatId = yoeeTIMFriend.getMyChatId();
                                // Every returned patient is cached, replacing any earlier entry
                                // with the same chat id. Later getUserProfile calls for these
                                // patients then need no request.
                                loadedUserProfiles.put(myChatId, yoeeTIMFriend);
                            }
                        }
                        // An empty array produces an empty list, not null.
                        respCallBack.doAfterSuccess(patientList);
                    } catch (JSONException e) {
                        // One entry with a missing required field fails the whole list, but
                        // entries parsed before it remain cached.
                        Log.e(TAG, "查询签约患者列表出错", e);
                        respCallBack.doAfterError(0, "查询签约患者列表出错");
                    }
                } else {
                    // A null body reports success(null), which is distinct from the empty list
                    // given for an empty array.
                    respCallBack.doAfterSuccess(null);
                }
            }
        }, "http://203.0.113.1:8090/api/his/doctorInfo/signPatient", params);
    }

}
