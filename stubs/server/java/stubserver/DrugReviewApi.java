// Part of the stand-in for the app's backend (stubs/server): not the app's code.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * The drug reviewer (drugReview): trial drugs by state (status 1 待审, 2 审核中, 3 待提交, 4 已完成),
 * the initiator who starts an audit and submits its result, each reviewer's opinion, and the
 * reviewer's notices. Tables: trialDrugs, trialReviews (drugId, userId, name, result "1"/"0", time),
 * trialReviewers (userId, initiator "1"/"0"), trialNotices (userId, content, time).
 */
class DrugReviewApi {

    static void register(StubServer s) {
        // DrugReviewAct.isInitiator: "1" when the user may start audits and submit their results
        s.route("GET", "/api/trial/drug/initiator", r -> {
            JSONObject u = r.user();
            return u == null ? Req.unauthorized() : Req.ok(initiator(r, u) ? "1" : "0");
        });
        // the five list tabs: ?status (none = all), pageIndex, pageSize
        s.route("GET", "/api/trial/drug/page", r -> {
            if (r.user() == null) {
                return Req.unauthorized();
            }
            String status = r.param("status");
            List<JSONObject> rows = status == null || status.isEmpty()
                    ? r.store.table("trialDrugs").toJavaList(JSONObject.class)
                    : r.store.where("trialDrugs", "status", status);
            return Req.ok(HospitalApi.page(rows, Integer.parseInt(r.param("pageIndex")), Integer.parseInt(r.param("pageSize"))));
        });
        // a drug with the opinions given on it
        s.route("GET", "/api/trial/drug/{id}", r -> {
            if (r.user() == null) {
                return Req.unauthorized();
            }
            JSONObject d = r.store.find("trialDrugs", "id", r.pathVar("id"));
            if (d == null) {
                return Req.fail("药品不存在");
            }
            JSONObject data = (JSONObject) d.clone();
            JSONArray suggests = new JSONArray();
            for (JSONObject v : r.store.where("trialReviews", "drugId", d.get("id"))) {
                JSONObject one = new JSONObject(true);
                one.put("name", v.getString("name"));
                one.put("result", "1".equals(v.getString("result")) ? "通过" : "不通过");
                one.put("time", v.getString("time"));
                suggests.add(one);
            }
            data.put("suggests", suggests);
            return Req.ok(data);
        });
        // PendingFrag.initiateAudit: 待审 -> 审核中, by an initiator
        s.route("POST", "/api/trial/drug/{id}/initiate", r -> {
            JSONObject u = r.user();
            if (u == null) {
                return Req.unauthorized();
            }
            JSONObject d = r.store.find("trialDrugs", "id", r.pathVar("id"));
            if (d == null || !"1".equals(d.getString("status"))) {
                return Req.fail("该药品不在待审状态");
            }
            if (!initiator(r, u)) {
                return Req.fail("无权发起审核");
            }
            d.put("status", "2");
            return Req.ok(null);
        });
        // ReviewDetailAct.hasCommited: ?drugId -> "1" when the user gave an opinion already
        s.route("GET", "/api/trial/review/check", r -> {
            JSONObject u = r.user();
            if (u == null) {
                return Req.unauthorized();
            }
            return Req.ok(review(r, r.param("drugId"), u) != null ? "1" : "0");
        });
        // ReviewDetailAct.submitComments: {drugId, result, time}; the drug waits for its submission
        s.route("POST", "/api/trial/review", r -> {
            JSONObject u = r.user();
            if (u == null) {
                return Req.unauthorized();
            }
            JSONObject d = r.store.find("trialDrugs", "id", r.param("drugId"));
            if (d == null || !"2".equals(d.getString("status"))) {
                return Req.fail("该药品不在审核中");
            }
            if (review(r, r.param("drugId"), u) != null) {
                return Req.fail("您已提交过审核意见");
            }
            r.store.insert("trialReviews", opinion(d, u, r.param("result"), r.param("time")));
            d.put("status", "3");
            return Req.ok(null);
        });
        // SubmissionDetailAct.submitComments: {drugId, result, suggest, time, pics}, by an initiator
        s.route("POST", "/api/trial/drug/submit", r -> {
            JSONObject u = r.user();
            if (u == null) {
                return Req.unauthorized();
            }
            JSONObject d = r.store.find("trialDrugs", "id", r.param("drugId"));
            if (d == null || !"3".equals(d.getString("status"))) {
                return Req.fail("该药品不在待提交状态");
            }
            if (!initiator(r, u)) {
                return Req.fail("无权提交审核结果");
            }
            JSONArray pics = r.json().getJSONArray("pics");
            d.put("status", "4");
            d.put("result", r.param("result"));
            d.put("suggest", r.param("suggest"));
            d.put("picCount", pics == null ? 0 : pics.size());
            return Req.ok(null);
        });
        // DrugMsgAct: the user's notices, newest first; current, size (default 1, 10)
        s.route("GET", "/api/app/notice/trial/page", r -> {
            JSONObject u = r.user();
            if (u == null) {
                return Req.unauthorized();
            }
            List<JSONObject> rows = r.store.where("trialNotices", "userId", u.get("id"));
            rows.sort((a, b) -> b.getString("time").compareTo(a.getString("time")));
            return Req.ok(HospitalApi.page(rows, r.param("current") == null ? 1 : Integer.parseInt(r.param("current")),
                    r.param("size") == null ? 10 : Integer.parseInt(r.param("size"))));
        });
    }

    private static boolean initiator(Req r, JSONObject user) {
        JSONObject reviewer = r.store.find("trialReviewers", "userId", user.get("id"));
        return reviewer != null && "1".equals(reviewer.getString("initiator"));
    }

    private static JSONObject review(Req r, String drugId, JSONObject user) {
        for (JSONObject v : r.store.where("trialReviews", "drugId", drugId)) {
            if (String.valueOf(user.get("id")).equals(v.getString("userId"))) {
                return v;
            }
        }
        return null;
    }

    private static JSONObject opinion(JSONObject drug, JSONObject user, String result, String time) {
        JSONObject v = new JSONObject(true);
        v.put("drugId", drug.get("id"));
        v.put("userId", user.get("id"));
        v.put("name", user.getString("name"));
        v.put("result", result);
        v.put("time", time);
        return v;
    }
}
