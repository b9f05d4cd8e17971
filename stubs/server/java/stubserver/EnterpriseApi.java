// Part of the stand-in for the app's backend (stubs/server): not the app's code.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * The enterprise (drug supplier) role: herbal prescriptions and western purchase orders it
 * advances, its stock per hospital, its drug catalogue, repeat-prescription orders it delivers,
 * its profile photos and phone, and its notices. Rows belong to the logged-in user's orgId.
 */
class EnterpriseApi {

    static void register(StubServer s) {
        // EnterpriseContractActivity: the user's contracts "R2008021|page|size|userId", newest
        // first; "R2008020|id" deletes one not yet reviewed (STATUS 10)
        s.procedure("R2008021", r -> {
            List<JSONObject> rows = new ArrayList<>(r.store.where("entContracts", "userId", r.arg(2)));
            rows.sort((a, b) -> b.getIntValue("id") - a.getIntValue("id"));
            return Req.results(page(rows, r.arg(0), r.arg(1)));
        });
        s.procedure("R2008020", r -> {
            JSONObject c = r.store.find("entContracts", "id", r.arg(0));
            boolean gone = c != null && "10".equals(c.getString("STATUS")) && r.store.table("entContracts").remove(c);
            return Req.results(java.util.Collections.singletonList(PatientServicesApi.obj("code", gone ? "1" : "0")));
        });
        // home counters: [today, yesterday, last 7 days] x [prescriptions, decocted, dispensed]
        s.route("GET", "/api/share/prescriptions/enterCount", r -> {
            JSONObject u = r.user();
            if (u == null) {
                return Req.unauthorized();
            }
            JSONArray counts = new JSONArray();
            for (int[] days : new int[][]{{0, 0}, {1, 1}, {0, 6}}) {
                int all = 0, jian = 0, pei = 0;
                for (JSONObject p : mine(r, "entPrescriptions", u)) {
                    int ago = p.getIntValue("daysAgo");
                    if (ago >= days[0] && ago <= days[1]) {
                        all++;
                        if (p.getIntValue("agentType") == 1 && p.getIntValue("status") >= 100) {
                            jian++;
                        }
                        if (p.getIntValue("status") >= 80) {
                            pei++;
                        }
                    }
                }
                for (int n : new int[]{all, jian, pei}) {
                    JSONObject c = new JSONObject();
                    c.put("allNum", n);
                    counts.add(c);
                }
            }
            return Req.ok(counts);
        });

        // herbal prescriptions of the enterprise (other users' lists are PrescriptionApi's): current, type, status
        s.route("GET", "/api//share/prescriptions", r -> {
            JSONObject u = r.user();
            if (u == null || !"2".equals(u.getString("accountType"))) {
                return null;
            }
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject p : mine(r, "entPrescriptions", u)) {
                if (r.param("status") == null || r.param("status").equals(p.getString("status"))) {
                    rows.add(prescription(p));
                }
            }
            return Req.ok(page(rows, r.param("current"), "10"));
        });
        s.route("GET", "/api/share/prescriptions/original/patient", r -> {
            JSONObject p = r.store.find("entPrescriptions", "id", r.param("id"));
            return p == null ? null : Req.ok(prescription(p));
        });
        s.route("GET", "/api/share/prescriptionsItem/original/drug", r -> {
            JSONObject p = r.store.find("entPrescriptions", "id", r.param("id"));
            return p == null ? null : Req.ok(p.getJSONArray("items"));
        });
        // download 50->60, dispense 60->80 (decocted by the enterprise) or 60->100, decoct 80->100, dispatch 100->110
        s.route("PUT", "/api//share/prescriptions/chineseMedicine/{presNo}/status/{status}", r -> {
            JSONObject p = r.store.find("entPrescriptions", "presNo", r.pathVar("presNo"));
            if (p == null) {
                return Req.fail("处方不存在");
            }
            int from = p.getIntValue("status"), to = Integer.parseInt(r.pathVar("status"));
            boolean next = from == 50 && to == 60 || from == 80 && to == 100 || from == 100 && to == 110
                    || from == 60 && to == (p.getIntValue("agentType") == 1 ? 80 : 100);
            if (!next) {
                return Req.fail("处方状态已变更，请刷新后再操作");
            }
            p.put("status", to);
            return Req.ok(null);
        });

        // western purchase orders: current, size, ddzts
        s.route("GET", "/api/ord/purchaseOrder/list", r -> {
            JSONObject u = r.user();
            if (u == null) {
                return Req.unauthorized();
            }
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject o : mine(r, "entPurchaseOrders", u)) {
                if (r.param("ddzts") == null || r.param("ddzts").equals(o.getString("ddzt"))) {
                    rows.add(o);
                }
            }
            return Req.ok(page(rows, r.param("current"), r.param("size")));
        });
        s.route("GET", "/api/ord/purchaseOrder/getByCode/{code}", r -> {
            JSONObject o = r.store.find("entPurchaseOrders", "orderCode", r.pathVar("code"));
            if (o == null) {
                return null;
            }
            // SearchOrder.OrderDetailActivity reads each line's actualGoodsNum and biddingPrice
            JSONObject answer = (JSONObject) o.clone();
            JSONArray details = new JSONArray();
            for (int i = 0; i < o.getJSONArray("details").size(); i++) {
                JSONObject d = (JSONObject) o.getJSONArray("details").getJSONObject(i).clone();
                JSONObject p = r.store.find("entProducts", "id", d.get("productId"));
                d.putIfAbsent("actualGoodsNum", d.get("goodsNum"));
                d.put("biddingPrice", p == null ? "" : p.get("biddingPrice"));
                details.add(d);
            }
            answer.put("details", details);
            return Req.ok(answer);
        });
        // download 50->60, dispense 60->170, dispatch 170->110
        s.route("PUT", "/api/ord/purchaseOrder/westDelopy/{code}/status/{status}", r -> {
            JSONObject o = r.store.find("entPurchaseOrders", "orderCode", r.pathVar("code"));
            if (o == null) {
                return Req.fail("订单不存在");
            }
            String from = o.getString("ddzt"), to = r.pathVar("status");
            if (!(from + ">" + to).matches("50>60|60>170|170>110")) {
                return Req.fail("订单状态已变更，请刷新后再操作");
            }
            o.put("ddzt", to);
            for (int i = 0; i < o.getJSONArray("details").size(); i++) {
                o.getJSONArray("details").getJSONObject(i).put("ddzt", to);
            }
            return Req.ok(null);
        });

        // stock: hospitals supplied by the vendor, with drug kinds and kinds under the lower limit
        s.route("GET", "/api/ord/inventorySetting/vendor/list", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject h : r.store.where("entStockHospitals", "vendorId", r.param("vendorId"))) {
                String like = r.param("hospitalName");
                if (like != null && !h.getString("hospitalName").contains(like)) {
                    continue;
                }
                int species = 0, warning = 0;
                for (JSONObject st : r.store.where("entStock", "hospitalId", h.get("id"))) {
                    species++;
                    if (st.getIntValue("actualStockNum") < st.getIntValue("stockDown")) {
                        warning++;
                    }
                }
                JSONObject row = new JSONObject(true);
                row.put("id", h.get("id"));
                row.put("hospitalName", h.getString("hospitalName"));
                row.put("FULL_NAME", h.getString("hospitalName"));
                row.put("numberSpecies", species);
                row.put("earlyWarning", warning);
                rows.add(row);
            }
            sort(rows, r.param("ascs"), r.param("descs"));
            return Req.ok(page(rows, r.param("current"), r.param("size")));
        });
        s.route("GET", "/api/ord/inventorySetting/list", r -> {
            List<JSONObject> rows = stock(r);
            sort(rows, null, "ACTUAL_STOCK_NUM".equals(r.param("descs")) ? "actualStockNum" : null);
            return Req.ok(page(rows, r.param("current"), "10"));
        });
        s.route("GET", "/api/ord/inventorySetting/nameList", r -> {
            JSONArray names = new JSONArray();
            for (JSONObject st : stock(r)) {
                names.add(st.getString("genericName"));
            }
            return Req.ok(names);
        });

        // the supplier's catalogue
        s.route("GET", "/api/dm/supplierGoods/list", r -> {
            JSONObject u = r.user();
            if (u == null) {
                return Req.unauthorized();
            }
            return Req.ok(page(goods(r, u), r.param("current"), r.param("size")));
        });
        s.route("GET", "/api/dm/supplierGoods/name/list", r -> {
            JSONObject u = r.user();
            return u == null ? Req.unauthorized() : Req.ok(goods(r, u));
        });
        s.route("GET", "/api/dm/supplierGoods/number", r -> {
            JSONObject u = r.user();
            if (u == null) {
                return Req.unauthorized();
            }
            JSONObject n = new JSONObject();
            n.put("number", r.store.where("entSupplierGoods", "vendorId", u.getString("orgId")).size());
            return Req.ok(n);
        });
        s.route("DELETE", "/api/dm/supplierGoods/delete/{ids}", r -> removeGoods(r, r.pathVar("ids")));
        s.route("DELETE", "/api/dm/supplierGoods", r -> removeGoods(r, r.param("ids")));
        s.route("PUT", "/api/dm/supplierGoods/update", r -> disableGoods(r));
        s.route("PUT", "/api/dm/supplierGoods", r -> disableGoods(r));
        s.route("GET", "/api/dm/product/list", r -> Req.ok(page(products(r), r.param("pageIdex"), r.param("pageSize"))));
        s.route("GET", "/api/dm/product/name/list", r -> Req.ok(page(products(r), r.param("pageIdex"), r.param("pageSize"))));
        s.route("POST", "/api/dm/supplierGoods/add/{productId}", r -> {
            JSONObject u = r.user();
            if (u == null) {
                return Req.unauthorized();
            }
            if (r.store.find("entProducts", "id", r.pathVar("productId")) == null) {
                return Req.fail("药品不存在");
            }
            for (JSONObject g : r.store.where("entSupplierGoods", "vendorId", u.getString("orgId"))) {
                if (g.getString("productId").equals(r.pathVar("productId"))) {
                    return Req.fail("该药品已在目录中");
                }
            }
            JSONObject g = new JSONObject(true);
            g.put("vendorId", u.getString("orgId"));
            g.put("productId", r.pathVar("productId"));
            g.put("disabled", "0");
            r.store.insert("entSupplierGoods", g);
            return Req.ok(null);
        });

        // repeat-prescription orders to deliver: status 1 to confirm, 2 on the way, 3 delivered
        s.route("GET", "/api/pd/order/clerk/page", r -> {
            JSONObject u = r.user();
            if (u == null) {
                return Req.unauthorized();
            }
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject o : mine(r, "entXufangOrders", u)) {
                JSONObject row = (JSONObject) o.clone();
                row.remove("orderDetails");
                row.put("size", o.getJSONArray("orderDetails").size());
                rows.add(row);
            }
            sort(rows, "status", null);
            return Req.ok(page(rows, r.param("pageIdex"), r.param("pageSize")));
        });
        s.route("GET", "/api/pd/order/{id}/details", r -> {
            JSONObject o = r.store.find("entXufangOrders", "id", r.pathVar("id"));
            return o == null ? null : Req.ok(o);
        });
        // 60 accepts (1 -> 2), 65 confirms the delivery (2 -> 3)
        s.route("PUT", "/api/pd/order/{id}/{status}", r -> {
            JSONObject o = r.store.find("entXufangOrders", "id", r.pathVar("id"));
            if (o == null) {
                return null;
            }
            String to = r.pathVar("status");
            String need = "60".equals(to) ? "1" : "65".equals(to) ? "2" : null;
            if (need == null || !need.equals(o.getString("status"))) {
                return Req.fail("订单状态已变更，请刷新后再操作");
            }
            o.put("status", "60".equals(to) ? "2" : "3");
            o.put("60".equals(to) ? "confirmTime" : "deliveredTime", now());
            return Req.ok(null);
        });

        // profile: avatar, phone and the labour-contract photos (type 7)
        s.route("GET", "/api/pat/app/enterPhotoInfo", r -> {
            JSONObject u = r.user();
            if (u == null) {
                return Req.unauthorized();
            }
            JSONObject info = new JSONObject(true);
            info.put("headImg", u.getString("headImg"));
            info.put("phone", u.getString("phone"));
            JSONArray hetong = new JSONArray();
            for (JSONObject p : r.store.where("entPhotos", "userId", u.get("id"))) {
                if ("7".equals(p.getString("type"))) {
                    JSONObject h = new JSONObject(true);
                    h.put("code", p.get("code"));
                    h.put("url", p.get("url"));
                    hetong.add(h);
                }
            }
            info.put("hetong", hetong);
            return Req.ok(info);
        });
        s.route("POST", "/api/pd/userPhoto", r -> {
            JSONObject u = r.user();
            if (u == null) {
                return Req.unauthorized();
            }
            if (r.param("msg") == null || r.param("msg").isEmpty()) {
                return Req.fail("图片不能为空");
            }
            JSONObject p = new JSONObject(true);
            p.put("userId", u.get("id"));
            p.put("type", r.param("type"));
            p.put("msg", r.param("msg"));
            r.store.insert("entPhotos", p);
            p.put("code", "UP" + p.get("id"));
            p.put("url", "http://203.0.113.10:8090/photo/UP" + p.get("id") + ".png");
            if ("1".equals(r.param("type"))) {
                u.put("headImg", p.getString("url"));
            }
            JSONObject answer = new JSONObject(true);
            answer.put("code", p.get("code"));
            answer.put("url", p.get("url"));
            return Req.ok(answer);
        });
        // the uploaded picture itself
        s.route("GET", "/photo/{file}", r -> {
            JSONObject p = r.store.find("entPhotos", "code", r.pathVar("file").replace(".png", ""));
            return p == null ? null : Base64.getMimeDecoder().decode(p.getString("msg"));
        });
        s.route("DELETE", "/api/pd/userPhoto/{codes}", r -> {
            JSONObject u = r.user();
            if (u == null) {
                return Req.unauthorized();
            }
            JSONArray photos = r.store.table("entPhotos");
            for (String code : r.pathVar("codes").split(",")) {
                JSONObject p = r.store.find("entPhotos", "code", code);
                if (p == null || !String.valueOf(u.get("id")).equals(p.getString("userId"))) {
                    return Req.fail("照片不存在");
                }
                photos.remove(p);
            }
            return Req.ok(null);
        });
        s.route("PUT", "/api/pat/app/phone", r -> {
            JSONObject u = r.user();
            if (u == null) {
                return Req.unauthorized();
            }
            String phone = r.param("phone");
            String code = r.store.smsCode(phone);
            if (code == null || !code.equals(r.param("checkcode"))) {
                return Req.fail("验证码错误");
            }
            for (JSONObject other : r.store.where("users", "phone", phone)) {
                if (other != u) {
                    return Req.fail("该手机号已被使用");
                }
            }
            u.put("phone", phone);
            // the login name is the phone: the new number logs in, the old one no longer
            u.put("username", phone);
            return Req.ok(phone);
        });

        // notices of the enterprise, newest first
        s.route("GET", "/api/app/notice/enter/page", r -> {
            JSONObject u = r.user();
            if (u == null) {
                return Req.unauthorized();
            }
            List<JSONObject> rows = mine(r, "entNotices", u);
            sort(rows, null, "createDate");
            return Req.ok(page(rows, r.param("current"), r.param("size")));
        });
    }

    /** The rows of a table whose orgId is the user's. */
    private static List<JSONObject> mine(Req r, String table, JSONObject user) {
        return r.store.where(table, "orgId", user.getString("orgId"));
    }

    /** A herbal prescription as the list and the detail read it; the date follows daysAgo. */
    private static JSONObject prescription(JSONObject p) {
        JSONObject row = (JSONObject) p.clone();
        row.remove("items");
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -p.getIntValue("daysAgo"));
        row.put("presDateTime", new SimpleDateFormat("yyyy-MM-dd").format(c.getTime()) + " 09:30:00");
        row.put("createDate", row.get("presDateTime"));
        row.put("kindsNum", p.getJSONArray("items").size());
        row.put("type", 2);
        return row;
    }

    /** Stock rows of one hospital, optionally those whose name holds genericName. */
    private static List<JSONObject> stock(Req r) {
        List<JSONObject> rows = new ArrayList<>();
        String like = r.param("genericName");
        for (JSONObject st : r.store.where("entStock", "hospitalId", r.param("hospitalId"))) {
            if (like == null || st.getString("genericName").contains(like)) {
                rows.add(st);
            }
        }
        return rows;
    }

    /** The supplier's goods joined with the product data, filtered by keywords. */
    private static List<JSONObject> goods(Req r, JSONObject user) {
        List<JSONObject> rows = new ArrayList<>();
        String like = r.param("keywords");
        for (JSONObject g : r.store.where("entSupplierGoods", "vendorId", user.getString("orgId"))) {
            JSONObject p = r.store.find("entProducts", "id", g.get("productId"));
            if (like != null && !p.getString("genericName").contains(like)) {
                continue;
            }
            JSONObject row = new JSONObject(true);
            row.putAll(p);
            row.put("id", g.get("id"));
            row.put("productId", g.get("productId"));
            row.put("disabled", g.get("disabled"));
            rows.add(row);
        }
        return rows;
    }

    private static List<JSONObject> products(Req r) {
        List<JSONObject> rows = new ArrayList<>();
        String like = r.param("keywords");
        for (int i = 0; i < r.store.table("entProducts").size(); i++) {
            JSONObject p = r.store.table("entProducts").getJSONObject(i);
            if (like == null || p.getString("genericName").contains(like)) {
                rows.add(p);
            }
        }
        return rows;
    }

    /** ids: "3,4" or "[3, 4]". */
    private static Object removeGoods(Req r, String ids) {
        JSONObject u = r.user();
        if (u == null) {
            return Req.unauthorized();
        }
        List<JSONObject> found = new ArrayList<>();
        for (String id : ids.replaceAll("[\\[\\] ]", "").split(",")) {
            JSONObject g = r.store.find("entSupplierGoods", "id", id);
            if (g == null || !u.getString("orgId").equals(g.getString("vendorId"))) {
                return Req.fail("药品不存在");
            }
            found.add(g);
        }
        r.store.table("entSupplierGoods").removeAll(found);
        return Req.ok(null);
    }

    private static Object disableGoods(Req r) {
        JSONObject u = r.user();
        if (u == null) {
            return Req.unauthorized();
        }
        JSONArray ids = r.json().getJSONArray("ids");
        if (ids == null || ids.isEmpty()) {
            return Req.fail("请选择药品");
        }
        for (int i = 0; i < ids.size(); i++) {
            JSONObject g = r.store.find("entSupplierGoods", "id", ids.getString(i));
            if (g == null || !u.getString("orgId").equals(g.getString("vendorId"))) {
                return Req.fail("药品不存在");
            }
            // DirectoryManagementActivity shows the 停用 mark for "2"
            g.put("disabled", "2");
        }
        return Req.ok(null);
    }

    /** Sorts by a field, ascending or descending (numbers as numbers, else as text). */
    private static void sort(List<JSONObject> rows, String asc, String desc) {
        final String field = asc != null ? asc.trim() : desc != null ? desc.split(",")[0].trim() : null;
        if (field == null) {
            return;
        }
        Comparator<JSONObject> c = new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                Object x = a.get(field), y = b.get(field);
                if (x instanceof Number && y instanceof Number) {
                    return Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
                }
                return String.valueOf(x).compareTo(String.valueOf(y));
            }
        };
        rows.sort(asc != null ? c : c.reversed());
    }

    /** One page (1-based) of rows. */
    private static JSONArray page(List<JSONObject> rows, String current, String size) {
        int n = size == null ? 10 : Integer.parseInt(size);
        int from = ((current == null ? 1 : Integer.parseInt(current)) - 1) * n;
        JSONArray out = new JSONArray();
        for (int i = Math.max(from, 0); i < Math.min(from + n, rows.size()); i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
