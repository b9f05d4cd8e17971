// Part of the stand-in for the app's backend (stubs/server): not the app's code.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The stub server's data, in memory: the tables of seed.json (each a JSON array of rows with an
 * "id"), plus the SMS codes sent and the login tokens issued. A new server starts from the seed.
 */
public class Store {

    private final JSONObject data;
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Object> tokens = new HashMap<>();

    Store() {
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            data = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException("seed.json not on the class path", e);
        }
        // STUB_VERSION=2.0 ./start ...: the version the server offers (the seed's is the app's own)
        if (System.getenv("STUB_VERSION") != null) {
            data.getJSONObject("version").put("versionName", System.getenv("STUB_VERSION"));
        }
    }

    /** A table's rows (created empty when the seed has none). */
    public synchronized JSONArray table(String name) {
        JSONArray rows = data.getJSONArray(name);
        if (rows == null) {
            rows = new JSONArray();
            data.put(name, rows);
        }
        return rows;
    }

    /** A seed entry that is one object (e.g. "version"). */
    public synchronized JSONObject object(String name) {
        return data.getJSONObject(name);
    }

    /** The rows whose field equals value (compared as text). */
    public synchronized List<JSONObject> where(String table, String field, Object value) {
        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; i < table(table).size(); i++) {
            JSONObject row = table(table).getJSONObject(i);
            if (String.valueOf(value).equals(String.valueOf(row.get(field)))) {
                found.add(row);
            }
        }
        return found;
    }

    /** The first row whose field equals value, or null. */
    public synchronized JSONObject find(String table, String field, Object value) {
        List<JSONObject> rows = where(table, field, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** Adds a row, giving it the next free numeric id when it has none. */
    public synchronized JSONObject insert(String table, JSONObject row) {
        if (row.get("id") == null) {
            long max = 0;
            for (int i = 0; i < table(table).size(); i++) {
                max = Math.max(max, table(table).getJSONObject(i).getLongValue("id"));
            }
            row.put("id", max + 1);
        }
        table(table).add(row);
        return row;
    }

    /** A picture the seed ships (its photo/ folder), or null. */
    public byte[] picture(String file) throws java.io.IOException {
        if (file == null || !file.matches("[\\w.-]+")) {
            return null;
        }
        try (InputStream in = Store.class.getResourceAsStream("/photo/" + file)) {
            return in == null ? null : in.readAllBytes();
        }
    }

    /** The last SMS code sent to a phone, or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    synchronized void putSmsCode(String phone, String code) {
        smsCodes.put(phone, code);
    }

    /** Issues a new login token for a user; the user's older tokens stop counting as current. */
    synchronized String issueToken(JSONObject user) {
        String token = java.util.UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.get("id"));
        user.put("token", token);
        return token;
    }

    /** The user that a token was issued to, or null. */
    public synchronized JSONObject userOfToken(String token) {
        Object id = token == null ? null : tokens.get(token);
        return id == null ? null : find("users", "id", id);
    }
}
