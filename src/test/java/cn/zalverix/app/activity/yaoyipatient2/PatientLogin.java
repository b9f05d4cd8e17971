package cn.zalverix.app.activity.yaoyipatient2;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import cn.zalverix.app.service.db.DBService;

/** Logs the seed patient 13800000001 in at the stub server and stores the login as the app does. */
public class PatientLogin {

    public static JSONObject login() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://203.0.113.10:8090/api/pat/app/login").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write("{\"code\":\"13800000001\",\"password\":\"123456\"}".getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            JSONObject data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("data");
            DBService.saveUserInfo2DB(data, RuntimeEnvironment.getApplication());
            return data;
        }
    }
}
