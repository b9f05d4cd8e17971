/*
 * Sends HTTP GET requests through OkGo and turns the server's JSON reply into calls on a
 * HttpRespCallBack. The short loadData builds a cache key and chooses the mode that reads the
 * cache when the request fails. The full loadData adds the token header, cache settings and query
 * parameters, then runs the request. Replies from the cache go through the same handler as replies
 * from the network. On 401 it marks the first stored user as logged out and leaves the chat
 * service without calling the callback.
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
import com.lzy.okgo.request.GetRequest;

import java.util.List;
import java.util.Map;

public class WebGetManager {

    /**
     * Cache entries live for 60 * 1000 ms, one minute. This is set only when a cache key is given.
     */
    private static final long DEFAULTCACHETIME = 60 * 1000;

    private static WebGetManager instance;

    //创建会话
    private static DaoSession daoSession1 = MyApplication.getDaoSession();

    //创建数据库操作对象
    private static UserDao userDao = daoSession1.getUserDao();

    public static WebGetManager getInstance() {
            if (instance == null) {
                instance = new WebGetManager();
            }
            return instance;
        }

    /**
     * The key is the url plus the map's hashCode, so different parameter maps get separate cache
     * entries. For example, "a/b" with hash 17 gives "a/b17".
     */
    public void loadData(final HttpRespCallBack<String> httpRespCallBack, String url, Map<String, String> map){
        String cacheKey = url;
        if(map!=null) cacheKey+=map.hashCode(); //强制获取一次
        // REQUEST_FAILED_READ_CACHE returns a stored reply for the same key only when the network
        // request fails.
        loadData(httpRespCallBack, url,map,CacheMode.REQUEST_FAILED_READ_CACHE,cacheKey, null);

    }
    public void loadData(final HttpRespCallBack httpRespCallBack, String url, Map<String, String> map, CacheMode mode, String key, Boolean isHaveToken){

        GetRequest request = OkGo.<String>get(url)
                .tag(this);
        // The header is added unless isHaveToken is explicitly false. It holds the Base64 form of
        // the auth string on a single line.
        if(isHaveToken == null || isHaveToken){
            String authorization = GoService.getInstance().getBasicAuthStr(MyApplication.mContext);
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
                    JSONObject result = JSONObject.parseObject(body);
                    // The code is compared as text, so the numbers 200 and "200" are both
                    // accepted.
                    if(result.containsKey("code") && "200".equals(result.getString("code"))){
                        //执行成功
                        if(result.containsKey("data")){
                            httpRespCallBack.doAfterSuccess(result.getString("data"));
                        }else{
                            httpRespCallBack.doAfterSuccess(null);
                        }
                    }else if(result.containsKey("code") && 401 == result.getIntValue("code")){
                        // Only the first stored user is set to "0". The chat logout that follows
                        // runs even when the table is empty.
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
                        if(result.containsKey("msg")){
                            ToastUtil.show(result.getString("msg"));
                        }else{
                            ToastUtil.show("操作失败");
                        }
                        // Business failures toast a message and then report success with null, not
                        // an error.
                        httpRespCallBack.doAfterSuccess(null);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    // The parse-failure path shows a toast itself and also tells the callback,
                    // which may be null here.
                    ToastUtil.show("服务异常，请稍候再试");
                    if(httpRespCallBack != null)
                        httpRespCallBack.doAfterError(400,"服务异常，请稍候再试");
                }
            }

            // A cached reply is passed to onSuccess, so it is parsed and routed exactly like a
            // fresh one.
            @Override
            public void onCacheSuccess(Response<String> response) {
                super.onCacheSuccess(response);
                onSuccess(response);
            }

            // A network failure shows a toast and reports error 400, but only if a callback was
            // given.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                ToastUtil.show("请求失败,请检查网络连接状态");
                if(httpRespCallBack != null)
                    httpRespCallBack.doAfterError(400,"请求失败,请检查网络连接状态");
            }
        });
    }

}
