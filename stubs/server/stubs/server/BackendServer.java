package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's HTTP backend (the maker's servers can't be had). A small server on
 * loopback: every request is routed on its path (and on the query string for "index.php?/ctrl/action"
 * routes) to a handler that computes the answer from the request's fields and an in-memory
 * {@link Store} seeded from stubs/data/backend.json. Answers are the backend's JSON envelope
 * {errcode, errmsg, data}. Start it by hand with {@code main} (port from -Dmelmerio.port, default 18080).
 */
public class BackendServer {

    /** Computes the answer to one request. */
    public interface Handler {
        Object handle(Request request, Store store) throws ApiError;
    }

    /** An answer with a non-zero errcode. */
    public static class ApiError extends Exception {
        public final int errcode;

        public ApiError(int errcode, String errmsg) {
            super(errmsg);
            this.errcode = errcode;
        }
    }

    /** One parsed request: route, form or multipart fields and uploaded files. */
    public static class Request {
        public final String prefix;
        public final String route;
        /** "http://host:port/" as the client addressed this server. */
        public String base;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();

        Request(String prefix, String route) {
            this.prefix = prefix;
            this.route = route;
        }

        public String get(String name) {
            return params.get(name);
        }

        public String require(String name) throws ApiError {
            String value = params.get(name);
            if (value == null || value.isEmpty()) {
                throw new ApiError(400001, "缺少参数 " + name);
            }
            return value;
        }

        public int getInt(String name, int def) {
            try {
                return Integer.parseInt(params.get(name));
            } catch (RuntimeException e) {
                return def;
            }
        }
    }

    /** Marks a handler result that is sent as it is, without the {errcode, errmsg, data} envelope (a byte[] as a file). */
    public static class Raw {
        public final Object body;

        public Raw(Object body) {
            this.body = body;
        }
    }

    private static final Map<String, Handler> ROUTES = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();
    private final Store store;
    private HttpServer server;

    public BackendServer(Store store) {
        this.store = store;
    }

    /**
     * Registers a handler for a route such as "appcenter/get_user_info" (the path after the base
     * prefix, with "index.php/" or "index.php?/" left out). "prefix:route" (e.g. "health:report/add")
     * binds it to one base only and is preferred over the plain route; "prefix:*" takes the routes of
     * that base that have no handler of their own (e.g. "img:*", the image files).
     */
    public static void route(String route, Handler handler) {
        ROUTES.put(route, handler);
    }

    public BackendServer start(String host, int port) throws IOException {
        Apis.registerAll();
        server = HttpServer.create(new InetSocketAddress(host, port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        String query = exchange.getRequestURI().getRawQuery();
        String[] split = path.replaceFirst("^/+", "").split("/", 2);
        String prefix = split[0];
        String rest = split.length > 1 ? split[1] : "";
        if (query != null && query.startsWith("/")) {
            // "index.php?/ctrl/action&a=b": the route stands in the query string
            int amp = query.indexOf('&');
            rest = rest + query.substring(0, amp < 0 ? query.length() : amp);
            query = amp < 0 ? null : query.substring(amp + 1);
        }
        String route = rest.replaceFirst("^index\\.php/?", "").replaceFirst("^/+", "");
        Request request = new Request(prefix, route);
        request.base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        parseForm(query, request.params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type, request);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), request.params);
        }
        Handler handler = ROUTES.get(prefix + ":" + route);
        if (handler == null) {
            handler = ROUTES.get(route);
        }
        if (handler == null) {
            handler = ROUTES.get(prefix + ":*");
        }
        Object answer;
        int status = 200;
        if (handler == null) {
            status = 404;
            answer = envelope(999999, "接口不存在: " + prefix + "/" + route, null);
        } else {
            try {
                Object result;
                synchronized (store) {
                    result = handler.handle(request, store);
                }
                answer = result instanceof Raw ? ((Raw) result).body : envelope(0, "", result);
            } catch (ApiError e) {
                answer = envelope(e.errcode, e.getMessage(), null);
            } catch (RuntimeException e) {
                status = 500;
                answer = envelope(999999, String.valueOf(e), null);
            }
        }
        byte[] out = answer instanceof byte[] ? (byte[]) answer
                : (answer instanceof String ? (String) answer : gson.toJson(answer)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", answer instanceof byte[] ? "application/octet-stream"
                : answer instanceof String && ((String) answer).startsWith("<") ? "text/html;charset=UTF-8" : "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, Object> envelope(int errcode, String errmsg, Object data) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("errcode", errcode);
        map.put("errmsg", errmsg);
        if (data != null) {
            map.put("data", data);
        }
        return map;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String type, Request request) {
        String boundary = "--" + type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) {
                continue;
            }
            String head = part.substring(0, headEnd);
            String content = part.substring(headEnd + 4, Math.max(headEnd + 4, part.length() - 2));
            String name = head.replaceFirst("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) {
                request.files.put(name, bytes);
            } else {
                request.params.put(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    public static void main(String[] args) throws Exception {
        String host = System.getProperty("melmerio.host", "127.0.0.1");
        int port = Integer.getInteger("melmerio.port", 18080);
        new BackendServer(Store.load()).start(host, port);
        System.out.println("backend stand-in on http://" + host + ":" + port + "/");
    }
}
