// Part of the stand-in for the app's backend (stubs/server): not the app's code.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/** One request to the stub server, with the answer shapes the app's callers parse. */
public class Req {

    public final String method;
    public final String path;
    public final String body;
    public final Store store;
    final HttpExchange exchange;
    final Map<String, String> params = new HashMap<>();
    final Map<String, String> pathVars = new HashMap<>();
    String[] procedureArgs = new String[0];
    private JSONObject json;

    Req(HttpExchange exchange, Store store) throws Exception {
        this.exchange = exchange;
        this.store = store;
        method = exchange.getRequestMethod();
        path = exchange.getRequestURI().getPath();
        body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        parseForm(exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(body);
        }
    }

    private void parseForm(String form) throws Exception {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** The JSON body (an empty object when the body is not a JSON object). */
    public JSONObject json() {
        if (json == null) {
            String b = body.trim();
            json = b.startsWith("{") ? JSON.parseObject(b) : new JSONObject();
        }
        return json;
    }

    /** A query or form parameter, else a field of the JSON body, else null. */
    public String param(String name) {
        String v = params.get(name);
        return v != null ? v : json().getString(name);
    }

    /** A {name} part of the route's path. */
    public String pathVar(String name) {
        return pathVars.get(name);
    }

    /** The i-th argument after the procedure id of a gateway call "Rxxxxxxx|a|b". */
    public String arg(int i) {
        return i < procedureArgs.length ? procedureArgs[i] : null;
    }

    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /**
     * The logged-in user: the "token" header is Base64 of a text holding a token that login
     * issued (how the app builds that text is left open: the token is looked for inside it).
     */
    public JSONObject user() {
        String header = header("token");
        if (header == null) {
            return null;
        }
        String text;
        try {
            text = new String(Base64.getDecoder().decode(header.trim()), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            text = header;
        }
        for (String part : text.split("[^0-9A-Za-z]+")) {
            JSONObject u = store.userOfToken(part);
            if (u != null) {
                return u;
            }
        }
        return null;
    }

    /** REST success: {"code":"200","msg":"成功","data":data}. */
    public static JSONObject ok(Object data) {
        JSONObject r = new JSONObject(true);
        r.put("code", "200");
        r.put("msg", "成功");
        r.put("data", data);
        return r;
    }

    /** REST failure; the app shows msg as a toast. */
    public static JSONObject fail(String msg) {
        JSONObject r = new JSONObject(true);
        r.put("code", "500");
        r.put("msg", msg);
        return r;
    }

    /** REST "not logged in": the app logs out and opens the login. */
    public static JSONObject unauthorized() {
        JSONObject r = new JSONObject(true);
        r.put("code", "401");
        r.put("msg", "未登录");
        return r;
    }

    /** Gateway success: {"code":1,"results":results}. */
    public static JSONObject results(Object results) {
        JSONObject r = new JSONObject(true);
        r.put("code", 1);
        r.put("results", results);
        return r;
    }

    /** Gateway failure: {"code":0,"errorMsg":msg}. */
    public static JSONObject error(String msg) {
        JSONObject r = new JSONObject(true);
        r.put("code", 0);
        r.put("errorMsg", msg);
        return r;
    }
}
