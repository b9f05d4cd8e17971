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
 * The doctor (his doctor info, skills, patients' sign-up requests, repeat-prescription orders to
 * audit and the catalogue to add drugs from), the pharmacist's dashboard counters and the
 * profile behind a chat id. Rows belong to the logged-in doctor (doctorUserId) or org (orgId).
 */
class DoctorApi {

    static void register(StubServer s) {
        // yisheng HomepageFragment: the doctor's own info; DoctorInfoManager.queryDoctor: by doctorCode+orgCode
        // (a patient's own signed doctor is left to the next route)
        s.route("GET", "/api/his/doctorInfo", r -> {
            JSONObject u = r.user();
            if (u == null) {
                return Req.unauthorized();
            }
            if (r.param("doctorCode") == null && !"3".equals(u.getString("accountType"))) {
                return null;
            }
            JSONObject d = r.param("doctorCode") != null
                    ? doctor(r, r.param("orgCode"), r.param("doctorCode"))
                    : r.store.find("doctorInfos", "userId", u.get("id"));
            return d == null ? Req.fail("医生不存在") : Req.ok(d);
        });
        // SkillsActivity
        s.route("PUT", "/api/his/doctorInfo", r -> {
            JSONObject u = r.user();
            if (u == null) {
                return Req.unauthorized();
            }
            JSONObject d = r.store.find("doctorInfos", "userId", u.get("id"));
            if (d == null) {
                return Req.fail("医生不存在");
            }
            d.put("skills", r.param("skills"));
            return Req.ok(null);
        });
        // the home badges: repeat-prescription orders and sign-up requests waiting for the doctor
        s.route("GET", "/api/his/doctorInfo/count", r -> {
            JSONObject u = r.user();
            if (u == null) {
                return Req.unauthorized();
            }
            int xu = 0, sign = 0;
            for (JSONObject o : r.store.where("doctorOrders", "doctorUserId", u.get("id"))) {
                xu += "1".equals(o.getString("status")) ? 1 : 0;
            }
            for (JSONObject a : r.store.where("signApplications", "doctorUserId", u.get("id"))) {
                sign += a.getIntValue("status") == 1 ? 1 : 0;
            }
            JSONObject data = new JSONObject(true);
            data.put("prescription_xu_count", String.valueOf(xu));
            data.put("pat_sign_count", String.valueOf(sign));
            return Req.ok(data);
        });
        // DoctorInfoManager.queryAllDoctor: the doctors of an org, by name
        s.route("GET", "/api/his/doctorInfo/page", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject d : r.store.table("doctorInfos").toJavaList(JSONObject.class)) {
                if ((r.param("orgId") == null || r.param("orgId").equals(d.getString("orgId")))
                        && (r.param("keywords") == null || d.getString("name").contains(r.param("keywords")))) {
                    rows.add(d);
                }
            }
            return Req.ok(page(rows, r.param("pageIdex"), r.param("pageSize")));
        });

        // ContractManager.getSignApplicationList: status 1 待审核, 4 已审核 (2 and 3)
        s.route("GET", "/api/his/signPatient/page", r -> {
            JSONObject u = r.user();
            if (u == null) {
                return Req.unauthorized();
            }
            String status = r.param("status");
            String keywords = r.param("keywords");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject a : r.store.where("signApplications", "doctorUserId", u.get("id"))) {
                int st = a.getIntValue("status");
                boolean statusOk = status == null || ("4".equals(status) ? st != 1 : String.valueOf(st).equals(status));
                if (statusOk && (keywords == null || a.getString("patName").contains(keywords))) {
                    rows.add(a);
                }
            }
            return Req.ok(page(rows, r.param("pageIdex"), r.param("pageSize")));
        });
        // ContractManager.auditSignApplication: 2 pass, 3 reject (a reject needs a remark)
        s.route("POST", "/api/his/signPatientApply/{id}/audit", r -> {
            JSONObject u = r.user();
            if (u == null) {
                return Req.unauthorized();
            }
            JSONObject a = r.store.find("signApplications", "id", r.pathVar("id"));
            if (a == null || !u.get("id").toString().equals(a.getString("doctorUserId"))) {
                return Req.fail("申请不存在");
            }
            if (a.getIntValue("status") != 1) {
                return Req.fail("该申请已审核");
            }
            String status = r.param("status");
            if (!"2".equals(status) && !"3".equals(status)) {
                return Req.fail("审核状态错误");
            }
            String remark = r.param("remark");
            if ("3".equals(status) && (remark == null || remark.trim().isEmpty())) {
                return Req.fail("审核不通过，必须输入审核意见");
            }
            a.put("status", Integer.parseInt(status));
            a.put("remark", remark);
            return Req.ok(null);
        });

        // YoeeFriendshipManager.querySignPatients: the doctor's signed patients, by name
        s.route("GET", "/api/his/doctorInfo/signPatient", r -> {
            JSONObject u = r.user();
            if (u == null) {
                return Req.unauthorized();
            }
            JSONArray rows = new JSONArray();
            for (JSONObject a : r.store.where("signApplications", "doctorUserId", u.get("id"))) {
                if (a.getIntValue("status") == 2 && (r.param("PName") == null || a.getString("patName").contains(r.param("PName")))) {
                    JSONObject p = patient(r.store.find("users", "idCard", a.getString("cardId")), a);
                    rows.add(p);
                }
            }
            return Req.ok(rows);
        });

        // PrescriptionManager.search: the doctor's repeat-prescription orders by status
        s.route("GET", "/api/pd/order/hospital/page", r -> {
            JSONObject u = r.user();
            if (u == null) {
                return Req.unauthorized();
            }
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject o : r.store.where("doctorOrders", "doctorUserId", u.get("id"))) {
                if (r.param("status") == null || r.param("status").equals(o.getString("status"))) {
                    JSONObject row = new JSONObject(true);
                    row.put("id", o.get("id"));
                    row.put("presNo", o.get("presNo"));
                    row.put("diagName", o.get("diagName"));
                    row.put("patientName", o.get("patName"));
                    row.put("sex", o.get("patGender"));
                    row.put("age", o.get("patAge"));
                    row.put("status", o.get("status"));
                    row.put("createTime", o.get("createTime"));
                    row.put("medticineType", o.get("medicineType"));
                    rows.add(row);
                }
            }
            return Req.ok(page(rows, r.param("current"), r.param("size")));
        });
        // PerscriptionApplicationDetailActivity; other orders are left to the next route
        s.route("GET", "/api/pd/order/{id}/details", r -> {
            JSONObject o = r.store.find("doctorOrders", "id", r.pathVar("id"));
            return o == null ? null : Req.ok(o);
        });
        // PrescriptionProductSelectActivity: the hospital's catalogue
        s.route("GET", "/api/contract/conHospitalCatalogGoods/page", r -> {
            if (r.user() == null) {
                return Req.unauthorized();
            }
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject g : r.store.table("catalogGoods").toJavaList(JSONObject.class)) {
                if (r.param("keywords") == null || g.getString("name").contains(r.param("keywords"))) {
                    rows.add(g);
                }
            }
            return Req.ok(page(rows, r.param("pageNo"), r.param("pageSize")));
        });
        // the doctor's audit: status 30 pass (with the edited lines), 20 reject (needs a remark)
        s.route("POST", "/api/pd/order/doctorCheck", r -> {
            JSONObject u = r.user();
            if (u == null) {
                return Req.unauthorized();
            }
            JSONObject body = r.json();
            JSONObject o = r.store.find("doctorOrders", "id", body.getString("orderId"));
            if (o == null || !u.get("id").toString().equals(o.getString("doctorUserId"))) {
                return Req.fail("订单不存在");
            }
            if (!"1".equals(o.getString("status"))) {
                return Req.fail("该申请已审核");
            }
            String status = body.getString("status");
            String remark = body.getString("remark");
            if ("20".equals(status) && (remark == null || remark.trim().isEmpty())) {
                return Req.fail("审核不通过，必须输入审核意见");
            }
            if (!"20".equals(status) && !"30".equals(status)) {
                return Req.fail("审核状态错误");
            }
            if ("30".equals(status) && body.getJSONArray("details") != null) {
                String error = applyDetails(r, o.getJSONArray("orderDetails"), body.getJSONArray("details"));
                if (error != null) {
                    return Req.fail(error);
                }
            }
            o.put("status", "30".equals(status) ? "2" : "3");
            o.put("statusDec", remark);
            return Req.ok(null);
        });

        // pharmacist HomepageFragment: prescriptions of the org by status in (startTime, endTime]
        s.route("GET", "/api/share/prescriptions/enterCountByTime", r -> {
            JSONObject u = r.user();
            if (u == null) {
                return Req.unauthorized();
            }
            if (!"3".equals(u.getString("accountType"))) {
                return null;
            }
            String start = r.param("startTime"), end = r.param("endTime");
            JSONObject byStatus = new JSONObject(true);
            for (JSONObject p : r.store.where("pharmacistPrescriptions", "orgId", u.getString("orgId"))) {
                String created = daysAgo(p.getIntValue("daysAgo")) + " 10:00:00";
                if (p.getString("type").equals(r.param("type")) && created.compareTo(start) > 0
                        && created.compareTo(end) <= 0) {
                    byStatus.put(p.getString("status"), byStatus.getIntValue(p.getString("status")) + 1);
                }
            }
            JSONArray rows = new JSONArray();
            for (String st : byStatus.keySet()) {
                JSONObject row = new JSONObject(true);
                row.put("status", st);
                row.put("num", byStatus.getIntValue(st));
                rows.add(row);
            }
            return Req.ok(rows);
        });
        // pharmacist HomepageFragment: repeat-prescription orders of the org in a status
        s.route("GET", "/api/pd/order/count", r -> {
            JSONObject u = r.user();
            if (u == null) {
                return Req.unauthorized();
            }
            if (!"3".equals(u.getString("accountType"))) {
                return null;
            }
            int count = 0;
            for (JSONObject o : r.store.where("doctorOrders", "orgId", u.getString("orgId"))) {
                count += o.getString("status").equals(r.param("status")) ? 1 : 0;
            }
            JSONObject data = new JSONObject();
            data.put("count", count);
            return Req.ok(data);
        });
        // pharmacist HomepageFragment: unread messages
        s.route("GET", "/api/app/notice/patCount", r -> {
            JSONObject u = r.user();
            if (u == null) {
                return Req.unauthorized();
            }
            if (!"3".equals(u.getString("accountType"))) {
                return null;
            }
            int count = 0;
            for (JSONObject n : r.store.where("doctorNotices", "userId", u.get("id"))) {
                count += n.getBooleanValue("read") ? 0 : 1;
            }
            JSONObject data = new JSONObject();
            data.put("count", count);
            return Req.ok(data);
        });

        // the pharmacist's My_informationActivity (the hospital's are HospitalApi's): one row per
        // kind of notice, the latest one's title and date, the unread count
        s.route("GET", "/api//app/notice/pharmacist/page", r -> {
            JSONObject u = r.user();
            if (u == null || !"3".equals(u.getString("accountType"))) {
                return null;
            }
            java.util.Map<String, JSONObject> kinds = new java.util.LinkedHashMap<>();
            List<JSONObject> notices = new ArrayList<>(r.store.where("doctorNotices", "userId", u.get("id")));
            notices.sort((a, b) -> b.getString("createTime").compareTo(a.getString("createTime")));
            for (JSONObject n : notices) {
                JSONObject row = kinds.get(n.getString("noticeType"));
                if (row == null) {
                    row = new JSONObject(true);
                    row.put("noticeType", n.get("noticeType"));
                    row.put("title", n.get("title"));
                    row.put("content", n.get("content"));
                    row.put("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(n.getString("createTime")).getTime());
                    row.put("num", "0");
                    kinds.put(n.getString("noticeType"), row);
                }
                row.put("num", String.valueOf(row.getIntValue("num") + (n.getBooleanValue("read") ? 0 : 1)));
            }
            return Req.ok(new JSONArray(new ArrayList<Object>(kinds.values())));
        });
        // YoeeFriendshipManager.getUserByChatId: a patient (id card), a doctor (org+code) or a pharmacist (user id); or a user's own chat id
        s.route("GET", "/api//pat/app/chatId/{chatId}", r -> {
            String chatId = r.pathVar("chatId");
            JSONObject data = new JSONObject(true);
            JSONObject byChat = r.store.find("users", "mychatId", chatId);
            JSONObject info = byChat == null ? null : r.store.find("doctorInfos", "userId", byChat.get("id"));
            JSONObject d = chatId.contains("+") ? doctor(r, chatId.split("\\+")[0], chatId.split("\\+")[1])
                    : info != null ? doctor(r, info.getString("orgCode"), info.getString("jobNumber")) : null;
            if (d != null) {
                data.put("accountType", 3);
                data.put("type", 1);
                data.put("doctorInfo", d);
                return Req.ok(data);
            }
            JSONObject u = r.store.find("users", "idCard", chatId);
            if (u != null && "1".equals(u.getString("accountType"))) {
                JSONObject p = patient(u, r.store.find("signApplications", "cardId", chatId));
                data.put("accountType", 1);
                data.put("signPatient", p);
                return Req.ok(data);
            }
            u = byChat != null ? byChat : r.store.find("users", "id", chatId);
            if (u != null && "3".equals(u.getString("accountType")) && "2".equals(u.getString("type"))) {
                JSONObject p = new JSONObject(true);
                p.put("userId", u.get("id"));
                p.put("name", u.get("name"));
                p.put("sex", u.get("gender"));
                p.put("headImg", u.get("headImg"));
                data.put("accountType", 3);
                data.put("type", 2);
                data.put("pharmacistInfo", p);
                return Req.ok(data);
            }
            return Req.fail("用户不存在");
        });
    }

    /** A patient as the profile readers read it: the user's account, else the sign-up request. */
    private static JSONObject patient(JSONObject u, JSONObject a) {
        JSONObject p = new JSONObject(true);
        p.put("userId", u != null ? u.get("id") : 0);
        p.put("name", u != null ? u.get("name") : a.get("patName"));
        p.put("sex", u != null ? u.get("gender") : a.get("patSex"));
        p.put("age", a != null ? a.get("patAge") : "");
        p.put("address", a != null ? a.get("address") : "");
        p.put("medicalHistory", a != null ? a.get("medicalHistory") : "");
        p.put("surgicalHistory", a != null ? a.get("surgicalHistory") : "");
        p.put("allergicHistory", a != null ? a.get("allergicHistory") : "");
        p.put("cardId", u != null ? u.get("idCard") : a.get("cardId"));
        p.put("headImg", u != null ? u.get("headImg") : null);
        return p;
    }

    /** A doctor by org code and job number, with the field names the profile readers use. */
    private static JSONObject doctor(Req r, String orgCode, String doctorCode) {
        for (JSONObject d : r.store.where("doctorInfos", "jobNumber", doctorCode)) {
            if (d.getString("orgCode").equals(orgCode)) {
                JSONObject row = (JSONObject) d.clone();
                row.put("department", d.get("departmentName"));
                row.put("doctorCode", d.get("jobNumber"));
                return row;
            }
        }
        return null;
    }

    /** Applies the doctor's edits: 1 adds a catalogue drug, 2 changes a quantity, 3 deletes a line. */
    private static String applyDetails(Req r, JSONArray lines, JSONArray edits) {
        for (int i = 0; i < edits.size(); i++) {
            JSONObject e = edits.getJSONObject(i);
            String type = e.getString("type");
            JSONObject line = null;
            for (int j = 0; j < lines.size(); j++) {
                if (lines.getJSONObject(j).getString("id").equals(e.getString("orderDetailId"))) {
                    line = lines.getJSONObject(j);
                }
            }
            if ("1".equals(type)) {
                JSONObject g = r.store.find("catalogGoods", "productId", e.getString("productId"));
                if (g == null) {
                    return "药品不存在";
                }
                JSONObject added = new JSONObject(true);
                added.put("id", e.getString("productId") + "-" + System.nanoTime());
                added.put("productId", g.get("productId"));
                added.put("genericName", g.get("name"));
                added.put("model", g.get("model"));
                added.put("unit", g.get("unit"));
                added.put("producerName", g.get("producerName"));
                added.put("smallImgUrl", g.get("url"));
                added.put("goodsNum", e.getString("number"));
                lines.add(added);
            } else if (line == null) {
                return "药品明细不存在";
            } else if ("2".equals(type)) {
                line.put("goodsNum", e.getString("number"));
            } else if ("3".equals(type)) {
                lines.remove(line);
            }
        }
        return null;
    }

    private static String daysAgo(int days) {
        Calendar c = Calendar.getInstance();
        c.setTime(new Date());
        c.add(Calendar.DAY_OF_MONTH, -days);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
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
}
