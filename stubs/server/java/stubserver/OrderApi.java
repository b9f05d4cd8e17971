// Part of the stand-in for the app's backend (stubs/server): not the app's code.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Patient orders (list, counts, timeline, payment, receipt, delete, change of address), delivery
 * addresses and their labels, the patient's notices (summary by type, detail list, unread count)
 * drug requests and one hospital prescription by id. Tables in seed.json: orders (shared with PrescriptionApi, which creates them),
 * addresses, addressLabels, patNotices, drugRequests; payments are added by the user.
 */
class OrderApi {

    /** An order's status as the order detail names it. */
    private static final Map<String, String> STATUS_NAMES = new LinkedHashMap<>();

    static {
        String[] names = {"10", "待审核", "20", "审核不通过", "30", "待支付", "40", "待确认", "45", "已拒绝", "50", "待发货",
                "55", "待收货", "60", "待收货", "65", "待收货", "70", "已收货", "90", "已取消"};
        for (int i = 0; i < names.length; i += 2) {
            STATUS_NAMES.put(names[i], names[i + 1]);
        }
    }

    static void register(StubServer s) {
        // MyContinuation.AllApplyActivity: the patient's repeat-prescription orders "R2016008|page|size|idCard"
        s.procedure("R2016008", r -> {
            JSONObject user = r.store.find("users", "idCard", r.arg(2));
            JSONObject doctor = user == null ? null : PatientServicesApi.signedInfo(r, user);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject o : user == null ? new ArrayList<JSONObject>() : orders(r, user)) {
                JSONObject row = new JSONObject(true);
                row.put("recipe_id", o.get("id"));
                row.put("recipe_code", o.get("code"));
                row.put("status", o.get("status"));
                row.put("statusVal", STATUS_NAMES.getOrDefault(o.getString("status"), ""));
                row.put("type", o.get("type"));
                row.put("PRES_NO", o.get("code"));
                row.put("PRES_DATE_TIME", o.get("createTime"));
                row.put("DIAG_NAME", o.get("diagName"));
                // the signed family doctor audits the orders of the doctor's own hospital
                row.put("DOC_NAME", doctor != null && doctor.getString("orgId").equals(o.getString("orgId")) ? doctor.get("name") : "");
                row.put("ORG_NAME", o.get("orgName"));
                rows.add(row);
            }
            rows.sort((a, b) -> b.getString("PRES_DATE_TIME").compareTo(a.getString("PRES_DATE_TIME")));
            return Req.results(page(rows, r.arg(0), r.arg(1)));
        });
        // MyPrescriptionOrderActivity (current, size, status) and the order detail (id)
        s.route("GET", "/api/pd/order/patient/page", r -> {
            JSONObject user = r.user();
            if (user == null) {
                return Req.unauthorized();
            }
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject o : orders(r, user)) {
                // 待收货 (status 60) lists 55/60/65, as the app shows them and order/count counts them
                boolean shopped = "60".equals(r.param("status")) && Arrays.asList("55", "60", "65").contains(o.getString("status"));
                if ((r.param("status") == null || r.param("status").equals(o.getString("status")) || shopped)
                        && (r.param("id") == null || r.param("id").equals(o.getString("id")))) {
                    JSONObject row = (JSONObject) o.clone();
                    row.put("detailNum", o.get("number"));
                    rows.add(row);
                }
            }
            rows.sort((a, b) -> b.getString("createTime").compareTo(a.getString("createTime")));
            return Req.ok(page(rows, r.param("current"), r.param("size")));
        });
        // MineSettings2Fragment badges
        s.route("GET", "/api/pd/order/count", r -> {
            JSONObject user = r.user();
            if (user == null) {
                return Req.unauthorized();
            }
            int check = 0, pay = 0, shopping = 0, shopped = 0;
            for (JSONObject o : orders(r, user)) {
                String st = o.getString("status");
                check += "10".equals(st) ? 1 : 0;
                pay += "30".equals(st) ? 1 : 0;
                shopping += "50".equals(st) ? 1 : 0;
                shopped += Arrays.asList("55", "60", "65").contains(st) ? 1 : 0;
            }
            JSONObject data = new JSONObject(true);
            data.put("waitCheckCount", check);
            data.put("waitPaymentCount", pay);
            data.put("waitShoppingCount", shopping);
            data.put("waitShoppedCount", shopped);
            return Req.ok(data);
        });
        s.route("GET", "/api/pd/orderLog/time/{id}", r -> {
            JSONObject o = r.store.find("orders", "id", r.pathVar("id"));
            if (o == null) {
                return Req.fail("订单不存在");
            }
            JSONObject data = new JSONObject(true);
            for (String k : new String[]{"checkTime", "paymentTime", "shoppingTime", "shoppedTime"}) {
                data.put(k, o.getString(k) == null ? "" : o.getString(k));
            }
            return Req.ok(data);
        });
        // pay an order waiting for payment: the payment app gets bodyInfo; a paid order answers code 2
        s.route("GET", "/api/pd/order/payment/{id}/{way}", r -> {
            JSONObject o = mine(r, r.pathVar("id"));
            if (o == null) {
                return Req.fail("订单不存在");
            }
            if (o.getString("paymentTime") != null) {
                JSONObject paid = new JSONObject(true);
                paid.put("code", "2");
                paid.put("msg", "该订单已经支付成功");
                return Req.ok(paid);
            }
            if (!"30".equals(o.getString("status"))) {
                return Req.fail("订单当前不能支付");
            }
            JSONObject pay = new JSONObject(true);
            pay.put("sn", "OP" + System.currentTimeMillis() + o.get("id"));
            pay.put("orderId", o.get("id"));
            r.store.insert("orderPayments", pay);
            JSONObject data = new JSONObject(true);
            data.put("sn", pay.get("sn"));
            // The body holds only the trade number, amount and subject, with no app id or
            // signature, unlike an order string that a real payment app accepts.
            data.put("bodyInfo", "out_trade_no=" + pay.get("sn") + "&total_amount=" + o.get("amount") + "&subject=处方订单");
            return Req.ok(data);
        });
        // asked after the payment app answered 9000: repeat orders go to shipping, self-paid ones to confirming
        s.route("GET", "/api/pd/order/isSuccess/{sn}", r -> {
            JSONObject pay = r.store.find("orderPayments", "sn", r.pathVar("sn"));
            JSONObject data = new JSONObject(true);
            JSONObject o = pay == null ? null : r.store.find("orders", "id", pay.get("orderId"));
            if (o == null || !"30".equals(o.getString("status"))) {
                data.put("isSuccess", "0");
                return Req.ok(data);
            }
            o.put("status", "2".equals(o.getString("type")) ? "40" : "50");
            o.put("paymentTime", now());
            data.put("isSuccess", "1");
            return Req.ok(data);
        });
        s.route("PUT", "/api/pd/order/address/modify", r -> {
            JSONObject o = mine(r, r.param("id"));
            JSONObject a = r.store.find("addresses", "id", r.param("addressId"));
            if (o == null || a == null || a.getBooleanValue("disabled")) {
                return Req.fail("请选择收货地址");
            }
            if (!Arrays.asList("10", "30", "50").contains(o.getString("status"))) {
                return Req.fail("订单已发货，不能修改地址");
            }
            o.put("receiver", a.get("receiver"));
            o.put("phone", a.get("phone"));
            o.put("address", a.getString("city") == null ? a.get("address") : a.getString("city") + a.getString("address"));
            return Req.ok(null);
        });
        // receipt: 55/60/65 -> 70
        s.route("PUT", "/api/pd/order/{id}/{status}", r -> {
            JSONObject o = mine(r, r.pathVar("id"));
            if (o == null) {
                return Req.fail("订单不存在");
            }
            if (!"70".equals(r.pathVar("status")) || !Arrays.asList("55", "60", "65").contains(o.getString("status"))) {
                return Req.fail("订单状态已变更");
            }
            o.put("status", "70");
            o.put("shoppedTime", now());
            return Req.ok(null);
        });
        // only refused, rejected or received orders can be deleted
        s.route("DELETE", "/api/pd/order/{id}", r -> {
            JSONObject o = mine(r, r.pathVar("id"));
            if (o == null) {
                return Req.fail("订单不存在");
            }
            if (!Arrays.asList("20", "45", "70").contains(o.getString("status"))) {
                return Req.fail("订单进行中，不能删除");
            }
            o.put("deleted", true);
            return Req.ok(null);
        });

        // addresses of the logged-in patient; dictValue "my" (SongToHomeActivity) means all of them
        s.route("GET", "/api/pat/address", r -> {
            JSONObject user = r.user();
            if (user == null) {
                return Req.unauthorized();
            }
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject a : r.store.where("addresses", "patientId", user.get("id"))) {
                if (!a.getBooleanValue("disabled")) {
                    rows.add(a);
                }
            }
            return Req.ok(rows);
        });
        s.route("POST", "/api/pat/address", r -> saveAddress(r, null));
        s.route("PUT", "/api/pat/address", r -> saveAddress(r, r.param("id")));
        s.route("PUT", "/api/pat/address/disable/{id}", r -> {
            JSONObject user = r.user();
            JSONObject a = r.store.find("addresses", "id", r.pathVar("id"));
            if (user == null || a == null || !String.valueOf(user.get("id")).equals(a.getString("patientId"))) {
                return Req.fail("地址不存在");
            }
            a.put("disabled", true);
            return Req.ok(null);
        });
        s.route("GET", "/api//sys/dict/address", r -> Req.ok(r.store.table("addressLabels")));

        // message centre: per type the newest notice and the unread count
        s.route("GET", "/api/app/notice/page", r -> {
            JSONObject user = r.user();
            if (user == null) {
                return Req.unauthorized();
            }
            Map<String, JSONObject> byType = new LinkedHashMap<>();
            for (JSONObject n : notices(r, user)) {
                JSONObject row = byType.get(n.getString("noticeType"));
                if (row == null) {
                    row = new JSONObject(true);
                    row.put("noticeType", n.getString("noticeType"));
                    row.put("title", n.get("title"));
                    row.put("createDate", n.get("createTime"));
                    row.put("num", 0);
                    byType.put(n.getString("noticeType"), row);
                }
                row.put("num", row.getIntValue("num") + (n.getBooleanValue("read") ? 0 : 1));
            }
            return Req.ok(new ArrayList<>(byType.values()));
        });
        // one type's notices grouped by day, newest first; reading them marks them read
        s.route("GET", "/api/app/notice/detail/list", r -> {
            JSONObject user = r.user();
            if (user == null) {
                return Req.unauthorized();
            }
            Map<String, JSONObject> byDay = new LinkedHashMap<>();
            for (JSONObject n : notices(r, user)) {
                if (!n.getString("noticeType").equals(r.param("type"))) {
                    continue;
                }
                String day = n.getString("createTime").substring(0, 10);
                JSONObject group = byDay.get(day);
                if (group == null) {
                    group = new JSONObject(true);
                    group.put("createTime", day);
                    group.put("noticeList", new JSONArray());
                    byDay.put(day, group);
                }
                JSONObject item = new JSONObject(true);
                item.put("title", n.get("title"));
                item.put("noticeType", n.get("noticeType"));
                item.put("content", n.getJSONObject("content").toJSONString());
                group.getJSONArray("noticeList").add(item);
                n.put("read", true);
            }
            return Req.ok(new ArrayList<>(byDay.values()));
        });
        s.route("GET", "/api/app/notice/patCount", r -> {
            JSONObject user = r.user();
            if (user == null) {
                return Req.unauthorized();
            }
            int count = 0;
            for (JSONObject n : notices(r, user)) {
                count += n.getBooleanValue("read") ? 0 : 1;
            }
            JSONObject data = new JSONObject(true);
            data.put("count", count);
            return Req.ok(data);
        });

        // ChineseMedicineDetail2Activity: one hospital prescription with its drugs and total
        s.route("GET", "/api/his/prescriptions/{id}", r -> {
            JSONObject user = r.user();
            JSONObject p = r.store.find("hisPrescriptions", "id", r.pathVar("id"));
            if (user == null || p == null || !p.getString("idCard").equals(user.getString("idCard"))) {
                return Req.fail("处方不存在");
            }
            JSONObject h = r.store.find("hospitals", "code", p.get("hospitalCode"));
            JSONObject row = (JSONObject) p.clone();
            JSONArray details = new JSONArray();
            BigDecimal amount = BigDecimal.ZERO;
            for (int i = 0; i < p.getJSONArray("details").size(); i++) {
                JSONObject d = (JSONObject) p.getJSONArray("details").getJSONObject(i).clone();
                d.put("id", d.get("productId"));
                d.put("name", d.get("genericName"));
                d.put("useEtUnit", d.get("unit"));
                amount = amount.add(d.getBigDecimal("price").multiply(d.getBigDecimal("goodsNum")));
                details.add(d);
            }
            row.put("details", details);
            row.put("presAmount", amount.setScale(2, BigDecimal.ROUND_HALF_UP).toString());
            row.put("hospitalName", h == null ? null : h.get("fullName"));
            return Req.ok(row);
        });

        // medication fragments (current, size, adopt 0/1/2 or none, idCard); newest first
        s.route("GET", "/api/pat/drugRequest/notAdoptList", r -> {
            JSONObject user = r.user();
            if (user == null) {
                return Req.unauthorized();
            }
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject d : r.store.where("drugRequests", "idCard", user.getString("idCard"))) {
                if (r.param("adopt") == null || r.param("adopt").equals(d.getString("adopt"))) {
                    JSONObject row = (JSONObject) d.clone();
                    row.put("patientName", user.get("name"));
                    rows.add(row);
                }
            }
            rows.sort((a, b) -> b.getString("createDate").compareTo(a.getString("createDate")));
            return Req.ok(page(rows, r.param("current"), r.param("size")));
        });
    }

    /** EditAddressActivity: receiver and phone are required, the patient is the logged-in user. */
    private static JSONObject saveAddress(Req r, String id) {
        JSONObject user = r.user();
        if (user == null) {
            return Req.unauthorized();
        }
        if (isBlank(r.param("receiver")) || isBlank(r.param("phone")) || isBlank(r.param("address"))) {
            return Req.fail("收货人、电话和地址不能为空");
        }
        JSONObject a;
        if (id == null) {
            a = new JSONObject(true);
        } else {
            a = r.store.find("addresses", "id", id);
            if (a == null || !String.valueOf(user.get("id")).equals(a.getString("patientId"))) {
                return Req.fail("地址不存在");
            }
        }
        a.put("patientId", String.valueOf(user.get("id")));
        for (String k : new String[]{"receiver", "phone", "address", "lng", "lat", "dictValue", "city"}) {
            a.put(k, r.param(k));
        }
        if (id == null) {
            r.store.insert("addresses", a);
        }
        return Req.ok(a);
    }

    private static List<JSONObject> orders(Req r, JSONObject user) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : r.store.where("orders", "patientId", user.get("id"))) {
            if (!o.getBooleanValue("deleted")) {
                rows.add(o);
            }
        }
        return rows;
    }

    /** The order with this id when it belongs to the logged-in patient. */
    private static JSONObject mine(Req r, String id) {
        JSONObject user = r.user();
        JSONObject o = id == null ? null : r.store.find("orders", "id", id);
        if (user == null || o == null || o.getBooleanValue("deleted") || !String.valueOf(user.get("id")).equals(o.getString("patientId"))) {
            return null;
        }
        return o;
    }

    private static List<JSONObject> notices(Req r, JSONObject user) {
        List<JSONObject> rows = new ArrayList<>(r.store.where("patNotices", "patientId", user.get("id")));
        rows.sort((a, b) -> b.getString("createTime").compareTo(a.getString("createTime")));
        return rows;
    }

    private static List<JSONObject> page(List<JSONObject> rows, String current, String size) {
        int p = current == null ? 1 : Math.max(1, Integer.parseInt(current));
        int n = size == null ? 10 : Integer.parseInt(size);
        int from = Math.min(rows.size(), (p - 1) * n);
        return rows.subList(from, Math.min(rows.size(), from + n));
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
