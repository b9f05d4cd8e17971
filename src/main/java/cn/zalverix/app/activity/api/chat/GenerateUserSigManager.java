/*
 * Fetches the chat SDK app id and the user signature from the backend and keeps them in one shared
 * instance, so later calls can skip the network. loadAppid fetches only the app id. loadUserSign
 * fetches both values and reports completion with a null payload, so callers read getAppid and
 * getUserSign afterwards. clearCache drops only the signature, which forces the next loadUserSign
 * to refetch while the app id survives.
 */
package cn.zalverix.app.activity.api.chat;

import cn.zalverix.app.activity.api.Cacheable;
import cn.zalverix.app.activity.api.HttpRespCallBackAdapter;
import cn.zalverix.app.activity.api.webRequest.WebGetManager;

import com.alibaba.fastjson.JSONObject;

import org.apache.commons.lang3.StringUtils;

import java.net.HttpURLConnection;

public class GenerateUserSigManager implements  Cacheable{
    private static final String TAG = GenerateUserSigManager.class.getSimpleName();

    /**
     * Created lazily by getInstance without synchronization and shared by every caller.
     */
    private static GenerateUserSigManager instance;

    /**
     * 0 means not yet loaded; both load methods treat a non-zero value as part of their cache
     * check.
     */
    private int appid;
    private String userSign;

    private GenerateUserSigManager() {
    }

    public static GenerateUserSigManager getInstance() {
        if (null == instance) {
            instance = new GenerateUserSigManager();
        }
        return instance;
    }

    public int getAppid() {
        return appid;
    }

    public String getUserSign() {
        return userSign;
    }

    @Override
    public void clearCache() {
        // appid is kept, but loadUserSign's cache check needs both values, so its next call goes
        // back to the server.
        userSign = null;
    }

    /**
     * 加载appid
     */
    public void loadAppid(final HttpRespCallBackAdapter<Integer> httpRespCallBack) {
        // A cache hit answers synchronously on the caller's thread, before any request is made.
        if (appid!=0){
            httpRespCallBack.doAfterSuccess(appid);
            return;
        }
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>(){
            @Override
            public void doAfterError(int errorCode, String errorMessage) {
                super.doAfterError(errorCode, errorMessage);
                httpRespCallBack.doAfterError(errorCode,errorMessage);
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                JSONObject jsonObject = JSONObject.parseObject(callBackObjs);
                // getIntValue yields 0 when the key is absent, which leaves appid marked as not
                // loaded so the next call asks again.
                appid = jsonObject.getIntValue("sdkAppId");
                httpRespCallBack.doAfterSuccess(appid);
            }
        }, "http://203.0.113.1:8090/api/tengxun/api/sdkAppId",null);
    }

    /**
     * 加载签名
     */
    public void loadUserSign(String userChatId, final HttpRespCallBackAdapter<String> httpRespCallBack) {
        // Null, empty and whitespace-only ids are all rejected with 400 before any request is
        // sent.
        if (StringUtils.isBlank(userChatId)){
            httpRespCallBack.doAfterError(HttpURLConnection.HTTP_BAD_REQUEST,"参数错误");
            return;
        }
        if (appid!=0&& StringUtils.isNotBlank(userSign)){
            // Success carries null on both the cached and the fetched path, so the result must be
            // read through the getters.
            httpRespCallBack.doAfterSuccess(null);
            return;
        }
        WebGetManager.getInstance().loadData(new HttpRespCallBackAdapter<String>() {
            @Override
            public void doAfterError(int errorCode, String errorMessage) {
                // The transport's own code and message are replaced by 400 and a fixed message.
                httpRespCallBack.doAfterError(HttpURLConnection.HTTP_BAD_REQUEST,"获取签名失败");
            }

            @Override
            public void doAfterSuccess(String callBackObjs) {
                JSONObject jsonObject = JSONObject.parseObject(callBackObjs);
                // Both cached values are overwritten on every successful response.
                appid = jsonObject.getIntValue("sdkAppId");
                userSign = jsonObject.getString("signature");
                httpRespCallBack.doAfterSuccess(null);
            }
        }, "http://203.0.113.1:8090/api/tengxun/api/signature",null );
    }

}
