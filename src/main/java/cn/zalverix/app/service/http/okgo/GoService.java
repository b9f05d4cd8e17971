/*
 * Builds OkGo POST requests and the account-and-token string used for authorization, reading the
 * current user from DBService. getInstance creates one shared instance on its first call.
 */
package cn.zalverix.app.service.http.okgo;

import android.content.Context;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.PostRequest;

import cn.zalverix.app.domain.greendao.User;
import cn.zalverix.app.service.db.DBService;

/**
 * OkGo 请求入口
 */
public class GoService {

    private static GoService instance;

    public static GoService getInstance() {
        if (instance == null) {
            instance = new GoService();
        }
        return instance;
    }

    /**
     * 旧网关(/app_patient/photo/...)的 POST 请求，调用方再加参数 "p" 并执行
     */
    public PostRequest<String> postGoRequest(Context context, String url, CacheMode mode, String cacheKey) {
        // Tagging with the context groups the request under that object in OkGo, so requests tied
        // to it can be cancelled together.
        return OkGo.<String>post(url).tag(context).cacheMode(mode).cacheKey(cacheKey);
    }

    /**
     * "帐号:登录令牌"，Web*Manager 把它 Base64 后放进请求头 token；未登录时为空串
     */
    public String getBasicAuthStr(Context context) {
        User user = DBService.getUser();
        if (user == null || user.getAccess_token() == null) {
            return "";
        }
        // For example, username u1 and token t1 give "u1:t1"; a null username with a token would
        // give "null:t1".
        return user.getUsername() + ":" + user.getAccess_token();
    }
}
