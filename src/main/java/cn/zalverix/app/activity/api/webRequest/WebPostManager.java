/*
 * Sends HTTP POST requests with a JSON body through OkGo and turns the server's JSON reply into
 * calls on a HttpRespCallBack. post always asks for the token header and no caching, then hands
 * off to loadData. loadData serializes the parameter object as the request body and runs the
 * request. Unlike the GET and DELETE managers, a business failure here goes to doAfterError.
 * Upload progress is passed on to the callback. On 401 it marks the first stored user as logged
 * out and leaves the chat service without calling the callback.
 */
package cn.zalverix.app.activity.api.webRequest;

import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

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
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class WebPostManager {

    /**
     * Log tag built from the class's simple name.
     */
    private static final String TAG = WebPostManager.class.getSimpleName();

    private static WebPostManager instance;


    //创建会话
    private static DaoSession daoSession1 = MyApplication.getDaoSession();

    //创建数据库操作对象
    private static UserDao userDao = daoSession1.getUserDao();

    private WebPostManager() {
    }

    public static WebPostManager getInstance() {
        if (instance == null) {
            instance = new WebPostManager();
        }
        return instance;
    }

    /**
     * Always sends the token, uses NO_CACHE and sets no cache key.
     */
    public void post(final HttpRespCallBack<String> httpRespCallBack, String url, JSONObject objectParam){
        loadData(httpRespCallBack, url,objectParam,CacheMode.NO_CACHE,null, true);

    }

    /**
     * objectParam must not be null, because its toJSONString is called with no check. A cache key,
     * when given, is set with no cache time, unlike in the GET manager.
     */
    public void loadData(final HttpRespCallBack<String> httpRespCallBack, String url, JSONObject objectParam, CacheMode mode, String key,Boolean isHaveToken){
        PostRequest<String> tempPost = OkGo.post(url);
        // Null and true both add the token header. Only false leaves it out.
        if(isHaveToken == null || isHaveToken){
            String authorization = GoService.getInstance().getBasicAuthStr(MyApplication.mContext);
            tempPost.headers("token", Base64.encodeToString(authorization.getBytes(),Base64.NO_WRAP));
        }
        if(mode!=null){
            tempPost.cacheMode(mode);
        }

        if(key!=null){
            tempPost.cacheKey(key);
        }

        // The body is sent as UTF-8 JSON text made from the whole parameter object.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, objectParam.toJSONString());

        tempPost.upRequestBody(body)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.v("ok_4",body);
                        try {
                            JSONObject result = JSONObject.parseObject(body);
                            // The code is compared as a string, so a numeric 200 in the reply also
                            // matches.
                            if(result.containsKey("code") && "200".equals(result.getString("code"))){
                                //执行成功
                                if(result.containsKey("data")){
                                    httpRespCallBack.doAfterSuccess(result.getString("data"));
                                }else{
                                    httpRespCallBack.doAfterSuccess(null);
                                }
                            }else if(result.containsKey("code") && 401 == result.getIntValue("code")){
                                //未授权
                                List<User> users = userDao.queryBuilder().list();
                                // Only the first row from the query is marked as logged out. After
                                // that the chat logout sends the user to the login screen.
                                if(users!=null && users.size()>0){
                                    //将第一个用户的isLogin设置为0
                                    User user = users.get(0);
                                    user.setIsLogin("0");
                                    userDao.update(user);
                                }
                                //退出腾讯IM
                                TencentHelper.getInstance().logoutTIM(((MyApplication)MyApplication.getInstance()).getCurActivity(), UserLoginActivity.class);
                            }else{
                                // Any code other than 200 or 401 becomes error 400 carrying the
                                // server's msg, or a default text if there is none.
                                if(result.containsKey("msg")){
                                    ToastUtil.show(result.getString("msg"));
                                    httpRespCallBack.doAfterError(400,result.getString("msg"));
                                }else{
                                    ToastUtil.show("操作失败");
                                    httpRespCallBack.doAfterError(400,"操作失败");
                                }
                            }
                        }catch (Exception e){
                            // Parse failures are logged with their stack trace, shown as a toast
                            // and reported as error 400.
                            Log.v(TAG, e.getMessage(),e);
                            ToastUtil.show("服务异常，请稍候再试");
                            httpRespCallBack.doAfterError(400,"服务异常，请稍候再试");
                        }
                    }

                    // On a network failure the message is shown with a plain Android Toast and
                    // reported to the callback as error 400.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // getException() is assumed non-null on error; its message may be null,
                        // so it is converted to a string before logging.
                        Log.v(TAG, String.valueOf(response.getException().getMessage()));
                        Toast.makeText(MyApplication.mContext,"网络异常，请稍候再试",Toast.LENGTH_SHORT).show();
                        httpRespCallBack.doAfterError(400,"网络异常，请稍候再试");
                    }

                    // Each progress update from OkGo is passed unchanged to the callback while the
                    // body uploads.
                    @Override
                    public void uploadProgress(Progress progress) {
                        super.uploadProgress(progress);
                        httpRespCallBack.uploadProgress(progress);
                    }
                });

    }

}
