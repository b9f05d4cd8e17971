// Part of the stand-in for the app's backend (stubs/server): not the app's code.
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
        registerRest(s);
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
        // PurchaseLsitAct tabs: page|size|idCard and form field status (0 plan, 1 ordered) -> the
        // hospital's plans, newest first; a plan not yet ordered names its drugs' enterprise
        s.procedure("R2034004", r -> {
            JSONObject user = r.store.find("users", "idCard", r.arg(2));
            List<JSONObject> found = new ArrayList<>();
            for (Object o : r.store.table("hospitalPurchasePlans")) {
                JSONObject plan = (JSONObject) o;
                if (user != null && plan.getString("status").equals(r.param("status"))
                        && plan.getString("orgId").equals(user.getString("orgId"))) {
                    Object vendorId = plan.get("vendorId");
                    List<JSONObject> lines = r.store.where("hospitalPurchaseLines", "planId", plan.get("id"));
                    if (vendorId == null && !lines.isEmpty()) {
                        vendorId = r.store.find("hospitalStock", "productId", lines.get(0).get("productId")).get("vendorId");
                    }
                    JSONObject row = new JSONObject(true);
                    row.put("id", plan.get("id"));
                    row.put("CODE", plan.get("code"));
                    JSONObject w = r.store.find("hospitalWarehouses", "id", plan.get("warehouseId"));
                    row.put("NAME", w == null ? "" : w.get("NAME"));
                    row.put("VENDOR_NAME", vendorName(r.store, vendorId));
                    row.put("GOODS_NUM", plan.get("goodsNum"));
                    row.put("ORDER_SUM", plan.get("orderSum"));
                    row.put("ORDER_DATE", plan.get("orderDate"));
                    row.put("status", plan.get("status"));
                    found.add(0, row);
                }
            }
            return Req.results(page(found, Integer.parseInt(r.arg(0)), Integer.parseInt(r.arg(1))));
        });
    }

    /** The REST endpoints of the hospital's screens; each answers null (the next route answers) for other users. */
    static void registerRest(StubServer s) {
        // QueryFragment lists, acceptance tabs, cabinet tabs: hospitalId, type, ddzt (a,b,..),
        // startDate, endDate, deliveryType, pageIndex, pageSize
        s.route("GET", "/api/share/prescriptions/list", r -> {
            if (hospital(r) == null) {
                return null;
            }
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject p : prescriptions(r.store)) {
                if (p.getString("hospitalId").equals(r.param("hospitalId"))
                        && (empty(r.param("type")) || r.param("type").equals(p.getString("type")))
                        && (empty(r.param("ddzt")) || ("," + r.param("ddzt") + ",").contains("," + p.getString("ddzt") + ","))
                        && (empty(r.param("deliveryType")) || r.param("deliveryType").equals(p.getString("deliveryType")))
                        && (empty(r.param("startDate")) || p.getString("updateTime").compareTo(r.param("startDate")) >= 0)
                        && (empty(r.param("endDate")) || p.getString("updateTime").compareTo(r.param("endDate")) <= 0)) {
                    JSONObject row = (JSONObject) p.clone();
                    row.put("prescriptionsId", p.get("id"));
                    // the query tabs (they send a date range) read epoch milliseconds; the acceptance
                    // tabs (Herbal.getPRES_DATE) read the stored yyyy-MM-dd HH:mm:ss text
                    if (r.param("startDate") != null) {
                        row.put("updateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(p.getString("updateTime")).getTime());
                    }
                    row.remove("items");
                    rows.add(row);
                }
            }
            // All_prescriptionFragmentg sends no pageSize
            return Req.ok(page(rows, Integer.parseInt(r.param("pageIndex")), empty(r.param("pageSize")) ? 10 : Integer.parseInt(r.param("pageSize"))));
        });
        // Herbal_medicine_Activity tabs: orgId, type, status, current
        s.route("GET", "/api//share/prescriptions", r -> {
            if (hospital(r) == null) {
                return null;
            }
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject p : prescriptions(r.store)) {
                if (p.getString("hospitalId").equals(r.param("orgId")) && p.getString("ddzt").equals(r.param("status"))
                        && (empty(r.param("type")) || r.param("type").equals(p.getString("type")))) {
                    JSONObject row = info(r.store, p);
                    row.put("presDateTime", p.get("updateTime"));
                    rows.add(row);
                }
            }
            return Req.ok(page(rows, Integer.parseInt(r.param("current")), 10));
        });
        s.route("GET", "/api/share/prescriptions/original/patient", r -> {
            JSONObject p = hospital(r) == null ? null : r.store.find("hospitalPrescriptions", "id", r.param("id"));
            return p == null ? null : Req.ok(info(r.store, p));
        });
        s.route("GET", "/api/share/prescriptionsItem/original/drug", r -> {
            JSONObject p = hospital(r) == null ? null : r.store.find("hospitalPrescriptions", "id", r.param("id"));
            if (p == null) {
                return null;
            }
            // each drug's status (Western_details_Activity): its own once dispatched, else the prescription's
            JSONArray items = new JSONArray();
            for (int i = 0; i < p.getJSONArray("items").size(); i++) {
                JSONObject it = (JSONObject) p.getJSONArray("items").getJSONObject(i).clone();
                it.putIfAbsent("status", p.get("ddzt"));
                items.add(it);
            }
            return Req.ok(items);
        });
        // Query_details_Activity: the review of a prescription (the list passes its id as presNo)
        s.route("GET", "/api/share/prescriptionsItem/pressuggestionByPresNo", r -> {
            if (hospital(r) == null) {
                return null;
            }
            JSONObject p = r.store.find("hospitalPrescriptions", "presNo", r.param("presNo"));
            p = p != null ? p : r.store.find("hospitalPrescriptions", "id", r.param("presNo"));
            if (p == null) {
                return Req.fail("处方不存在");
            }
            JSONObject d = info(r.store, p);
            d.put("status", "1".equals(p.getString("agentType")) ? "代煎" : "代配");
            d.put("doseNum", p.get("agentNum"));
            d.put("docName", p.get("doctorName"));
            return Req.ok(new JSONArray(java.util.Collections.singletonList(d)));
        });
        // Acceptance_western_Activity, Query_details2_Activity: a western prescription's order by its code
        s.route("GET", "/api/ord/purchaseOrder/getByCode/{code}", r -> {
            JSONObject p = hospital(r) == null ? null : r.store.find("hospitalPrescriptions", "code", r.pathVar("code"));
            if (p == null) {
                return null;
            }
            JSONObject o = new JSONObject(true);
            o.put("patientName", p.get("patName"));
            o.put("vendorName", vendorName(r.store, p.get("enterpriseId")));
            o.put("orderSum", p.get("totalPrice"));
            o.put("deliveryPointAdrr", p.get("deliveryPointAdrr"));
            o.put("idCard", p.get("idCard"));
            o.put("prescId", p.get("id"));
            o.put("prescNo", p.get("presNo"));
            JSONArray details = new JSONArray();
            for (int i = 0; i < p.getJSONArray("items").size(); i++) {
                JSONObject it = p.getJSONArray("items").getJSONObject(i);
                JSONObject d = new JSONObject(true);
                d.put("id", i + 1);
                d.put("purchaseOrderId", p.get("code"));
                d.put("productId", it.get("drugId"));
                d.put("genericName", it.get("drugName"));
                d.put("model", it.get("medicalSpec"));
                d.put("unit", it.get("specUnit"));
                d.put("producerName", it.get("producerName"));
                d.put("goodsNum", it.get("ypsl"));
                d.put("actualGoodsNum", it.get("ypsl"));
                d.put("biddingPrice", it.get("retailPrice"));
                d.put("goodsSum", new java.math.BigDecimal(it.getString("retailPrice")).multiply(new java.math.BigDecimal(it.getString("ypsl"))));
                d.put("ddzt", p.get("ddzt"));
                details.add(d);
            }
            o.put("details", details);
            return Req.ok(o);
        });
        // the delivery enterprises of a kind: types "1,3" herbal, "2,3" western
        s.route("GET", "/api/dm/hosEnterprise/list", r -> {
            JSONArray rows = new JSONArray();
            for (Object o : r.store.table("hospitalEnterprises")) {
                JSONObject e = (JSONObject) o;
                if (("," + r.param("types") + ",").contains("," + e.getString("types") + ",")) {
                    JSONObject row = new JSONObject(true);
                    row.put("id", e.get("id"));
                    row.put("name", e.get("name"));
                    rows.add(row);
                }
            }
            return Req.ok(rows);
        });
        // Herbal_details_Activity 派发: 20 (未派发) or 160 (无法配药) -> 50, to the enterprise
        s.route("PUT", "/api//share/prescriptions/chineseMedicine/{id}/enterprise/{enterId}", r -> {
            JSONObject p = hospital(r) == null ? null : r.store.find("hospitalPrescriptions", "id", r.pathVar("id"));
            if (p == null) {
                return null;
            }
            if (empty(p.getString("address"))) {
                return Req.fail("处方没有配送地址");
            }
            if (r.store.find("hospitalEnterprises", "id", r.pathVar("enterId")) == null
                    || !p.getString("ddzt").matches("20|160")) {
                return Req.fail("处方状态已变更，请刷新后再操作");
            }
            p.put("enterpriseId", r.pathVar("enterId"));
            p.put("ddzt", "50");
            return Req.ok(null);
        });
        // Western_details_Activity 派发: the ticked drugs go to the enterprise; all of them -> 50
        s.route("PUT", "/api/share/prescriptions/chineseMedicine/handle", r -> {
            JSONObject p = hospital(r) == null ? null : r.store.find("hospitalPrescriptions", "id", r.param("prescId"));
            if (p == null) {
                return null;
            }
            if (r.store.find("hospitalEnterprises", "id", r.param("vendorId")) == null || !p.getString("ddzt").matches("20|160")) {
                return Req.fail("处方状态已变更，请刷新后再操作");
            }
            JSONArray chosen = r.json().getJSONArray("productId");
            int sent = 0;
            for (int i = 0; i < p.getJSONArray("items").size(); i++) {
                JSONObject it = p.getJSONArray("items").getJSONObject(i);
                if (chosen != null && chosen.contains(it.getString("drugId"))) {
                    it.put("vendorId", r.param("vendorId"));
                    it.put("status", r.param("status"));
                }
                sent += it.get("vendorId") != null ? 1 : 0;
            }
            if (sent == p.getJSONArray("items").size()) {
                p.put("ddzt", r.param("status"));
            }
            return Req.ok(null);
        });
        // Acceptance_herbal_Activity 入库 120 / 拒收 105 (from 110), cabinet 上架 130 (from 120)
        s.route("PUT", "/api//share/prescriptions/chineseMedicine/{presNo}/status/{status}", r -> move(r, "presNo", r.pathVar("presNo")));
        s.route("PUT", "/api//share/prescriptions/westMedicine/{code}/onShelfOrRejection/{status}", r -> move(r, "code", r.pathVar("code")));
        // CabinetManager.doShangJia: opens a free cabinet box for the prescription's code
        s.route("POST", "/api/cabinet/openCabinet", r -> {
            if (hospital(r) == null) {
                return null;
            }
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("<CODE>(.*)</CODE>").matcher(r.param("p"));
            String code = m.find() ? m.group(1) : "";
            JSONObject p = r.store.find("hospitalPrescriptions", code.startsWith("P") ? "code" : "presNo", code);
            JSONObject d = new JSONObject(true);
            if (p == null || !"120".equals(p.getString("ddzt"))) {
                d.put("RTN_VAL", "0");
                d.put("RTN_STR", "处方不在待上架状态");
            } else {
                int used = 0;
                for (JSONObject q : prescriptions(r.store)) {
                    used += q.get("box") != null ? 1 : 0;
                }
                p.put("box", used + 1);
                d.put("RTN_VAL", "1");
                d.put("RTN_STR", (used + 1) + "号柜门已打开");
            }
            return Req.ok(d);
        });
        // Approval_appointment_Activity: patients' drug requests (current, size, adopt; or id)
        s.route("GET", "/api/pat/drugRequest/list", r -> {
            if (hospital(r) == null) {
                return null;
            }
            List<JSONObject> rows = new ArrayList<>();
            for (Object o : r.store.table("drugRequests")) {
                JSONObject q = (JSONObject) o;
                if ((empty(r.param("adopt")) || r.param("adopt").equals(q.getString("adopt")))
                        && (empty(r.param("id")) || r.param("id").equals(q.getString("id")))) {
                    JSONObject row = (JSONObject) q.clone();
                    JSONObject pat = r.store.find("users", "idCard", q.get("idCard"));
                    row.put("patientName", pat == null ? "" : pat.get("name"));
                    row.put("drugId", q.get("id"));
                    rows.add(row);
                }
            }
            return empty(r.param("current")) ? Req.ok(rows) : Req.ok(page(rows, Integer.parseInt(r.param("current")), empty(r.param("size")) ? 10 : Integer.parseInt(r.param("size"))));
        });
        // Appointment_details_Activity 通过 2 / 不通过 0 of a pending (1) request
        s.route("PUT", "/api/pat/drugRequest/check", r -> {
            JSONObject q = hospital(r) == null ? null : r.store.find("drugRequests", "id", r.param("id"));
            if (q == null) {
                return null;
            }
            if (!"1".equals(q.getString("adopt"))) {
                return Req.fail("该申请已审批");
            }
            q.put("adopt", r.param("status"));
            q.put("approveDrugStatus", r.param("status"));
            // kept as "" when absent: a null would drop the key and the lists read getString("file")
            q.put("remark", r.param("remark") == null ? "" : r.param("remark"));
            q.put("file", r.param("file") == null ? "" : r.param("file"));
            q.put("auditDate", now());
            return Req.ok(null);
        });
        // SystemMessage2_2Activity: the patients' requests to change a prescription's delivery
        // address (addressType 2: to the cabinet), at the user's hospital, newest first, a page
        // (current, size) at a time
        s.route("GET", "/api/pat/patientAddressDoctor", r -> {
            JSONObject u = r.user();
            if (u == null) {
                return Req.unauthorized();
            }
            List<JSONObject> rows = new ArrayList<>(r.store.where("addressChanges", "hospitalId", u.get("orgId")));
            rows.sort((a, b) -> b.getString("createTime").compareTo(a.getString("createTime")));
            return Req.ok(page(rows, Integer.parseInt(r.param("current")), Integer.parseInt(r.param("size"))));
        });
        // storagerQueryActivity: current, genericName, warehouseId, hospitalId, descs
        s.route("GET", "/api/ord/inventorySetting/list", r -> {
            if (hospital(r) == null) {
                return null;
            }
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject st : r.store.where("hospitalStock", "orgId", r.param("hospitalId"))) {
                if ((empty(r.param("warehouseId")) || r.param("warehouseId").equals(st.getString("warehouseId")))
                        && (empty(r.param("genericName")) || st.getString("genericName").contains(r.param("genericName")))) {
                    JSONObject row = (JSONObject) st.clone();
                    row.put("fullName", r.store.find("hospitalWarehouses", "id", st.get("warehouseId")).get("NAME"));
                    rows.add(row);
                }
            }
            if ("ACTUAL_STOCK_NUM".equals(r.param("descs"))) {
                rows.sort((a, b) -> b.getIntValue("actualStockNum") - a.getIntValue("actualStockNum"));
            }
            return Req.ok(page(rows, Integer.parseInt(r.param("current")), 10));
        });
        s.route("GET", "/api/dm/warehouse", r -> {
            JSONObject u = hospital(r);
            if (u == null) {
                return null;
            }
            JSONArray rows = new JSONArray();
            for (JSONObject w : r.store.where("hospitalWarehouses", "orgId", u.getString("orgId"))) {
                JSONObject row = new JSONObject(true);
                row.put("id", w.get("id"));
                row.put("name", w.get("NAME"));
                rows.add(row);
            }
            return Req.ok(rows);
        });
        // ClerkSelectActivity: delivery clerks of a kind (1 社区, 2 物流), by name or phone
        s.route("GET", "/api/pd/orderClerk/page", r -> {
            if (r.user() == null) {
                return Req.unauthorized();
            }
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject c : r.store.where("hospitalClerks", "type", r.param("type"))) {
                String k = r.param("keywords");
                if (empty(k) || c.getString("name").contains(k) || c.getString("telPhone").contains(k)) {
                    rows.add(c);
                }
            }
            return Req.ok(page(rows, Integer.parseInt(r.param("pageIdex")), Integer.parseInt(r.param("pageSize"))));
        });
        // the pharmacist's repeat-prescription delivery orders (OrderSearchActivity: status 4 = all,
        // keywords; XuFangDeliveryActivity: status 1); other users' orders are the next route's
        s.route("GET", "/api/pd/order/hospital/page", r -> {
            JSONObject u = r.user();
            if (u == null || !"3".equals(u.getString("accountType")) || !"2".equals(u.getString("type"))) {
                return null;
            }
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject o : r.store.where("hospitalDeliveryOrders", "orgId", u.getString("orgId"))) {
                String k = r.param("keywords");
                if (("4".equals(r.param("status")) || o.getString("status").equals(r.param("status")))
                        && (empty(k) || o.getString("code").contains(k) || o.getString("receiver").contains(k))) {
                    rows.add(o);
                }
            }
            return Req.ok(page(rows, Integer.parseInt(r.param("current")), Integer.parseInt(r.param("size"))));
        });
        // OrderSearchItemActivity (from XuFangDeliveryActivity, OrderSearchActivity): one of the
        // pharmacist's delivery orders with its lines, and its timeline
        s.route("GET", "/api/pd/order/{id}/details", r -> {
            JSONObject o = deliveryOrder(r);
            if (o == null) {
                return null;
            }
            JSONObject d = (JSONObject) o.clone();
            d.put("receiverPhone", o.get("phone"));
            d.put("createTime1", o.get("createTime"));
            JSONObject h = r.store.find("hospitals", "id", o.get("orgId"));
            d.put("orgName", h == null ? "" : h.get("fullName"));
            return Req.ok(d);
        });
        s.route("GET", "/api/pd/orderLog/time/{id}", r -> {
            JSONObject o = deliveryOrder(r);
            if (o == null) {
                return null;
            }
            JSONObject data = new JSONObject(true);
            for (String k : new String[]{"checkTime", "paymentTime", "shoppingTime", "shoppedTime"}) {
                data.put(k, o.getString(k) == null ? "" : o.getString(k));
            }
            return Req.ok(data);
        });
        // My_informationActivity: one row per kind of notice with its count; type 1 = cabinet
        // orders not collected for 3 days, listed by SystemMessageNewActivity
        s.route("GET", "/api//app/notice/pharmacist/page", r -> {
            JSONObject u = hospital(r);
            if (u == null) {
                return null;
            }
            List<JSONObject> late = uncollected(r.store, u);
            JSONArray rows = new JSONArray();
            if (!late.isEmpty()) {
                JSONObject row = new JSONObject(true);
                row.put("noticeType", "1");
                row.put("title", "药柜取药提醒");
                JSONObject c = new JSONObject(true);
                c.put("xh", late.get(0).get("xh"));
                c.put("hospitalName", u.get("orgName"));
                row.put("content", c.toJSONString());
                row.put("num", String.valueOf(late.size()));
                row.put("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(late.get(0).getString("updateTime")).getTime());
                rows.add(row);
            }
            return Req.ok(rows);
        });
        s.route("GET", "/api//app/notice/pharmacist/detail", r -> {
            JSONObject u = hospital(r);
            if (u == null) {
                return null;
            }
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject p : uncollected(r.store, u)) {
                JSONObject row = new JSONObject(true);
                JSONObject c = new JSONObject(true);
                c.put("xh", p.get("xh"));
                c.put("hospitalName", u.get("orgName"));
                c.put("prescNo", p.get("presNo"));
                c.put("patientName", p.get("patName"));
                c.put("createTime", p.get("updateTime"));
                row.put("content", c.toJSONString());
                rows.add(row);
            }
            return Req.ok(page(rows, Integer.parseInt(r.param("current")), 10));
        });
    }

    private static Object move(Req r, String field, String value) {
        JSONObject p = hospital(r) == null ? null : r.store.find("hospitalPrescriptions", field, value);
        if (p == null) {
            return null;
        }
        String step = p.getString("ddzt") + ">" + r.pathVar("status");
        if (!step.matches("110>120|110>105|120>130")) {
            return Req.fail("处方状态已变更，请刷新后再操作");
        }
        p.put("ddzt", r.pathVar("status"));
        p.put("updateTime", now());
        if (r.param("result") != null) {
            p.put("result", r.param("result"));
        }
        return Req.ok(null);
    }

    /** Prescriptions in the cabinet (130) for three days or more. */
    private static List<JSONObject> uncollected(Store store, JSONObject user) {
        String limit = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 3L * 24 * 3600 * 1000));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject p : prescriptions(store)) {
            if ("130".equals(p.getString("ddzt")) && p.getString("hospitalId").equals(user.getString("orgId"))
                    && p.getString("updateTime").compareTo(limit) <= 0) {
                rows.add(p);
            }
        }
        return rows;
    }

    private static JSONObject info(Store store, JSONObject p) {
        JSONObject d = (JSONObject) p.clone();
        d.remove("items");
        d.put("status", p.get("ddzt"));
        d.put("supplierName", vendorName(store, p.get("enterpriseId")));
        return d;
    }

    /** The pharmacist's own delivery order of the path's id, or null (other users' orders are the next route's). */
    private static JSONObject deliveryOrder(Req r) {
        JSONObject u = r.user();
        JSONObject o = r.store.find("hospitalDeliveryOrders", "id", r.pathVar("id"));
        return u == null || o == null || !"3".equals(u.getString("accountType")) || !"2".equals(u.getString("type"))
                || !o.getString("orgId").equals(u.getString("orgId")) ? null : o;
    }

    private static JSONObject hospital(Req r) {
        JSONObject u = r.user();
        // hospital accounts (4), and pharmacists (3), whose home opens the same screens for their org
        return u != null && ("4".equals(u.getString("accountType")) || "3".equals(u.getString("accountType"))) ? u : null;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty() || "null".equals(s);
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
