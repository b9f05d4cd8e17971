// Stands in for com.lzy.okgo.convert.StringConvert (OkGo 3, not on Maven Central): reads an
// okhttp3 response body as a string.
package com.lzy.okgo.convert;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class StringConvert {
    public String convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        return body == null ? null : body.string();
    }
}
