package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;

/** The app's fixed addresses reach the stub server only through the JVM's http proxy. */
public class StubServerTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.startAtProxy();
        List<Proxy> proxies = ProxySelector.getDefault().select(URI.create("http://203.0.113.10:8090/api/"));
        InetSocketAddress a = (InetSocketAddress) proxies.get(0).address();
        // nothing is sent unless the proxy is the stub server
        assertEquals("127.0.0.1:" + server.port(), a.getHostString() + ":" + a.getPort());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static JSONObject post(String path, String json) throws Exception {
        Request request = new Request.Builder().url("http://203.0.113.10:8090/api/" + path)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)).build();
        return JSON.parseObject(new OkHttpClient().newCall(request).execute().body().string());
    }

    @Test
    public void loginChecksTheStoredPassword() throws Exception {
        JSONObject wrong = post("pat/app/login", "{\"code\":\"13800000001\",\"password\":\"654321\"}");
        assertEquals("密码错误", wrong.getString("msg"));

        JSONObject ok = post("pat/app/login", "{\"code\":\"13800000001\",\"password\":\"123456\"}");
        assertEquals("200", ok.getString("code"));
        assertEquals("1", ok.getJSONObject("data").getString("accountType"));
        assertEquals(server.store().find("users", "username", "13800000001").getString("token"),
                ok.getJSONObject("data").getString("token"));
    }

    @Test
    public void registerNeedsTheSmsCodeThenLogsIn() throws Exception {
        post("sys/smsRecord/send", "{\"telephone\":\"13900000009\",\"type\":\"1\"}");
        String form = "\"username\":\"13900000009\",\"password\":\"abc123\",\"name\":\"周一\",\"accountType\":1";
        assertEquals("验证码错误", post("pat/app/register", "{\"checkcode\":\"x\"," + form + "}").getString("msg"));

        String code = server.store().smsCode("13900000009");
        assertEquals("200", post("pat/app/register", "{\"checkcode\":\"" + code + "\"," + form + "}").getString("code"));
        JSONObject login = post("pat/app/login", "{\"code\":\"13900000009\",\"password\":\"abc123\"}");
        assertEquals("周一", login.getJSONObject("data").getString("name"));
    }
}
