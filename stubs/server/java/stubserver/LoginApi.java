// Part of the stand-in for the app's backend (stubs/server): not the app's code.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Random;

/**
 * Accounts: login (REST and the older gateway), register with an SMS code and its agreement, a
 * new password by SMS code, the version check, the IM app id and signature, the login-conflict
 * check, crash logs; the patient home's banner, problem reports. Tables in seed.json: users,
 * rotationCharts, registerAgreement.
 */
class LoginApi {

    private static final Random RANDOM = new Random();

    static void register(StubServer s) {
        // userlogin.LoginHelper: {code,password,imeiCode,phoneModel,version} -> the user
        s.route("POST", "/api/pat/app/login", r -> {
            JSONObject user = r.store.find("users", "username", r.param("code"));
            if (user == null) {
                return Req.fail("账号不存在，请注册后登录");
            }
            if (!user.getString("password").equals(r.param("password"))) {
                return Req.fail("密码错误");
            }
            return Req.ok(loggedIn(r.store, user));
        });
        // RegisterActivity
        s.route("POST", "/api/sys/smsRecord/send", r -> {
            String phone = r.param("telephone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                return Req.fail("手机号格式不正确");
            }
            // No SMS is sent here: the six-digit code is only kept in the store, where the
            // register and forgetPassword routes compare it with checkcode, whereas a real SMS
            // endpoint delivers the code to the phone.
            r.store.putSmsCode(phone, String.format("%06d", RANDOM.nextInt(1000000)));
            return Req.ok(null);
        });
        s.route("POST", "/api/pat/app/register", r -> {
            String phone = r.param("username");
            String code = r.store.smsCode(phone);
            if (code == null || !code.equals(r.param("checkcode"))) {
                return Req.fail("验证码错误");
            }
            if (r.store.find("users", "username", phone) != null) {
                return Req.fail("该手机号已注册");
            }
            JSONObject user = new JSONObject(true);
            user.put("username", phone);
            user.put("password", r.param("password"));
            user.put("name", r.param("name"));
            user.put("idCard", r.param("idCard"));
            user.put("gender", r.param("sex"));
            user.put("phone", phone);
            user.put("yibaoCode", r.param("yibaoCode"));
            user.put("accountType", r.param("accountType"));
            user.put("status", 1);
            // a patient's chat id is the id card (the doctors' screens chat with identityCard)
            user.put("mychatId", user.getString("idCard"));
            r.store.insert("users", user);
            return Req.ok(null);
        });
        // ForgetPassword.RetrieveLoginActivity: {username,checkcode,password[,accountType]}
        s.route("POST", "/api/pat/app/forgetPassword", r -> {
            String phone = r.param("username");
            String code = r.store.smsCode(phone);
            if (code == null || !code.equals(r.param("checkcode"))) {
                return Req.fail("验证码错误");
            }
            for (JSONObject u : r.store.where("users", "username", phone)) {
                if (r.param("accountType") == null || r.param("accountType").equals(u.getString("accountType"))) {
                    u.put("password", r.param("password"));
                    return Req.ok(null);
                }
            }
            return Req.fail("账号不存在");
        });
        // RegisterXieYiActivity
        s.route("GET", "/api//sys/dict/agreement/register", r -> {
            JSONObject a = new JSONObject(true);
            a.put("agreement", r.store.object("registerAgreement").getString("agreement"));
            return Req.ok(a);
        });
        // the patient home's banner (ImgManager.getRotationPicture): [{value: image url}]
        s.route("GET", "/api/sys/dict/rotationChart", r -> Req.ok(r.store.table("rotationCharts")));
        // the seed's pictures (seed photo/ folder: the banner's, the enterprise contracts'); an
        // uploaded one is EnterpriseApi's
        StubServer.Handler picture = r -> r.store.picture(r.pathVar("file"));
        s.route("GET", "/photo/{file}", picture);
        s.route("GET", "/app_patient/photo/{file}", picture);
        // problemReport.ProblemReportActivity: {content}
        s.route("POST", "/api/pd/problem/", r -> {
            JSONObject user = r.user();
            if (user == null) {
                return Req.unauthorized();
            }
            JSONObject problem = new JSONObject(true);
            problem.put("userId", user.get("id"));
            problem.put("content", r.param("content"));
            r.store.insert("problems", problem);
            return Req.ok(null);
        });
        s.route("GET", "/api/app/version/1", r -> {
            JSONObject v = r.store.object("version");
            JSONObject data = new JSONObject(true);
            data.put("versioncode", v.getString("versionName"));
            data.put("content", v.getString("content"));
            data.put("isqzts", String.valueOf(v.getIntValue("force")));
            data.put("url", v.getString("url"));
            return Req.ok(data);
        });
        s.route("POST", "/api/app/crashLog", r -> {
            r.store.insert("crashLogs", r.json());
            return Req.ok(null);
        });
        s.route("GET", "/api/tengxun/api/sdkAppId", r -> Req.ok(r.store.object("im")));
        s.route("GET", "/api/tengxun/api/signature", r -> {
            JSONObject user = r.user();
            if (user == null) {
                return Req.unauthorized();
            }
            JSONObject data = new JSONObject(true);
            data.put("sdkAppId", r.store.object("im").get("sdkAppId"));
            // The signature is a plain string built from the chat id and the token, not one
            // computed with the IM app's secret key, so a real IM SDK would not accept it for
            // login.
            data.put("signature", "sig-" + user.getString("mychatId") + "-" + user.getString("token"));
            return Req.ok(data);
        });
        // util.LoginConflictUtil: code 0 when the account has logged in elsewhere since
        s.route("GET", "/api/pat/app/checkById/{id}", r -> {
            JSONObject user = r.store.find("users", "id", r.pathVar("id"));
            if (user == null) {
                return Req.fail("用户不存在");
            }
            JSONObject data = new JSONObject();
            data.put("code", r.param("token") != null && r.param("token").equals(user.getString("token")) ? 1 : 0);
            return Req.ok(data);
        });

        // the older login, yaoyipatient2.UserLoginActivity: the accounts of a name and type
        s.procedure("R2001006", r -> {
            JSONArray rows = new JSONArray();
            for (JSONObject u : r.store.where("users", "username", r.arg(0))) {
                if (u.getString("accountType").equals(r.arg(1))) {
                    JSONObject row = new JSONObject();
                    row.put("account_type", u.getString("accountType"));
                    row.put("status", u.getIntValue("status"));
                    rows.add(row);
                }
            }
            return Req.results(rows);
        });
        s.route("POST", "/app_patient/photo/login/login2", r -> {
            List<JSONObject> users = r.store.where("users", "username", r.param("username"));
            for (JSONObject u : users) {
                if (u.getString("accountType").equals(r.param("account_type"))
                        && u.getString("password").equals(r.param("password"))) {
                    boolean first = u.get("lastLogin") == null;
                    JSONObject view = loggedIn(r.store, u);
                    view.put("account_type", u.getString("accountType"));
                    view.put("is_first_login", first ? "1" : "0");
                    return Req.results(view);
                }
            }
            return Req.error("用户名或密码错误");
        });
        // its version check on opening (judgeVersion): the current version as code, displayValue, value
        s.route("POST", "/app_patient/photo/login/zubb", r -> {
            JSONObject v = r.store.object("version");
            JSONObject data = new JSONObject(true);
            data.put("code", String.valueOf(v.getIntValue("versionCode")));
            data.put("displayValue", v.getString("versionName"));
            data.put("value", v.getString("url"));
            return data;
        });
        s.procedure("R2032004", r -> {
            JSONObject v = r.store.object("version");
            JSONObject row = new JSONObject(true);
            row.put("pv_number", v.getString("versionName"));
            row.put("code", String.valueOf(v.getIntValue("versionCode")));
            row.put("qzts", String.valueOf(v.getIntValue("force")));
            row.put("up_ipackage", v.getString("url"));
            JSONArray rows = new JSONArray();
            rows.add(row);
            return Req.results(rows);
        });
        s.procedure("R2033013", r -> {
            JSONObject log = new JSONObject(true);
            log.put("os", r.arg(0));
            log.put("phoneType", r.arg(1));
            log.put("apiLevel", r.arg(2));
            log.put("systemLevel", r.arg(3));
            log.put("cause", r.arg(4));
            log.put("appId", r.arg(5));
            r.store.insert("crashLogs", log);
            return Req.results(new JSONArray());
        });
    }

    /** Issues a token and answers the user without the password. */
    private static JSONObject loggedIn(Store store, JSONObject user) {
        store.issueToken(user);
        user.put("lastLogin", System.currentTimeMillis());
        JSONObject view = new JSONObject(true);
        view.putAll(user);
        view.remove("password");
        view.remove("lastLogin");
        return view;
    }
}
