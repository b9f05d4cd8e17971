// Part of the stand-in for the app's backend (stubs/server): not the app's code.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the app's backend (the 203.0.113.x servers). Requests reach it through the JVM's
 * http proxy setting in absolute form and are served by path, whatever the host. Data is kept in
 * a {@link Store} seeded from seed.json. Each area registers its routes in one class (see
 * {@link LoginApi}); "Rxxxxxxx" procedures of the older app_patient gateway register by id.
 */
public class StubServer {

    /** One endpoint: returns the answer (a JSON object, text or image bytes), computed from the request. */
    public interface Handler {
        Object handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> vars = new ArrayList<>();
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            StringBuilder regex = new StringBuilder();
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
                vars.add(m.group(1));
                last = m.end();
            }
            regex.append(Pattern.quote(path.substring(last)));
            pattern = Pattern.compile(regex.toString());
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final Map<String, Handler> procedures = new HashMap<>();
    private final Store store = new Store();
    private final int requestedPort;
    private HttpServer server;
    /** Prints each request and its answer (the start command turns it on). */
    public boolean verbose;

    public StubServer(int port) {
        this.requestedPort = port;
        Handler gateway = new Handler() {
            @Override
            public Object handle(Req r) throws Exception {
                String p = r.param("p");
                String[] parts = p == null ? new String[]{""} : p.split("\\|", -1);
                Handler h = procedures.get(parts[0]);
                if (h == null) {
                    return null;
                }
                r.procedureArgs = java.util.Arrays.copyOfRange(parts, 1, parts.length);
                return h.handle(r);
            }
        };
        route("POST", "/app_patient/photo/data/procedure", gateway);
        route("POST", "/app_patient/data/procedure", gateway);
        LoginApi.register(this);
        HospitalApi.register(this);
        // before the others: its routes shared with them answer only for the enterprise's own records
        EnterpriseApi.register(this);
        // its his/doctorInfo answers patients and passes the others on to DoctorApi
        PatientServicesApi.register(this);
        DoctorApi.register(this);
        PrescriptionApi.register(this);
        OrderApi.register(this);
        SdkApi.register(this);
        DrugReviewApi.register(this);
    }

    /**
     * Adds an endpoint; path may hold {name} parts, read with Req.pathVar(name). A handler that
     * answers null leaves the request to the next route of the same path (else 404).
     */
    public void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    /** Adds a procedure of the app_patient gateway (POST p="id|arg|..."). */
    public void procedure(String id, Handler handler) {
        procedures.put(id, handler);
    }

    public Store store() {
        return store;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public StubServer start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
        server.setExecutor(Executors.newSingleThreadExecutor());
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
            server = null;
        }
    }

    /**
     * Starts a server on the port in -Dstub.port, else on a free one, and makes it the JVM's http
     * proxy (read at each new connection). Never touches https.proxyHost.
     */
    public static StubServer startAtProxy() throws Exception {
        StubServer s = new StubServer(Integer.getInteger("stub.port", 0)).start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(s.port()));
        return s;
    }

    private void serve(HttpExchange exchange) {
        int status = 200;
        String answer;
        byte[] image = null;
        try {
            Req r = new Req(exchange, store);
            Object result = null;
            boolean found = false;
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(r.path);
                if (route.method.equals(r.method) && m.matches()) {
                    for (int i = 0; i < route.vars.size(); i++) {
                        r.pathVars.put(route.vars.get(i), m.group(i + 1));
                    }
                    synchronized (store) {
                        result = route.handler.handle(r);
                    }
                    // null: not this handler's record, the next route of the same path may answer
                    found = result != null;
                    if (found) {
                        break;
                    }
                }
            }
            if (!found) {
                status = 404;
                JSONObject none = Req.fail("stub server: no endpoint " + r.method + " " + r.path
                        + (r.param("p") != null ? " p=" + r.param("p") : ""));
                none.put("code", "404");
                answer = none.toJSONString();
                System.err.println("[stub server] 404 " + exchange.getRequestURI());
            } else {
                image = result instanceof byte[] ? (byte[]) result : null;
                answer = image != null ? "<image, " + image.length + " bytes>"
                        : result instanceof String ? (String) result : JSON.toJSONString(result);
            }
            if (verbose) {
                String shown = answer.length() > 300 ? answer.substring(0, 300) + "..." : answer;
                System.out.println("  http: " + r.method + " " + exchange.getRequestURI() + " " + r.body
                        + " -> " + status + " " + shown);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            status = 500;
            answer = JSON.toJSONString(Req.fail("stub server: " + e));
        }
        try {
            byte[] bytes = image != null ? image : answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", image != null ? "image/png" : "application/json;charset=UTF-8");
            exchange.getResponseHeaders().set("Connection", "close");
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            exchange.close();
        }
    }

    /** Runs the server alone: main(port). */
    public static void main(String[] args) throws Exception {
        StubServer s = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 18090).start();
        s.verbose = true;
        System.out.println("stub server on 127.0.0.1:" + s.port());
    }
}
