// Part of the stand-in for the app's backend (stubs/server): not the app's code.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Patient prescriptions: shared prescriptions by delivery type (list, counts, original
 * prescription and drugs, switch to home delivery with payment), hospital (HIS) prescriptions for a
 * repeat order (hospitals, dates, prescriptions, order preview, order creation), hospitals, the
 * freight and the home-delivery agreement. Tables in seed.json: hospitals, sharePrescriptions,
 * hisPrescriptions; orders and payments are added by the user.
 */
class PrescriptionApi {

    /** A shared prescription counts as undelivered below this status (140: taken / received). */
    private static final int DELIVERED = 140;

    static void register(StubServer s) {
        // indexYaoyi2.PrescriptionFragment: {hospitalSelfNum, toHomeNum}
        s.route("GET", "/api/share/prescriptions/undelivered/count", r -> {
            JSONObject user = r.user();
            if (user == null) {
                return Req.unauthorized();
            }
            int self = 0, home = 0;
            for (JSONObject p : r.store.where("sharePrescriptions", "patIdCard", user.getString("idCard"))) {
                if (p.getIntValue("status") < DELIVERED) {
                    if (p.getIntValue("deliveryType") == 1) {
                        self++;
                    } else {
                        home++;
                    }
                }
            }
            JSONObject data = new JSONObject(true);
            data.put("hospitalSelfNum", self);
            data.put("toHomeNum", home);
            return Req.ok(data);
        });
        // MyPrescriptionNew.PrescriptionFragment (current, deliveryType); page of 10, newest first
        s.route("GET", "/api//share/prescriptions", r -> {
            JSONObject user = patient(r);
            if (user == null) {
                return null;
            }
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject p : r.store.where("sharePrescriptions", "patIdCard", user.getString("idCard"))) {
                if (r.param("deliveryType") == null || r.param("deliveryType").equals(p.getString("deliveryType"))) {
                    rows.add(listRow(r.store, p));
                }
            }
            rows.sort((a, b) -> b.getString("presDateTime").compareTo(a.getString("presDateTime")));
            return Req.ok(page(rows, r.param("current"), 10));
        });
        // PrescriptionFragment "送到家": isSuccess 1 when it is already paid for home delivery
        s.route("GET", "/api/share/prescriptions/check/{id}", r -> {
            JSONObject p = r.store.find("sharePrescriptions", "id", r.pathVar("id"));
            if (p == null) {
                return Req.fail("处方不存在");
            }
            JSONObject data = new JSONObject(true);
            data.put("isSuccess", p.getIntValue("deliveryType") == 2 ? 1 : 0);
            return Req.ok(data);
        });
        // PrescriptionsManager.prescriptionPatientInfo (id, type): type "2" names a HIS prescription
        // (repeat order, my prescriptions), else a shared one
        s.route("GET", "/api/share/prescriptions/original/patient", r -> {
            if ("2".equals(r.param("type"))) {
                JSONObject h = r.store.find("hisPrescriptions", "id", r.param("id"));
                return h == null ? Req.fail("处方不存在") : Req.ok(hisInfo(r.store, h));
            }
            JSONObject p = r.store.find("sharePrescriptions", "id", r.param("id"));
            if (patient(r) == null || p == null) {
                return null;
            }
            JSONObject h = r.store.find("hospitals", "id", p.get("hospitalId"));
            JSONObject d = new JSONObject(true);
            for (String k : new String[]{"id", "presNo", "patName", "patGender", "age", "diagName", "doctorName",
                    "visitdept", "createDate", "agentNum", "agentType", "kindsNum", "status", "type", "deliveryType", "address"}) {
                d.put(k, p.get(k));
            }
            d.put("idCard", p.get("patIdCard"));
            d.put("totalPrice", p.get("totalPrice"));
            d.put("hospitalName", h.get("fullName"));
            d.put("orgCode", h.get("code"));
            return Req.ok(d);
        });
        // PrescriptionsManager.prescriptionDrug (id, type)
        s.route("GET", "/api/share/prescriptionsItem/original/drug", r -> {
            if ("2".equals(r.param("type"))) {
                JSONObject h = r.store.find("hisPrescriptions", "id", r.param("id"));
                return h == null ? Req.fail("处方不存在") : Req.ok(hisItems(h));
            }
            JSONObject p = r.store.find("sharePrescriptions", "id", r.param("id"));
            if (patient(r) == null || p == null) {
                return null;
            }
            JSONArray items = new JSONArray();
            for (int i = 0; i < p.getJSONArray("items").size(); i++) {
                JSONObject it = (JSONObject) p.getJSONArray("items").getJSONObject(i).clone();
                it.put("prescNo", p.get("presNo"));
                it.put("status", p.get("status"));
                it.put("ypzj", money(it.getBigDecimal("retailPrice").multiply(it.getBigDecimal("ypsl"))));
                items.add(it);
            }
            return Req.ok(items);
        });
        // SongToHomeActivity: pay the freight to have it sent home {addressId, freight, paymentMethod}
        s.route("POST", "/api/share/prescriptions/{id}/tohomePreview", r -> {
            JSONObject p = r.store.find("sharePrescriptions", "id", r.pathVar("id"));
            if (p == null) {
                return Req.fail("处方不存在");
            }
            if (p.getIntValue("deliveryType") == 2) {
                JSONObject paid = new JSONObject(true);
                paid.put("code", 2);
                return Req.ok(paid);
            }
            JSONObject address = r.param("addressId") == null ? null : r.store.find("addresses", "id", r.param("addressId"));
            if (address == null) {
                return Req.fail("请选择收货地址");
            }
            JSONObject pay = new JSONObject(true);
            pay.put("sn", "PS" + System.currentTimeMillis() + p.get("id"));
            pay.put("presId", p.get("id"));
            pay.put("addressId", address.get("id"));
            pay.put("freight", r.param("freight"));
            pay.put("paid", false);
            r.store.insert("payments", pay);
            JSONObject data = new JSONObject(true);
            data.put("sn", pay.get("sn"));
            data.put("bodyInfo", "out_trade_no=" + pay.get("sn") + "&total_amount=" + r.param("freight") + "&subject=送药到家运费");
            return Req.ok(data);
        });
        // after the payment app answered 9000: the prescription goes to home delivery
        s.route("GET", "/api/share/prescriptions/isSuccess/{sn}", r -> {
            JSONObject pay = r.store.find("payments", "sn", r.pathVar("sn"));
            JSONObject data = new JSONObject(true);
            if (pay == null) {
                data.put("isSuccess", "0");
                return Req.ok(data);
            }
            JSONObject p = r.store.find("sharePrescriptions", "id", pay.get("presId"));
            JSONObject address = r.store.find("addresses", "id", pay.get("addressId"));
            pay.put("paid", true);
            p.put("deliveryType", 2);
            p.put("freight", pay.get("freight"));
            p.put("address", address == null ? null : address.get("address"));
            data.put("isSuccess", "1");
            return Req.ok(data);
        });
        s.route("GET", "/api//sys/dict/freight", r -> {
            JSONObject f = new JSONObject(true);
            f.put("value", r.store.object("freight").get("value"));
            JSONArray a = new JSONArray();
            a.add(f);
            return Req.ok(a);
        });
        s.route("GET", "/api//sys/dict/agreement/tohome", r -> {
            JSONObject a = new JSONObject(true);
            a.put("agreement", r.store.object("freight").get("agreement"));
            return Req.ok(a);
        });
        // hospitals
        s.route("GET", "/api/dm/hospital/{id}", r -> {
            JSONObject h = r.store.find("hospitals", "id", r.pathVar("id"));
            return h == null ? Req.fail("机构不存在") : Req.ok(h);
        });
        // SongyaoTohomeNewActivity: community hospitals holding the patient's HIS prescriptions
        s.route("GET", "/api/his/prescriptions/rxList", r -> {
            JSONObject user = r.user();
            if (user == null) {
                return Req.unauthorized();
            }
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JSONObject p : r.store.where("hisPrescriptions", "idCard", user.getString("idCard"))) {
                counts.merge(p.getString("hospitalCode"), 1, Integer::sum);
            }
            JSONArray a = new JSONArray();
            for (Map.Entry<String, Integer> e : counts.entrySet()) {
                JSONObject h = r.store.find("hospitals", "code", e.getKey());
                if (!"1".equals(h.getString("orgLevel"))) {
                    continue;
                }
                JSONObject row = new JSONObject(true);
                row.put("hospitalId", h.get("id"));
                row.put("hospitalCode", h.get("code"));
                row.put("hospitalName", h.get("fullName"));
                row.put("number", e.getValue());
                row.put("isSignOrg", h.getString("id").equals(user.getString("orgId")) ? 1 : 0);
                a.add(row);
            }
            return Req.ok(a);
        });
        // XufangOverviewActivity: the dates (and kind) of the patient's prescriptions at a hospital
        s.route("GET", "/api/his/prescriptions/overView/{code}", r -> {
            JSONObject user = r.user();
            if (user == null) {
                return Req.unauthorized();
            }
            Map<String, JSONObject> seen = new LinkedHashMap<>();
            for (JSONObject p : r.store.where("hisPrescriptions", "hospitalCode", r.pathVar("code"))) {
                if (p.getString("idCard").equals(user.getString("idCard"))) {
                    JSONObject o = new JSONObject(true);
                    o.put("prescDate", p.get("presDate"));
                    o.put("type", p.get("medicineType"));
                    seen.put(p.getString("presDate") + "|" + p.get("medicineType"), o);
                }
            }
            List<JSONObject> rows = new ArrayList<>(seen.values());
            rows.sort((a, b) -> b.getString("prescDate").compareTo(a.getString("prescDate")));
            return Req.ok(page(rows, r.param("pageIdex"), r.param("pageSize") == null ? 20 : Integer.parseInt(r.param("pageSize"))));
        });
        // XufangV2Activity (page, idCard, hospitalCode, presDate, medicineType); also the list fields
        // of the AllPrescriptions fragments
        s.route("GET", "/api/his/prescriptions", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject p : r.store.where("hisPrescriptions", "idCard", r.param("idCard"))) {
                if (matches(r, p, "hospitalCode") && matches(r, p, "presDate") && matches(r, p, "medicineType")) {
                    rows.add(hisRow(r.store, p));
                }
            }
            return Req.ok(page(rows, r.param("page"), 10));
        });
        // XufangV2Activity: {deliverType, freight, details[{medicineType,type,presNo,productId,goodsNum}]}
        s.route("POST", "/api/pd/order/preview", r -> {
            JSONObject user = r.user();
            if (user == null) {
                return Req.unauthorized();
            }
            JSONArray details = r.json().getJSONArray("details");
            if (details == null || details.isEmpty()) {
                return Req.fail("请选择处方");
            }
            JSONObject head = new JSONObject(true);
            List<JSONObject> addresses = r.store.where("addresses", "patientId", user.get("id"));
            if (!addresses.isEmpty()) {
                JSONObject a = addresses.get(0);
                head.put("addressId", a.getString("id"));
                head.put("receiver", a.get("receiver"));
                head.put("phone", a.get("phone"));
                head.put("address", a.get("address"));
            }
            Map<String, JSONObject> orders = orderLines(r.store, details);
            BigDecimal amount = BigDecimal.ZERO;
            for (JSONObject o : orders.values()) {
                amount = amount.add(o.getBigDecimal("amount"));
            }
            head.put("amount", money(amount));
            head.put("freight", r.json().getString("freight"));
            JSONObject data = new JSONObject(true);
            data.put("head", head);
            data.put("orderList", new JSONArray(new ArrayList<Object>(orders.values())));
            return Req.ok(data);
        });
        // XuFangOrderConfirmActivity: {deliverType, freight, addressId, type, details[...]} -> one
        // order per hospital, waiting for the doctor's check (status 10)
        s.route("POST", "/api/pd/order", r -> {
            JSONObject user = r.user();
            if (user == null) {
                return Req.unauthorized();
            }
            JSONObject address = r.store.find("addresses", "id", r.param("addressId"));
            if (address == null || !String.valueOf(user.get("id")).equals(address.getString("patientId"))) {
                return Req.fail("请选择收货地址");
            }
            JSONArray details = r.json().getJSONArray("details");
            if (details == null || details.isEmpty()) {
                return Req.fail("请选择处方");
            }
            JSONArray created = new JSONArray();
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            for (JSONObject o : orderLines(r.store, details).values()) {
                JSONObject order = new JSONObject(true);
                order.put("code", "XF" + System.currentTimeMillis() + created.size());
                order.put("patientId", user.get("id"));
                order.put("type", r.param("type"));
                order.put("deliverType", r.param("deliverType"));
                order.put("status", "10");
                order.put("orgId", o.get("orgId"));
                order.put("orgName", o.get("orgName"));
                order.put("diagName", o.get("diagName"));
                order.put("amount", o.get("amount"));
                order.put("freight", r.param("freight"));
                order.put("createTime", now);
                order.put("receiver", address.get("receiver"));
                order.put("phone", address.get("phone"));
                order.put("address", address.get("address"));
                r.store.insert("orders", order);
                JSONArray lines = new JSONArray();
                int number = 0;
                for (int i = 0; i < o.getJSONArray("details").size(); i++) {
                    JSONObject d = o.getJSONArray("details").getJSONObject(i);
                    JSONObject line = new JSONObject(true);
                    line.put("orderId", order.get("id"));
                    line.put("presNo", d.get("presNo"));
                    line.put("productId", d.get("productId"));
                    line.put("productName", d.get("name"));
                    line.put("productModel", d.get("model"));
                    line.put("productUnit", d.get("unit"));
                    line.put("productPrice", d.get("price"));
                    line.put("productNumber", d.get("goodsNum"));
                    line.put("productUrl", d.get("url"));
                    number += d.getIntValue("goodsNum");
                    lines.add(line);
                }
                order.put("number", String.valueOf(number));
                order.put("prescriptionOrderDetails", lines);
                created.add(order);
            }
            return Req.ok(created);
        });
    }

    /**
     * The logged-in patient, or null: the shared-prescription routes that other roles also call
     * (enterprise, doctor) answer null for them, leaving the request to those roles' routes.
     */
    private static JSONObject patient(Req r) {
        JSONObject user = r.user();
        return user != null && "1".equals(user.getString("accountType")) ? user : null;
    }

    /** Groups the chosen drugs by hospital, priced from the stored prescriptions. */
    private static Map<String, JSONObject> orderLines(Store store, JSONArray details) {
        Map<String, JSONObject> orders = new LinkedHashMap<>();
        for (int i = 0; i < details.size(); i++) {
            JSONObject d = details.getJSONObject(i);
            JSONObject p = store.find("hisPrescriptions", "presNo", d.getString("presNo"));
            if (p == null) {
                continue;
            }
            JSONObject item = null;
            for (int j = 0; j < p.getJSONArray("details").size(); j++) {
                if (p.getJSONArray("details").getJSONObject(j).getString("productId").equals(d.getString("productId"))) {
                    item = p.getJSONArray("details").getJSONObject(j);
                }
            }
            if (item == null) {
                continue;
            }
            JSONObject h = store.find("hospitals", "code", p.get("hospitalCode"));
            JSONObject order = orders.get(h.getString("id"));
            if (order == null) {
                order = new JSONObject(true);
                order.put("orgId", h.getString("id"));
                order.put("orgName", h.get("fullName"));
                order.put("diagName", p.get("diagName"));
                order.put("amount", BigDecimal.ZERO);
                order.put("details", new JSONArray());
                orders.put(h.getString("id"), order);
            }
            JSONObject line = new JSONObject(true);
            line.put("presNo", p.get("presNo"));
            line.put("productId", item.get("productId"));
            line.put("name", item.get("genericName"));
            line.put("model", item.get("model"));
            line.put("unit", item.get("unit"));
            line.put("goodsNum", d.getString("goodsNum"));
            line.put("price", item.get("price"));
            line.put("url", item.get("photo"));
            line.put("isYibao", item.getBooleanValue("isYibao"));
            order.getJSONArray("details").add(line);
            order.put("amount", money(order.getBigDecimal("amount").add(item.getBigDecimal("price").multiply(d.getBigDecimal("goodsNum")))));
        }
        return orders;
    }

    private static JSONObject listRow(Store store, JSONObject p) {
        JSONObject h = store.find("hospitals", "id", p.get("hospitalId"));
        JSONObject row = new JSONObject(true);
        for (String k : new String[]{"id", "presNo", "type", "status", "deliveryType", "agentType", "diagName", "presDateTime",
                "hospitalId", "totalPrice", "freight", "payType", "patName", "age", "kindsNum", "expressCode", "expressCompanyId"}) {
            row.put(k, p.get(k));
        }
        row.put("hospitalName", h.get("fullName"));
        row.put("departmentName", p.get("visitdept"));
        row.put("docName", p.get("doctorName"));
        row.put("patSex", p.get("patGender"));
        row.put("doseNum", p.get("agentNum"));
        return row;
    }

    private static JSONObject hisRow(Store store, JSONObject p) {
        JSONObject h = store.find("hospitals", "code", p.get("hospitalCode"));
        JSONObject row = (JSONObject) p.clone();
        BigDecimal amount = BigDecimal.ZERO;
        JSONArray details = new JSONArray();
        for (int i = 0; i < p.getJSONArray("details").size(); i++) {
            JSONObject d = (JSONObject) p.getJSONArray("details").getJSONObject(i).clone();
            BigDecimal total = d.getBigDecimal("price").multiply(d.getBigDecimal("goodsNum"));
            d.put("totalPrice", money(total));
            d.put("name", d.get("genericName"));
            amount = amount.add(total);
            details.add(d);
        }
        row.put("details", details);
        row.put("presAmount", money(amount));
        row.put("totalPrice", amount.doubleValue());
        row.put("presType", p.get("medicineType"));
        row.put("hospitalName", h.get("fullName"));
        return row;
    }

    /** A HIS prescription as PrescriptionInfo reads it; the patient comes from the user of its ID card. */
    private static JSONObject hisInfo(Store store, JSONObject p) {
        JSONObject row = hisRow(store, p);
        JSONObject pat = store.find("users", "idCard", p.get("idCard"));
        JSONObject d = new JSONObject(true);
        d.put("id", p.get("id"));
        d.put("presNo", p.get("presNo"));
        d.put("orgCode", p.get("hospitalCode"));
        d.put("hospitalName", row.get("hospitalName"));
        d.put("visitdept", p.get("visitdept"));
        d.put("createDate", p.get("presDate"));
        d.put("patName", pat == null ? null : pat.get("name"));
        d.put("patGender", pat == null ? null : pat.get("gender"));
        d.put("age", p.getString("idCard").length() == 18 ? String.valueOf(java.time.Year.now().getValue() - Integer.parseInt(p.getString("idCard").substring(6, 10))) : null);
        d.put("idCard", p.get("idCard"));
        d.put("diagName", p.get("diagName"));
        d.put("doctorName", p.get("docName"));
        d.put("totalPrice", row.get("presAmount"));
        d.put("agentNum", p.get("agentNum"));
        d.put("kindsNum", String.valueOf(p.getJSONArray("details").size()));
        d.put("status", p.get("status"));
        d.put("type", p.get("medicineType"));
        return d;
    }

    /** A HIS prescription's drugs as PrescriptionInfoItem reads them. */
    private static JSONArray hisItems(JSONObject p) {
        JSONArray items = new JSONArray();
        for (int i = 0; i < p.getJSONArray("details").size(); i++) {
            JSONObject d = p.getJSONArray("details").getJSONObject(i);
            JSONObject it = new JSONObject(true);
            it.put("prescNo", p.get("presNo"));
            it.put("status", p.get("status"));
            it.put("drugId", d.get("productId"));
            it.put("drugName", d.get("genericName"));
            it.put("medicalSpec", d.get("model"));
            it.put("ypsl", d.get("goodsNum"));
            it.put("specUnit", d.get("unit"));
            it.put("useEtQty", d.get("useEtQty"));
            it.put("useEtUnit", d.get("useEtUnit"));
            it.put("useFreq", d.get("useFreq"));
            it.put("medUsage", d.get("medUsage"));
            it.put("retailPrice", d.get("price"));
            it.put("ypzj", money(d.getBigDecimal("price").multiply(d.getBigDecimal("goodsNum"))));
            it.put("smallPhoto", d.get("photo"));
            items.add(it);
        }
        return items;
    }

    private static boolean matches(Req r, JSONObject row, String field) {
        return r.param(field) == null || r.param(field).equals(row.getString(field));
    }

    private static List<JSONObject> page(List<JSONObject> rows, String pageNo, int size) {
        int page = pageNo == null ? 1 : Math.max(1, Integer.parseInt(pageNo));
        int from = Math.min(rows.size(), (page - 1) * size);
        return rows.subList(from, Math.min(rows.size(), from + size));
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }
}
