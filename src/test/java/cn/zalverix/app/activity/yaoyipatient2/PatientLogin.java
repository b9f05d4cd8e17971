/*
 * Logs in by a real HTTP POST to the stub server's patient login endpoint and writes the data
 * object of its JSON answer into the app's local database. Screens built afterwards then find a
 * logged-in user without passing through the login screen, so tests call this before building
 * them.
 */
package cn.zalverix.app.activity.yaoyipatient2;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import cn.zalverix.app.service.db.DBService;
import stubserver.StubServer;

/** Logs the seed patient 13800000001 in at the stub server and keeps the answer as the app's login does. */
public final class PatientLogin {

    public static void login(StubServer server) throws Exception {
        // Goes straight to the loopback address and the port the stub reports.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/api/pat/app/login").openConnection();
        // setDoOutput makes HttpURLConnection send the body, which turns the request into a POST.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write("{\"code\":\"13800000001\",\"password\":\"123456\"}".getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an HTTP error status, so a refused login fails the calling
        // test's setUp.
        try (InputStream in = c.getInputStream()) {
            JSONObject answer = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            // Only the data object is stored, and getJSONObject throws if the answer has none.
            DBService.saveUserInfo2DB(answer.getJSONObject("data"), RuntimeEnvironment.getApplication());
        }
    }
}
