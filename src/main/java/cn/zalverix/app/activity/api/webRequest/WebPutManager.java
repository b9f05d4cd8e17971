/*
 * Sends HTTP PUT requests through OkGo, with an optional JSON body, and turns the server's JSON
 * reply into calls on a HttpRespCallBack. The short loadData passes NO_CACHE and no key, so the
 * token header is sent. The full loadData sets the headers, cache settings and body, then runs the
 * request. Like the POST manager, a business failure goes to doAfterError. On 401 it marks the
 * first stored user as logged out and leaves the chat service without calling the callback.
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
import com.lzy.okgo.request.PutRequest;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class WebPutManager {

    private static final long DEFAULTCACHETIME = 60 * 1000;

    private static WebPutManager instance;

    //创建会话
    private static DaoSession daoSession1 = MyApplication.getDaoSession();

    //创建数据库操作对象
    private static UserDao userDao = daoSession1.getUserDao();

    private WebPutManager() {
    }

    /**
     * Creates the instance on the first call and returns the same one after that.
     */
    public static WebPutManager getInstance() {
            if (instance == null) {
                instance = new WebPutManager();
            }
            return instance;
        }

    /**
     * Passing null for the token flag still sends the token header, because only false leaves it
     * out.
     */
    public void loadData(final HttpRespCallBack<String> httpRespCallBack, String url, JSONObject objectParam){
        loadData(httpRespCallBack, url,objectParam,CacheMode.NO_CACHE,null,null);

    }
    /**
     * Here the callback is not generic, so it is a raw HttpRespCallBack.
     */
    public void loadData(final HttpRespCallBack httpRespCallBack, String url, JSONObject objectParam, CacheMode mode, String key,Boolean isHaveToken){
        PutRequest tempPutRequest = OkGo.put(url);
        // The token is the auth string's bytes encoded as one-line Base64.
        if(isHaveToken == null || isHaveToken){
            String authorization = GoService.getInstance().getBasicAuthStr(MyApplication.mContext);
            tempPutRequest.headers("token", Base64.encodeToString(authorization.getBytes(),Base64.NO_WRAP));
        }


        if(mode!=null){
            tempPutRequest.cacheMode(mode);
        }

        // A cache key is set without a cache time.
        if(key!=null){
            tempPutRequest.cacheKey(key);
        }

        // A null objectParam sends the PUT with no request body. Otherwise the object is
        // serialized as UTF-8 JSON.
        if(objectParam!=null){
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(JSON, objectParam.toJSONString());
            tempPutRequest.upRequestBody(body);
        }
        tempPutRequest.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                Log.v("putRequest",body);
                try {
                    JSONObject result = JSONObject.parseObject(body);
                    // The code is checked as text, so both 200 and "200" mean success. When there
                    // is no "data" field, the caller receives null.
                    if(result.containsKey("code") && "200".equals(result.getString("code"))){
                        //执行成功
                        if(result.containsKey("data")){
                            httpRespCallBack.doAfterSuccess(result.getString("data"));
                        }else{
                            httpRespCallBack.doAfterSuccess(null);
                        }
                    }else if(result.containsKey("code") && 401 == result.getIntValue("code")){
                        // Only the first user returned is set to "0". Then the chat logout runs
                        // whether or not a user was found.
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
                        // Other codes become error 400 carrying the server's msg, or a default
                        // text if there is none.
                        if(result.containsKey("msg")){
                            ToastUtil.show(result.getString("msg"));
                            httpRespCallBack.doAfterError(400,result.getString("msg"));
                        }else{
                            ToastUtil.show("操作失败");
                            httpRespCallBack.doAfterError(400,"操作失败");
                        }
                    }
                }catch (Exception e){
                    // A parse failure is logged and reported to the caller as an error.
                    e.printStackTrace();
                    if(httpRespCallBack != null)
                        httpRespCallBack.doAfterError(400,"操作失败");
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtil.show("请求失败,请检查网络连接状态");
                // A null callback is tolerated here and on the parse-failure path.
                if(httpRespCallBack != null)
                    httpRespCallBack.doAfterError(400,"请求失败,请检查网络连接状态");
            }
        });
    }

}
