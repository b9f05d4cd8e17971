// Part of the stand-in for the app's backend (stubs/server): not the app's code.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Patient services from the home tiles: drug catalogue, community-hospital drug reservations,
 * bookings with a doctor (the "arptopro" XML interface), medical records, long-prescription
 * drugs, OTC stores, hospital lists and signing with a family doctor.
 */
class PatientServicesApi {

    static void register(StubServer s) {
        // the national catalogue (dm/product/list, name/list) is EnterpriseApi's

        // --- reserve a drug at the contracted community hospital ---
        s.route("GET", "/api/contract/conHospitalCatalogGoods/community/page", r -> {
            JSONObject user = r.user();
            if (user == null) {
                return Req.unauthorized();
            }
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject p : products(r, r.param("keywords"))) {
                JSONObject goods = null;
                for (JSONObject g : r.store.where("hospitalCatalog", "productId", p.get("id"))) {
                    if (g.getString("hospitalId").equals(user.getString("orgId"))) {
                        goods = g;
                    }
                }
                JSONObject row = obj("id", goods == null ? null : goods.getString("id"));
                row.put("hospitalId", user.getString("orgId"));
                row.put("productId", p.getString("id"));
                row.put("smallPhoto", p.getString("small_photo"));
                row.put("genericName", p.getString("genericName"));
                row.put("model", p.getString("model"));
                row.put("biddingPrice", goods != null ? goods.getString("biddingPrice") : p.getString("price"));
                row.put("producerName", p.getString("producerName"));
                row.put("isExists", goods != null && goods.getIntValue("stock") > 0 ? "1" : "0");
                row.put("isDrug", drugRequest(r, user, p.getString("id")) != null ? "1" : "0");
                row.put("isShow", "1");
                rows.add(row);
            }
            return Req.ok(page(r, rows));
        });
        s.route("GET", "/api/pat/drugRequest/notAdoptNumber", r -> {
            JSONObject user = r.user();
            if (user == null) {
                return Req.unauthorized();
            }
            return Req.ok(obj("number", pendingRequests(r, user)));
        });
        // answer codes read by the app: 1 book an appointment first, 2 more than 30, 5 already, 4 reserved
        s.route("POST", "/api/pat/drugRequest/orderDrugRequest", r -> {
            JSONObject user = r.user();
            if (user == null) {
                return Req.unauthorized();
            }
            String drugId = r.param("drugId");
            if (activeBookings(r, user.getString("idCard")).isEmpty()) {
                return Req.ok(obj("code", "1"));
            }
            if (pendingRequests(r, user) >= 30) {
                return Req.ok(obj("code", "2"));
            }
            if (drugRequest(r, user, drugId) != null) {
                return Req.ok(obj("code", "5"));
            }
            JSONObject request = obj("patientId", user.get("id"));
            request.put("idCard", user.getString("idCard"));
            request.put("drugId", drugId);
            request.put("hospitalId", user.getString("orgId"));
            request.put("adopt", 1);
            // the row as the patient's and the hospital's lists read it, like the seed's pending one
            JSONObject product = r.store.find("products", "id", drugId);
            request.put("genericName", product.get("genericName"));
            request.put("model", product.get("model"));
            request.put("producerName", product.get("producerName"));
            request.put("finalPrice", product.get("price"));
            request.put("smallPhoto", product.get("small_photo"));
            request.put("approveDrugStatus", "1");
            for (String blank : new String[]{"yyfl", "authorizeNo", "file", "auditDate", "remark"}) {
                request.put(blank, "");
            }
            request.put("createDate", HospitalApi.now());
            r.store.insert("drugRequests", request);
            return Req.ok(obj("code", "4"));
        });

        // --- signing with a family doctor: the patient's latest application (DoctorApi audits it) ---
        s.route("GET", "/api/his/signPatient/check", r -> {
            JSONObject user = r.user();
            if (user == null) {
                return Req.unauthorized();
            }
            JSONObject apply = application(r, user);
            if (apply == null) {
                // no application: ContractManager turns "3" (like a refused one) into the sign-up path
                return Req.ok(obj("status", "3"));
            }
            JSONObject doctor = r.store.find("doctorInfos", "userId", apply.get("doctorUserId"));
            JSONObject data = obj("status", apply.getString("status"));
            data.put("name", doctor.getString("name"));
            data.put("jobNumber", doctor.getString("jobNumber"));
            data.put("orgCode", doctor.getString("orgCode"));
            return Req.ok(data);
        });
        s.route("GET", "/api/his/doctorInfo", r -> {
            JSONObject user = r.user();
            if (user == null || !"1".equals(user.getString("accountType"))) {
                return null;
            }
            JSONObject doctor = signedDoctor(r, user);
            return doctor == null ? Req.fail("您还没有签约医生") : Req.ok(doctor);
        });
        // a sign application goes to the doctor (DoctorApi audits signApplications)
        s.route("POST", "/api/his/signPatientApply/{doctorId}", r -> {
            JSONObject user = r.user();
            if (user == null) {
                return Req.unauthorized();
            }
            JSONObject doctor = r.store.find("doctorInfos", "id", r.pathVar("doctorId"));
            if (doctor == null) {
                return Req.fail("医生不存在");
            }
            JSONObject last = application(r, user);
            if (last != null && last.getIntValue("status") == 2) {
                return Req.fail("您已签约家庭医生");
            }
            if (last != null && last.getIntValue("status") == 1) {
                return Req.fail("已有签约申请，请勿重复申请");
            }
            JSONObject apply = obj("doctorUserId", doctor.get("userId"));
            apply.put("patName", user.getString("name"));
            apply.put("patSex", user.getString("gender"));
            apply.put("cardId", user.getString("idCard"));
            apply.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            apply.put("status", 1);
            apply.put("remark", "");
            r.store.insert("signApplications", apply);
            return Req.ok(null);
        });

        // --- hospitals ---
        s.route("GET", "/api/dm/hospital", r -> {
            String level = r.param("orgLevel");
            List<JSONObject> rows = new ArrayList<>();
            for (Object o : r.store.table("hospitals")) {
                JSONObject h = (JSONObject) o;
                if ((level == null || level.isEmpty() || level.contains(h.getString("orgLevel")))
                        && matches(r.param("keywords"), h.getString("fullName"))) {
                    JSONObject row = (JSONObject) h.clone();
                    row.put("isSign", signedAt(r, h.getString("code")) ? 1 : 0);
                    rows.add(row);
                }
            }
            return Req.ok(page(r, rows));
        });

        // --- booking with a doctor: the XML interface, the query in "p" ---
        s.route("GET", "/api/arptopro/queryOrgs", r -> {
            JSONObject h = r.store.find("hospitals", "code", tag(r, "HospitalMark"));
            if (h == null) {
                return Req.ok("<Response><return_code>1</return_code></Response>");
            }
            return Req.ok("<Response><return_code>0</return_code><organizations><organization><org_code>" + h.getString("code")
                    + "</org_code></organization><org_name>" + h.getString("fullName") + "</org_name></organizations></Response>");
        });
        s.route("GET", "/api/arptopro/queryDeptInfos", r -> {
            StringBuilder x = new StringBuilder("<Response><ResultCode>0</ResultCode><Departments>");
            for (JSONObject d : r.store.where("departments", "hospitalCode", tag(r, "HospitalMark"))) {
                x.append("<Department><DepartmentCode>").append(d.getString("code")).append("</DepartmentCode><DepartmentName>")
                        .append(d.getString("name")).append("</DepartmentName></Department>");
            }
            return Req.ok(x.append("</Departments></Response>").toString());
        });
        s.route("GET", "/api/arptopro/querySchedules", r -> {
            String start = tag(r, "StartDate");
            String end = tag(r, "EndDate");
            StringBuilder x = new StringBuilder();
            for (Object o : r.store.table("schedules")) {
                JSONObject sc = (JSONObject) o;
                String date = date(sc.getIntValue("dayOffset"));
                if (sc.getString("hospitalCode").equals(tag(r, "HospitalMark"))
                        && sc.getString("departmentCode").equals(tag(r, "DepartmentCode"))
                        && (tag(r, "DoctorCode").isEmpty() || sc.getString("doctorCode").equals(tag(r, "DoctorCode")))
                        && date.compareTo(start) >= 0 && date.compareTo(end) <= 0) {
                    JSONObject doctor = r.store.find("doctors", "doctorCode", sc.getString("doctorCode"));
                    x.append("<Schedule><ScheduleId>").append(sc.getString("id")).append("</ScheduleId><ServiceDate>").append(date)
                            .append("</ServiceDate><DoctorCode>").append(sc.getString("doctorCode")).append("</DoctorCode><DoctorName>")
                            .append(doctor.getString("name")).append("</DoctorName><DoctorTitle>").append(doctor.getString("title"))
                            .append("</DoctorTitle><SessionCode>").append(sc.getString("sessionCode")).append("</SessionCode><SessionCodeName>")
                            .append(sc.getString("sessionCodeName")).append("</SessionCodeName><AllNum>").append(sc.getJSONArray("slots").size())
                            .append("</AllNum><AvailableNum>").append(sc.getJSONArray("slots").size() - booked(r, sc.getString("id"), null).size())
                            .append("</AvailableNum></Schedule>");
                }
            }
            if (x.length() == 0) {
                return Req.ok("<Response><ResultCode>1</ResultCode><ResultMsg>没有查到排班</ResultMsg></Response>");
            }
            return Req.ok("<Response><ResultCode>0</ResultCode><ResultMsg>查询成功</ResultMsg><Schedules>" + x + "</Schedules></Response>");
        });
        s.route("GET", "/api/arptopro/queryScheduleTimeList", r -> {
            JSONObject sc = r.store.find("schedules", "id", tag(r, "ScheduleId"));
            StringBuilder x = new StringBuilder("<Response><ResultCode>0</ResultCode><sts>");
            if (sc != null) {
                for (Object o : sc.getJSONArray("slots")) {
                    JSONObject slot = (JSONObject) o;
                    int left = booked(r, sc.getString("id"), slot.getString("dstId")).isEmpty() ? 1 : 0;
                    x.append("<st><dstId>").append(slot.getString("dstId")).append("</dstId><timeRange>").append(slot.getString("timeRange"))
                            .append("</timeRange><queueNo>").append(slot.getString("dstId")).append("</queueNo><subtotalNum>").append(left)
                            .append("</subtotalNum></st>");
                }
            }
            return Req.ok(x.append("</sts></Response>").toString());
        });
        s.route("GET", "/api/arptopro/queryAppointTimes", r -> {
            List<JSONObject> taken = booked(r, tag(r, "ScheduleId"), null);
            if (taken.isEmpty()) {
                return Req.ok("<Response><ResultCode>1</ResultCode></Response>");
            }
            StringBuilder x = new StringBuilder("<Response><ResultCode>0</ResultCode><TimeInfos>");
            for (JSONObject b : taken) {
                x.append("<TimeInfo><NumNo>").append(b.getString("numNo")).append("</NumNo></TimeInfo>");
            }
            return Req.ok(x.append("</TimeInfos></Response>").toString());
        });
        s.route("POST", "/api/arptopro/bookOrder", r -> {
            JSONObject user = r.user();
            if (user == null) {
                return Req.unauthorized();
            }
            JSONObject sc = r.store.find("schedules", "id", r.param("scheduleId"));
            if (sc == null) {
                return Req.ok(result("1", "排班不存在"));
            }
            if (!booked(r, sc.getString("id"), r.param("dstId")).isEmpty()) {
                return Req.ok(result("1", "该时段已约满"));
            }
            String date = date(sc.getIntValue("dayOffset"));
            for (JSONObject b : activeBookings(r, user.getString("idCard"))) {
                if (b.getString("appointmentDate").equals(date) && b.getString("doctorCode").equals(sc.getString("doctorCode"))) {
                    return Req.ok(result("1", "您当天已预约该医生"));
                }
            }
            String timeRange = "";
            for (Object o : sc.getJSONArray("slots")) {
                if (((JSONObject) o).getString("dstId").equals(r.param("dstId"))) {
                    timeRange = ((JSONObject) o).getString("timeRange");
                }
            }
            JSONObject doctor = r.store.find("doctors", "doctorCode", sc.getString("doctorCode"));
            JSONObject booking = obj("idCard", user.getString("idCard"));
            booking.put("scheduleId", sc.getString("id"));
            booking.put("dstId", r.param("dstId"));
            booking.put("numNo", r.param("numNo"));
            booking.put("orgCode", sc.getString("hospitalCode"));
            booking.put("orgName", r.store.find("hospitals", "code", sc.getString("hospitalCode")).getString("fullName"));
            booking.put("doctorCode", sc.getString("doctorCode"));
            booking.put("doctorName", doctor.getString("name"));
            booking.put("departName", doctor.getString("departmentName"));
            booking.put("appointmentDate", date);
            booking.put("timeRange", timeRange);
            booking.put("status", "N");
            r.store.insert("bookings", booking);
            booking.put("orderCode", "A" + booking.get("id"));
            return Req.ok(result("0", "成功").replace("</Response>", "<OrderCode>" + booking.getString("orderCode") + "</OrderCode></Response>"));
        });
        s.route("GET", "/api/arptopro/queryBookRecord", r -> {
            String start = tag(r, "start_date");
            String end = tag(r, "end_date");
            StringBuilder x = new StringBuilder();
            List<JSONObject> mine = r.store.where("bookings", "idCard", tag(r, "patient_cardno"));
            for (int i = mine.size() - 1; i >= 0; i--) {
                JSONObject b = mine.get(i);
                String date = b.getString("appointmentDate");
                String org = tag(r, "org_code");
                if ((org.isEmpty() || org.equals(b.getString("orgCode"))) && date.compareTo(start) >= 0 && date.compareTo(end) <= 0) {
                    x.append("<bookrecord><application_no>").append(b.getString("orderCode")).append("</application_no><staff_no>")
                            .append(b.getString("doctorCode")).append("</staff_no><doctor_name>").append(b.getString("doctorName"))
                            .append("</doctor_name><appointment_date>").append(date).append("</appointment_date><org_code>")
                            .append(b.getString("orgCode")).append("</org_code><org_name>").append(b.getString("orgName"))
                            .append("</org_name><adm_timerange>").append(b.getString("timeRange")).append("</adm_timerange><depart_name>")
                            .append(b.getString("departName")).append("</depart_name><app_status>").append(b.getString("status"))
                            .append("</app_status><cancel_date>").append(b.getString("cancelDate") == null ? "" : b.getString("cancelDate"))
                            .append("</cancel_date></bookrecord>");
                }
            }
            if (x.length() == 0) {
                return Req.ok("<Response><return_code>1</return_code><return_desc>没有预约记录</return_desc></Response>");
            }
            return Req.ok("<Response><return_code>0</return_code><appointmentVo>" + x + "</appointmentVo></Response>");
        });
        s.route("GET", "/api/arptopro/queueNum", r -> {
            JSONObject b = r.store.find("bookings", "orderCode", tag(r, "OrderCode"));
            if (b == null || !"N".equals(b.getString("status"))) {
                return Req.ok("<Response><return_code>1</return_code><return_desc>无排队信息</return_desc></Response>");
            }
            int ahead = 0;
            for (JSONObject other : booked(r, b.getString("scheduleId"), null)) {
                if (other.getIntValue("id") < b.getIntValue("id")) {
                    ahead++;
                }
            }
            return Req.ok("<Response><return_code>0</return_code><wait_num>" + ahead + "</wait_num></Response>");
        });
        s.route("PUT", "/api/arptopro/cancelOrder", r -> {
            JSONObject b = r.store.find("bookings", "orderCode", r.param("orderCode"));
            if (b == null || !b.getString("orgCode").equals(r.param("hospitalCode"))) {
                return Req.ok(result("1", "预约不存在"));
            }
            if (!"N".equals(b.getString("status"))) {
                return Req.ok(result("1", "该预约不能取消"));
            }
            b.put("status", "C");
            b.put("cancelDate", date(0));
            return Req.ok(result("0", "取消成功"));
        });

        // --- medical records, by ID card ---
        s.route("GET", "/api//medicalCaseRecord/emerMediRec", r -> Req.ok(records(r, "emrRecords")));
        s.route("GET", "/api/medicalCaseRecord/checkRec", r -> Req.ok(records(r, "checkReports")));
        s.route("GET", "/api/medicalCaseRecord/testRec", r -> Req.ok(records(r, "testReports")));
        s.route("GET", "/api/medicalCaseRecord/residentHealthRec", r -> {
            JSONObject rec = r.store.find("healthRecords", "identityCardValue", r.param("identityCardValue"));
            return rec == null ? Req.fail("暂无健康档案") : Req.ok(rec);
        });

        // --- long-prescription drugs ---
        s.route("GET", "/api/dm/longPrescriptionProduct/longVarieties", r -> Req.ok(obj("varietiesNum", longProducts(r, null).size())));
        s.route("GET", "/api/dm/longPrescriptionProduct/longList", r -> Req.ok(longList(longProducts(r, r.param("name")), null)));
        s.route("GET", "/api/dm/longPrescriptionProduct/hos/longVarieties", r -> {
            JSONArray rows = new JSONArray();
            for (Object o : r.store.table("hospitals")) {
                JSONObject h = (JSONObject) o;
                JSONObject row = obj("hospitalId", h.get("id"));
                row.put("hospitalName", h.getString("fullName"));
                row.put("varietiesNum", hosLongProducts(r, h.getString("id"), null).size());
                row.put("signFlg", signedAt(r, h.getString("code")) ? 1 : 0);
                row.put("onlineFlg", 1);
                rows.add(row);
            }
            return Req.ok(rows);
        });
        s.route("GET", "/api/dm/longPrescriptionProduct/hos/longList", r -> {
            JSONObject user = r.user();
            if (user == null) {
                return Req.unauthorized();
            }
            JSONArray rows = new JSONArray();
            for (Object o : r.store.table("hospitals")) {
                String hid = ((JSONObject) o).getString("id");
                if (signedAt(r, ((JSONObject) o).getString("code"))) {
                    rows.addAll(longList(hosLongProducts(r, hid, r.param("name")), hid));
                }
            }
            return Req.ok(rows);
        });
        s.route("GET", "/api/dm/longPrescriptionProduct/store/nameList", r -> {
            JSONArray names = new JSONArray();
            for (JSONObject p : longProducts(r, r.param("keywords"))) {
                names.add(p.getString("genericName"));
            }
            return Req.ok(names);
        });

        // --- OTC stores and their products ---
        s.route("GET", "/api/dm/store/page", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (Object o : r.store.table("stores")) {
                JSONObject st = (JSONObject) o;
                if ((r.param("storeId") == null || st.getString("id").equals(r.param("storeId")))
                        && matches(r.param("keywords"), st.getString("name"))) {
                    JSONObject row = (JSONObject) st.clone();
                    row.put("varietyNum", r.store.where("storeCatalog", "storeId", st.get("id")).size());
                    rows.add(row);
                }
            }
            return Req.ok(page(r, rows));
        });
        s.route("GET", "/api/contract/conStoreCatalog/page", r -> {
            List<JSONObject> rows = new ArrayList<>();
            for (Object o : r.store.table("storeCatalog")) {
                JSONObject c = (JSONObject) o;
                JSONObject p = r.store.find("products", "id", c.get("productId"));
                String id = r.param("storeCatalogId");
                if ((r.param("storeId") == null || c.getString("storeId").equals(r.param("storeId")))
                        && (id == null || c.getString("id").equals(id) || (p.getBooleanValue("long") && p.getString("id").equals(id)))
                        && matches(r.param("keywords"), p.getString("name"), p.getString("genericName"))) {
                    JSONObject row = (JSONObject) p.clone();
                    row.putAll(c);
                    row.put("storeCatalogId", c.getString("id"));
                    row.put("store", r.store.find("stores", "id", c.get("storeId")).getString("name"));
                    row.put("url", p.getString("small_photo"));
                    rows.add(row);
                }
            }
            return Req.ok(page(r, rows));
        });
    }

    // ---------------------------------------------------------------------------------------

    static JSONObject obj(String key, Object value) {
        JSONObject o = new JSONObject(true);
        o.put(key, value);
        return o;
    }

    /** True when keywords are blank or any field contains them. */
    static boolean matches(String keywords, String... fields) {
        if (keywords == null || keywords.trim().isEmpty()) {
            return true;
        }
        for (String f : fields) {
            if (f != null && f.contains(keywords.trim())) {
                return true;
            }
        }
        return false;
    }

    /** One page of rows by pageIdex (or pageNo) and pageSize; all rows when neither is given. */
    static List<JSONObject> page(Req r, List<JSONObject> rows) {
        String index = r.param("pageIdex") != null ? r.param("pageIdex") : r.param("pageNo");
        if (index == null || index.isEmpty()) {
            return rows;
        }
        String size = r.param("pageSize");
        int n = size == null || size.isEmpty() ? 10 : Integer.parseInt(size);
        // pages count from 1; a first request sent with 0 (TertiaryHospitalDrugActivity) is page 1
        int from = Math.min(rows.size(), (Math.max(1, Integer.parseInt(index)) - 1) * n);
        return rows.subList(from, Math.min(rows.size(), from + n));
    }

    static List<JSONObject> products(Req r, String keywords) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : r.store.table("products")) {
            JSONObject p = (JSONObject) o;
            if (matches(keywords, p.getString("name"), p.getString("genericName"))) {
                rows.add(p);
            }
        }
        return rows;
    }

    static JSONObject drugRequest(Req r, JSONObject user, String drugId) {
        for (JSONObject q : r.store.where("drugRequests", "patientId", user.get("id"))) {
            if (q.getString("drugId").equals(drugId)) {
                return q;
            }
        }
        return null;
    }

    static int pendingRequests(Req r, JSONObject user) {
        int n = 0;
        for (JSONObject q : r.store.where("drugRequests", "patientId", user.get("id"))) {
            if (q.getIntValue("adopt") == 1) {
                n++;
            }
        }
        return n;
    }

    /** The patient's latest sign application (signApplications: status 1 pending, 2 signed, 3 refused). */
    static JSONObject application(Req r, JSONObject user) {
        List<JSONObject> rows = r.store.where("signApplications", "cardId", user.getString("idCard"));
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    /** The signed doctor's doctorInfos row, or null. */
    static JSONObject signedInfo(Req r, JSONObject user) {
        JSONObject apply = user == null ? null : application(r, user);
        return apply == null || apply.getIntValue("status") != 2 ? null : r.store.find("doctorInfos", "userId", apply.get("doctorUserId"));
    }

    /** The HIS doctor (schedules, bookings) the patient has signed with: same hospital and name. */
    static JSONObject signedDoctor(Req r, JSONObject user) {
        JSONObject info = signedInfo(r, user);
        if (info == null) {
            return null;
        }
        for (JSONObject d : r.store.where("doctors", "orgCode", info.getString("orgCode"))) {
            if (d.getString("name").equals(info.getString("name"))) {
                return d;
            }
        }
        return null;
    }

    /** Whether the logged-in patient has signed with a doctor of this hospital (by code). */
    static boolean signedAt(Req r, String hospitalCode) {
        JSONObject info = signedInfo(r, r.user());
        return info != null && hospitalCode.equals(info.getString("orgCode"));
    }

    static List<JSONObject> activeBookings(Req r, String idCard) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject b : r.store.where("bookings", "idCard", idCard)) {
            if ("N".equals(b.getString("status")) && b.getString("appointmentDate").compareTo(date(0)) >= 0) {
                rows.add(b);
            }
        }
        return rows;
    }

    /** Bookings not cancelled of a schedule (of one slot when dstId is given). */
    static List<JSONObject> booked(Req r, String scheduleId, String dstId) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject b : r.store.where("bookings", "scheduleId", scheduleId)) {
            if (!"C".equals(b.getString("status")) && (dstId == null || dstId.equals(b.getString("dstId")))) {
                rows.add(b);
            }
        }
        return rows;
    }

    /** Today plus days, yyyy-MM-dd (schedules are seeded relative to today). */
    static String date(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
    }

    /** A tag's text in the XML query "p" ("" when absent). */
    static String tag(Req r, String name) {
        String p = r.param("p");
        Matcher m = Pattern.compile("<" + name + "\\s*>(.*?)</" + name + "\\s*>", Pattern.DOTALL).matcher(p == null ? "" : p);
        return m.find() ? m.group(1).trim() : "";
    }

    static String result(String code, String msg) {
        return "<Response><ResultCode>" + code + "</ResultCode><ResultMsg>" + msg + "</ResultMsg></Response>";
    }

    static JSONArray records(Req r, String table) {
        JSONArray rows = new JSONArray();
        rows.addAll(r.store.where(table, "identityCardValue", r.param("identityCardValue")));
        return rows;
    }

    static List<JSONObject> longProducts(Req r, String name) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject p : products(r, name)) {
            if (p.getBooleanValue("long")) {
                rows.add(p);
            }
        }
        return rows;
    }

    /** Long-prescription drugs a hospital stocks. */
    static List<JSONObject> hosLongProducts(Req r, String hospitalId, String name) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject p : longProducts(r, name)) {
            for (JSONObject g : r.store.where("hospitalCatalog", "productId", p.get("id"))) {
                if (g.getString("hospitalId").equals(hospitalId)) {
                    rows.add(p);
                }
            }
        }
        return rows;
    }

    static JSONArray longList(List<JSONObject> products, String hospitalId) {
        JSONArray rows = new JSONArray();
        for (JSONObject p : products) {
            JSONObject row = obj("productId", p.get("id"));
            row.put("hospitalId", hospitalId);
            row.put("type", 1);
            row.put("virtualFlg", 0);
            row.put("name", p.getString("genericName"));
            row.put("price", p.getDouble("price"));
            row.put("url", p.getString("small_photo"));
            row.put("model", p.getString("model"));
            rows.add(row);
        }
        return rows;
    }
}
