/*
 * Test helpers for staff accounts. login posts a seed account to the stub server's login endpoint
 * with a plain HttpURLConnection and stores the answer's data through DBService, the way the app's
 * own login stores it. Activities built afterwards therefore start logged in, without driving the
 * login screen. answerRemark fills the first EditText of the newest dialog and presses its
 * positive button; audit tests call it right after tapping pass or reject.
 */
package cn.zalverix.app.activity.yisheng;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.zalverix.app.service.db.DBService;
import stubserver.StubServer;

/** Logs a seed staff account in at the stub server and keeps the answer as the app's login does; answers the remark dialog. */
public final class StaffLogin {

    public static void login(StubServer server, String username) throws Exception {
        // Connects to the stub's port directly rather than through the proxy or the UI, so no
        // activity or looper is involved; every seed account shares the same password.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/api/pat/app/login").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            // The JSON body is built by concatenation, so the username must hold no quote or
            // backslash.
            out.write(("{\"code\":\"" + username + "\",\"password\":\"123456\"}").getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            JSONObject answer = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            // Only the "data" object is stored; an answer without it makes getJSONObject throw,
            // and the test fails in setUp.
            DBService.saveUserInfo2DB(answer.getJSONObject("data"), RuntimeEnvironment.getApplication());
        }
    }

    /** Types the remark into the open "请输入审核意见" dialog and presses 确定. */
    public static void answerRemark(String remark) {
        // The newest dialog must be an AlertDialog, or the cast throws.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        editText(dialog.getWindow().getDecorView()).setText(remark);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /**
     * Searches depth first in child order and returns the first EditText, or null if there is
     * none; answerRemark would then throw a NullPointerException on setText.
     */
    private static EditText editText(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = editText(((ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }
}
