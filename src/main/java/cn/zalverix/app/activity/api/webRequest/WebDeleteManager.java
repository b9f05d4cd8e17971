/*
 * Sends HTTP DELETE requests through OkGo and turns the server's JSON reply into calls on a
 * HttpRespCallBack. delete builds a cache key and hands off to loadData, which adds the token
 * header, cache settings and parameters, then runs the request. The reply handler reads the "code"
 * field and takes one of three paths: success, 401 or other failure. On 401 it marks the first
 * stored user as logged out and leaves the chat service; the callback is not called. All instances
 * share the static UserDao taken from the application's DaoSession.
 */
package cn.zalverix.app.activity.api.webRequest;

import android.util.Base64;
import android.util.Log;

import cn.zalverix.app.activity.api.HttpRespCallBack;
import cn.zalverix.app.activity.chat.helper.TencentHelper;
import cn.zalverix.app.activity.yaoyipatient2.userlogin.UserLoginActivity;
import cn.zalverix.app.application.MyApplication;
import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.greendao.gen.DaoSession;
import cn.zalverix.app.greendao.gen.UserDao;
import cn.zalverix.app.service.http.okgo.GoService;
import cn.zalverix.app.taskDetail.util.ToastUtil;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.DeleteRequest;

import java.util.List;
import java.util.Map;

public class WebDeleteManager {

    /**
     * Cache lifetime in milliseconds: 60 * 1000 = 60000, one minute. It is applied only when a
     * cache key is given.
     */
    private static final long DEFAULTCACHETIME = 60 * 1000;

    private static WebDeleteManager instance;

    //创建会话
    private static DaoSession daoSession1 = MyApplication.getDaoSession();

    //创建数据库操作对象
    private static UserDao userDao = daoSession1.getUserDao();

    private WebDeleteManager() {
    }

    /**
     * Creates the single instance the first time it is asked for, and returns that same object
     * after that.
     */
    public static WebDeleteManager getInstance() {
        if (instance == null) {
            instance = new WebDeleteManager();
        }
        return instance;
    }


    /**
     * The cache key is the url followed by the map's hashCode. For example, url "a/b" with a map
     * hashing to 17 gives "a/b17". Passing null for the token flag means the token header is sent.
     */
    public void delete(final HttpRespCallBack<String> httpRespCallBack, String url, Map<String, String> map){
        String cacheKey = url;
        if(map!=null) cacheKey+=map.hashCode(); //强制获取一次
        loadData(httpRespCallBack, url,map,CacheMode.NO_CACHE,cacheKey, null);

    }
    /**
     * Requests are tagged with the shared manager instance, so every request from this class
     * carries the same OkGo tag.
     */
    public void loadData(final HttpRespCallBack<String> httpRespCallBack, String url, Map<String, String> map, CacheMode mode, String key, Boolean isHaveToken){

        DeleteRequest request = OkGo.<String>delete(url)
                .tag(this);
        // Only an explicit false leaves out the header. Both null and true send it.
        if(isHaveToken == null || isHaveToken){
            String authorization = GoService.getInstance().getBasicAuthStr(MyApplication.mContext);
            // NO_WRAP keeps the Base64 text on one line, with no newline, so it is a valid header
            // value.
            request.headers("token", Base64.encodeToString(authorization.getBytes(),Base64.NO_WRAP));
        }
        if(mode!=null){
            request.cacheMode(mode);
        }
        if(key!=null){
            request.cacheKey(key)
                    .cacheTime(DEFAULTCACHETIME);
        }

        if(map!=null){
            request.params(map);
        }
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                Log.v("ok_4",body);
                try {
                    // A body that is not JSON, or a null result, throws here; the catch below logs
                    // it and reports it to the caller as an error.
                    JSONObject result = JSONObject.parseObject(body);
                    // The code is read as a string, so a numeric 200 and the text "200" both
                    // match.
                    if(result.containsKey("code") && "200".equals(result.getString("code"))){
                        //执行成功
                        if(result.containsKey("data")){
                            httpRespCallBack.doAfterSuccess(result.getString("data"));
                        }else{
                            httpRespCallBack.doAfterSuccess(null);
                        }
                    }else if(result.containsKey("code") && 401 == result.getIntValue("code")){
                        // The first row returned by the query is the one that gets marked as
                        // logged out. With no stored users, only the chat logout runs.
                        List<User> users = userDao.queryBuilder().list();
                        if(users!=null && users.size()>0){
                            //将第一个用户的isLogin设置为0
                            User user = users.get(0);
                            user.setIsLogin("0");
                            userDao.update(user);
                        }
                        //退出腾讯IM
                        TencentHelper.getInstance().logoutTIM(((MyApplication)MyApplication.getInstance()).getCurActivity(), UserLoginActivity.class);
                    }else{
                        // A business failure shows the server's msg, or a default text, and then
                        // reports success with null. Callers get the same result as a success
                        // reply that has no "data".
                        if(result.containsKey("msg")){
                            ToastUtil.show(result.getString("msg"));
                        }else{
                            ToastUtil.show("操作失败");
                        }
                        httpRespCallBack.doAfterSuccess(null);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    httpRespCallBack.doAfterError(400,"操作失败");
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Transport-level failures always reach the caller as error code 400 with a
                // network message.
                super.onError(response);
                httpRespCallBack.doAfterError(400,"请求失败,请检查网络连接状态");
            }
        });
    }

}
