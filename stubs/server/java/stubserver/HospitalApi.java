package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The hospital role (activity/doctor): work counts, purchase plans and orders over the older
 * app_patient gateway; prescriptions, dispatch, acceptance, cabinet, drug requests, stock and
 * notices over REST. Data: the seed's hospital* tables and drugRequests, changed by the user.
 */
class HospitalApi {

    static void register(StubServer s) {
        // doctor.index_xin.HomepageFragment: counts by status of the hospital's prescriptions
        // (herbal / western) whose time lies between the two given times
        s.procedure("R2018026", r -> counts(r, "2"));
        s.procedure("R2018027", r -> counts(r, "1"));

        // purchase: the organisation's warehouses (R2001016), the delivery enterprises (R2034006)
        s.procedure("R2001016", r -> {
            JSONArray rows = new JSONArray();
            for (JSONObject w : r.store.where("hospitalWarehouses", "orgId", r.arg(0))) {
                rows.add(w);
            }
            return Req.results(rows);
        });
        s.procedure("R2034006", r -> {
            JSONArray rows = new JSONArray();
            for (Object e : r.store.table("hospitalEnterprises")) {
                JSONObject ent = (JSONObject) e;
                JSONObject row = new JSONObject(true);
                row.put("id", ent.get("id"));
                row.put("SHORT_NAME", ent.get("shortName"));
                rows.add(row);
            }
            return Req.results(rows);
        });
        // WarehouseDetailAct: the drugs of a warehouse below their lower stock limit, with the
        // quantity that fills them up to the upper limit
        s.procedure("R2034001", r -> {
            JSONArray rows = new JSONArray();
            for (JSONObject st : r.store.where("hospitalStock", "warehouseId", r.arg(1))) {
                int actual = st.getIntValue("actualStockNum");
                if (!st.getString("orgId").equals(r.arg(0)) || actual >= st.getIntValue("stockDown")) {
                    continue;
                }
                int max = st.getIntValue("stockTop") - actual;
                JSONObject row = new JSONObject(true);
                row.put("PRODUCT_ID", st.get("productId"));
                row.put("GOODS_ID", st.get("goodsId"));
                row.put("GENERIC_NAME", st.get("genericName"));
                row.put("MODEL", st.get("model"));
                row.put("FULL_NAME", vendorName(r.store, st.get("vendorId")));
                row.put("ACTUAL_STOCK_NUM", String.valueOf(actual));
                row.put("STOCK_TOP", st.getString("stockTop"));
                row.put("STOCK_DOWN", st.getString("stockDown"));
                row.put("num", String.valueOf(max));
                row.put("BIDDING_PRICE", st.getDoubleValue("price"));
                row.put("MAXnum", String.valueOf(max));
                rows.add(row);
            }
            return Req.results(rows);
        });
        // submit a plan: warehouseId|number|lines|userName|orgId|total|target warehouse
        s.procedure("R2034002", r -> {
            if (r.store.find("hospitalWarehouses", "id", r.arg(6)) == null) {
                return Req.error("库房不存在");
            }
            JSONObject plan = new JSONObject(true);
            plan.put("code", r.arg(1));
            plan.put("warehouseId", r.arg(6));
            plan.put("fromWarehouseId", r.arg(0));
            plan.put("goodsNum", r.arg(2));
            plan.put("userName", r.arg(3));
            plan.put("orgId", r.arg(4));
            plan.put("orderSum", r.arg(5));
            plan.put("orderDate", now());
            plan.put("status", "0");
            r.store.insert("hospitalPurchasePlans", plan);
            JSONObject row = new JSONObject();
            row.put("code", plan.get("id"));
            return Req.results(new JSONArray(java.util.Collections.singletonList(row)));
        });
        // one plan line: planId|quantity|amount|index|productId|goodsId
        s.procedure("R2034003", r -> {
            JSONObject plan = r.store.find("hospitalPurchasePlans", "id", r.arg(0));
            if (plan == null) {
                return Req.error("采购计划不存在");
            }
            JSONObject line = new JSONObject(true);
            line.put("planId", plan.get("id"));
            line.put("goodsNum", r.arg(1).isEmpty() ? "0" : r.arg(1));
            line.put("goodsSum", r.arg(2));
            line.put("idx", r.arg(3));
            line.put("productId", r.arg(4));
            line.put("goodsId", r.arg(5));
            r.store.insert("hospitalPurchaseLines", line);
            return Req.results(new JSONArray());
        });
        // a plan's lines (R2034005) and an order's lines (R2034008)
        s.procedure("R2034005", r -> Req.results(lines(r.store, r.arg(0))));
        s.procedure("R2034008", r -> Req.results(lines(r.store, r.arg(0))));
        // OrderDetailAct 生成订单: the plan becomes an order of the enterprise of its drugs
        s.route("POST", "/app_patient/photo/data/orderStorage", r -> {
            JSONObject plan = r.store.find("hospitalPurchasePlans", "id", r.param("ddid"));
            JSONObject answer = new JSONObject();
            if (plan == null || !"0".equals(plan.getString("status"))) {
                answer.put("code", "0");
                return answer;
            }
            List<JSONObject> lines = r.store.where("hospitalPurchaseLines", "planId", plan.get("id"));
            JSONObject stock = lines.isEmpty() ? null : r.store.find("hospitalStock", "productId", lines.get(0).get("productId"));
            plan.put("vendorId", stock == null ? null : stock.get("vendorId"));
            plan.put("status", "1");
            answer.put("code", "1");
            return answer;
        });
        // QueryOrderAct: page|size|idCard|warehouseId|vendorId -> the hospital's orders
        s.procedure("R2034007", r -> {
            JSONObject user = r.store.find("users", "idCard", r.arg(2));
            List<JSONObject> found = new ArrayList<>();
            for (Object o : r.store.table("hospitalPurchasePlans")) {
                JSONObject plan = (JSONObject) o;
                if (user != null && "1".equals(plan.getString("status"))
                        && plan.getString("orgId").equals(user.getString("orgId"))
                        && (r.arg(3).isEmpty() || r.arg(3).equals(plan.getString("warehouseId")))
                        && (r.arg(4).isEmpty() || r.arg(4).equals(plan.getString("vendorId")))) {
                    JSONObject row = new JSONObject(true);
                    row.put("id", plan.get("id"));
                    row.put("CODE", plan.get("code"));
                    JSONObject w = r.store.find("hospitalWarehouses", "id", plan.get("warehouseId"));
                    row.put("NAME", w == null ? "" : w.get("NAME"));
                    row.put("VENDOR_NAME", vendorName(r.store, plan.get("vendorId")));
                    row.put("GOODS_NUM", plan.get("goodsNum"));
                    row.put("ORDER_SUM", plan.get("orderSum"));
                    row.put("ORDER_DATE", plan.get("orderDate"));
                    row.put("status", plan.get("status"));
                    found.add(row);
                }
            }
            return Req.results(page(found, Integer.parseInt(r.arg(0)), Integer.parseInt(r.arg(1))));
        });
    }

    private static Object counts(Req r, String type) {
        JSONObject user = r.store.find("users", "idCard", r.arg(0));
        String a = r.arg(1), b = r.arg(2);
        String from = a.compareTo(b) < 0 ? a : b, to = a.compareTo(b) < 0 ? b : a;
        JSONArray rows = new JSONArray();
        for (JSONObject p : prescriptions(r.store)) {
            String time = p.getString("updateTime");
            if (user == null || !type.equals(p.getString("type")) || !user.getString("orgId").equals(p.getString("hospitalId"))
                    || time.compareTo(from) <= 0 || time.compareTo(to) > 0) {
                continue;
            }
            JSONObject row = null;
            for (Object o : rows) {
                if (((JSONObject) o).getString("status").equals(p.getString("ddzt"))) {
                    row = (JSONObject) o;
                }
            }
            if (row == null) {
                row = new JSONObject(true);
                row.put("status", p.getString("ddzt"));
                row.put("num", 0);
                rows.add(row);
            }
            row.put("num", row.getIntValue("num") + 1);
        }
        return Req.results(rows);
    }

    private static JSONArray lines(Store store, String planId) {
        JSONObject plan = store.find("hospitalPurchasePlans", "id", planId);
        JSONArray rows = new JSONArray();
        for (JSONObject line : store.where("hospitalPurchaseLines", "planId", planId)) {
            JSONObject st = store.find("hospitalStock", "productId", line.get("productId"));
            JSONObject row = new JSONObject(true);
            row.put("id", line.get("id"));
            row.put("GENERIC_NAME", st.get("genericName"));
            row.put("MODEL", st.get("model"));
            row.put("UNIT", st.get("unit"));
            row.put("PRODUCER_NAME", st.get("producerName"));
            row.put("FULL_NAME", vendorName(store, plan.get("vendorId") != null ? plan.get("vendorId") : st.get("vendorId")));
            row.put("GOODS_NUM", line.get("goodsNum"));
            row.put("ACTUAL_GOODS_NUM", line.get("goodsNum"));
            row.put("GOODS_SUM", line.get("goodsSum"));
            rows.add(row);
        }
        return rows;
    }

    private static String vendorName(Store store, Object vendorId) {
        JSONObject v = vendorId == null ? null : store.find("hospitalEnterprises", "id", vendorId);
        return v == null ? "" : v.getString("name");
    }

    /** The prescriptions, each seeded "daysAgo" given its time on first use. */
    static List<JSONObject> prescriptions(Store store) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : store.table("hospitalPrescriptions")) {
            JSONObject p = (JSONObject) o;
            if (p.get("updateTime") == null) {
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DAY_OF_MONTH, -p.getIntValue("daysAgo"));
                c.set(Calendar.HOUR_OF_DAY, 10);
                c.set(Calendar.MINUTE, 0);
                c.set(Calendar.SECOND, 0);
                p.put("updateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(c.getTime()));
            }
            rows.add(p);
        }
        return rows;
    }

    static JSONArray page(List<JSONObject> rows, int page, int size) {
        JSONArray out = new JSONArray();
        for (int i = (page - 1) * size; i < rows.size() && i < page * size; i++) {
            out.add(rows.get(i));
        }
        return out;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
