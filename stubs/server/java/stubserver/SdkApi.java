// Part of the stand-in for the app's backend (stubs/server): not the app's code.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.UUID;

/**
 * The prescription SDK module com.sdk.cfwl (its RequestUrlMap.BaseUrl, paths under /main/): sdk
 * login of a host's user, doctor registration, the upload token, the order list, an order's
 * items, decoding a scanned code into its order, handing an order out, and the user's addresses.
 * Every answer is {"code":1,"msg":...,"data":...} (code 1 = success, as the module's screens read
 * it; the address screens read 200).
 */
class SdkApi {

    static void register(StubServer s) {
        // SDKUtils.init: {appkey, appid, appUserID} -> {token, docker:{empID}}
        s.route("POST", "/main/login/app_user_id", r -> {
            JSONObject app = r.store.find("sdkApps", "appkey", r.param("appkey"));
            if (app == null || !app.getString("appid").equals(r.param("appid"))) {
                return fail("appkey或appid错误");
            }
            JSONObject user = r.store.find("sdkUsers", "appUserID", r.param("appUserID"));
            if (user == null) {
                return fail("用户未注册");
            }
            user.put("token", UUID.randomUUID().toString().replace("-", ""));
            JSONObject docker = new JSONObject(true);
            docker.put("empID", user.getString("empID"));
            JSONObject data = new JSONObject(true);
            data.put("token", user.getString("token"));
            data.put("docker", docker);
            return ok(data);
        });
        // SDKUtils.sdkRegister: the host's RegisterBean, stored as given
        s.route("POST", "/main/login/save_doctor", r -> ok(String.valueOf(r.store.insert("sdkDoctors", r.json()).get("id"))));
        // BasePresenterApp.getUpToken: ?token -> {qiniuToken}
        s.route("GET", "/main/qiniu/token", r -> {
            JSONObject user = userOf(r);
            if (user == null) {
                return fail("token失效");
            }
            JSONObject data = new JSONObject(true);
            data.put("qiniuToken", "up-" + user.getString("empID") + "-" + user.getString("token"));
            return ok(data);
        });
        // MyPrescribePresenter.loadData: ?page&limit&status (0 = all; pages 0 and 1 are the first;
        // the patient's tabs ask 1 新建 and 2 已记账, the doctor's 101 to 104)
        s.route("POST", "/main/order/list", r -> {
            int status = Integer.parseInt(r.param("status"));
            int limit = Integer.parseInt(r.param("limit"));
            int first = Math.max(Integer.parseInt(r.param("page")) - 1, 0) * limit;
            List<JSONObject> found = new ArrayList<>();
            for (int i = 0; i < r.store.table("sdkOrders").size(); i++) {
                JSONObject o = r.store.table("sdkOrders").getJSONObject(i);
                if (status == 0 || o.getIntValue("orderStatus") == (status < 100 ? status + 100 : status)) {
                    found.add(o);
                }
            }
            found.sort((a, b) -> b.getString("recipedate").compareTo(a.getString("recipedate")));
            JSONArray items = new JSONArray();
            for (int i = first; i < Math.min(first + limit, found.size()); i++) {
                items.add(bean(found.get(i)));
            }
            JSONObject data = new JSONObject(true);
            data.put("items", items);
            data.put("hasNextPage", first + limit < found.size());
            return ok(data);
        });
        // PrescribeDetailPresenter.loadData: ?ordId&token -> {order, item}
        s.route("GET", "/main/order/order-item-list", r -> {
            if (userOf(r) == null) {
                return fail("token失效");
            }
            JSONObject o = r.store.find("sdkOrders", "ordid", r.param("ordId"));
            if (o == null) {
                return fail("处方不存在");
            }
            JSONObject data = new JSONObject(true);
            data.put("order", bean(o));
            data.put("item", o.getJSONArray("items"));
            return ok(data);
        });
        // SDKMainPresenter.decodeString: {"base64": scanned text} -> the order it names
        s.route("POST", "/main/base64/decode", r -> {
            String text = r.param("base64");
            JSONObject o = null;
            try {
                o = r.store.find("sdkOrders", "ordid", new String(Base64.getDecoder().decode(text.trim()), StandardCharsets.UTF_8));
            } catch (IllegalArgumentException e) {
                // not Base64: the code may hold the order number itself
            }
            if (o == null) {
                o = r.store.find("sdkOrders", "ordid", text);
            }
            return o == null ? fail("无法识别的处方码") : ok(bean(o));
        });
        // PrescribeDetailPresenter.handOut: ?ordId&orderItemIds=a,b[&orderPicUrl] -> 已派发 (104)
        s.route("POST", "/main/order/hand-out", r -> {
            JSONObject o = r.store.find("sdkOrders", "ordid", r.param("ordId"));
            if (o == null) {
                return fail("处方不存在");
            }
            int status = o.getIntValue("orderStatus");
            if (status != 101 && status != 102) {
                return fail("该处方不能派发");
            }
            List<String> ids = Arrays.asList(r.param("orderItemIds").split(","));
            JSONArray handed = new JSONArray();
            for (int i = 0; i < o.getJSONArray("items").size(); i++) {
                String id = o.getJSONArray("items").getJSONObject(i).getString("ordid");
                if (ids.contains(id)) {
                    handed.add(id);
                }
            }
            if (handed.size() != ids.size()) {
                return fail("药品不属于该处方");
            }
            o.put("orderStatus", 104);
            o.put("handOutItems", handed);
            if (r.param("orderPicUrl") != null) {
                o.put("orderPicUrl", r.param("orderPicUrl"));
            }
            return ok("派发成功");
        });
        // AddressListPresenter, AddressAddPresenter: the addresses of the token's user (these
        // screens read code 200 as success); ?userId&token, a new or edited AddressBean, {id} to
        // set default
        s.route("GET", "/main/address/list", r -> {
            JSONObject user = userOf(r);
            return user == null ? fail("token失效") : ok200(new JSONArray(new ArrayList<>(r.store.where("sdkAddresses", "owner", user.get("id")))));
        });
        s.route("POST", "/main/address/save", r -> {
            JSONObject user = userOf(r);
            if (user == null) {
                return fail("token失效");
            }
            JSONObject a = r.json();
            // an edited address comes back with its id: that address is updated
            if (a.get("id") != null) {
                JSONObject old = r.store.find("sdkAddresses", "id", a.get("id"));
                if (old == null || !String.valueOf(user.get("id")).equals(old.getString("owner"))) {
                    return fail("地址不存在");
                }
                old.putAll(a);
                return ok200("保存成功");
            }
            a.put("owner", user.get("id"));
            a.put("isDefault", 0);
            r.store.insert("sdkAddresses", a);
            return ok200("保存成功");
        });
        s.route("POST", "/main/address/set-default", r -> {
            JSONObject user = userOf(r);
            JSONObject a = user == null ? null : r.store.find("sdkAddresses", "id", r.param("id"));
            if (a == null || !String.valueOf(user.get("id")).equals(a.getString("owner"))) {
                return fail("地址不存在");
            }
            for (JSONObject other : r.store.where("sdkAddresses", "owner", user.get("id"))) {
                other.put("isDefault", other == a ? 1 : 0);
            }
            return ok200("设置成功");
        });
    }

    private static JSONObject ok200(Object data) {
        JSONObject r = ok(data);
        r.put("code", 200);
        return r;
    }

    /** The sdk user whose token the request's "token" parameter holds, or null. */
    private static JSONObject userOf(Req r) {
        String token = r.param("token");
        return token == null || token.isEmpty() ? null : r.store.find("sdkUsers", "token", token);
    }

    /** An order as PrescribeBean: kind count and total fee computed from its items. */
    private static JSONObject bean(JSONObject o) {
        BigDecimal total = BigDecimal.ZERO;
        JSONArray items = o.getJSONArray("items");
        for (int i = 0; i < items.size(); i++) {
            total = total.add(items.getJSONObject(i).getBigDecimal("fee")
                    .multiply(items.getJSONObject(i).getBigDecimal("count")));
        }
        JSONObject b = new JSONObject(true);
        b.put("ordid", o.getString("ordid"));
        b.put("orderStatus", o.getIntValue("orderStatus"));
        b.put("drugNum", String.valueOf(items.size()));
        b.put("totalFee", total.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString());
        b.put("recipedate", o.getString("recipedate"));
        b.put("orderPicUrl", o.getString("orderPicUrl"));
        return b;
    }

    static JSONObject ok(Object data) {
        JSONObject r = new JSONObject(true);
        r.put("code", 1);
        r.put("msg", "成功");
        r.put("data", data);
        return r;
    }

    static JSONObject fail(String msg) {
        JSONObject r = new JSONObject(true);
        r.put("code", 0);
        r.put("msg", msg);
        return r;
    }
}
