/*
 * Turns an HTTP response into its body string for OkGo callbacks. When the body is a JSON object
 * whose code field is 9999, it first sends an ordered REPEAT_LOGIN_ACTION broadcast through the
 * application, then returns the string. The class is abstract, so it is used through subclasses.
 */
package cn.zalverix.app.util.box;

import android.content.Intent;
import android.util.Log;

import cn.zalverix.app.application.MyApplication;

import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.convert.StringConvert;

import okhttp3.Response;

import org.json.JSONObject;

/**
 * 返回码为9999时发送重新登录广播
 */

public abstract class MyStringCallBack extends AbsCallback<String> {
    private StringConvert convert = new StringConvert();

    public MyStringCallBack() {
    }

    @Override public String convertResponse(Response response) throws Throwable {
        String s = convert.convertResponse(response);
        Log.v("myStringCallBack", s);

        // A body that is not a JSON object throws JSONException here, which ends the conversion.
        JSONObject object = new JSONObject(s);
        if (object.has("code") && 9999 == object.getInt("code")) {
            Intent intent = new Intent("REPEAT_LOGIN_ACTION");
            MyApplication.getInstance().sendOrderedBroadcast(intent, null);
        }

        response.close();

        return s;
    }
}
