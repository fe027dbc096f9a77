// Stand-in for the app's own backend (the data, user and pay servers behind RetrofitUtil and
// VConstant): one in-memory HTTP server on 127.0.0.1 that answers every path the app calls, with
// real state (accounts, sessions, points, unlocks, records, orders, gift codes) and a catalogue
// read from stubserver/catalogue.json. Signatures are not checked.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Every reply is HTTP 200 with a JSON object holding {@code code} ("1000" on success),
 * {@code message} and, for most calls, {@code data} shaped like the bean the app parses.
 */
public final class StubServer {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static StubServer running;

    final Catalogue catalogue = Catalogue.load();
    Accounts accounts;
    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer http;

    /** One API call: reads the request, returns the whole reply or throws {@link ApiError}. */
    interface Handler {
        Map<String, Object> handle(Req req);
    }

    private StubServer(int port) throws IOException {
        reset();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts the server once per JVM; later calls return the running one whatever the port. */
    public static synchronized StubServer start(int port) {
        if (running == null) {
            try {
                running = new StubServer(port);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return running;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        synchronized (StubServer.class) {
            http.stop(0);
            if (running == this) {
                running = null;
            }
        }
    }

    /** Forgets every account, session, code, order and record; the catalogue stays. */
    public synchronized void reset() {
        accounts = new Accounts(this);
        routes.clear();
        accounts.routes(routes);
        new Videos(this).routes(routes);
        new Payments(this).routes(routes);
    }

    /** The last SMS code sent to this phone number and not yet used, or null. */
    public synchronized String lastSmsCode(String phone) {
        return accounts.lastSmsCode(phone);
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer server = start(Integer.getInteger("vshort.stub.port", 18080));
        System.out.println("StubServer listening on http://127.0.0.1:" + server.port());
        Thread.currentThread().join();
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, Object> reply;
        try {
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonElement body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text);
            if (!body.isJsonObject()) {
                throw new ApiError("1001", "The request body must be a JSON object");
            }
            Req req = new Req(body.getAsJsonObject(), exchange.getRemoteAddress().getAddress().getHostAddress());
            synchronized (this) {
                Handler handler = routes.get(path);
                if (handler == null) {
                    throw new ApiError("1404", "Unknown path " + path);
                }
                reply = handler.handle(req);
            }
        } catch (ApiError e) {
            reply = reply(e.code, e.getMessage(), null);
        } catch (RuntimeException e) {
            reply = reply("1001", "Bad request: " + e.getMessage(), null);
        }
        byte[] out = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    // ---- helpers shared by the handler classes ----

    static Map<String, Object> reply(String code, String message, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("message", message);
        if (data != null) {
            reply.put("data", data);
        }
        return reply;
    }

    static Map<String, Object> ok(String message, Object data) {
        return reply("1000", message, data);
    }

    /** A JSON object from alternating keys and values; null values are left out. */
    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** A bean-shaped JSON object of {@code source}, without the given fields. */
    static JsonObject tree(Object source, String... without) {
        JsonObject object = GSON.toJsonTree(source).getAsJsonObject();
        for (String key : without) {
            object.remove(key);
        }
        return object;
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** The page asked by pageNum (from 1) and pageSize (default 10) of a list. */
    static <T> List<T> page(List<T> all, Req req) {
        int size = Math.max(1, req.i("pageSize", 10));
        int from = (Math.max(1, req.i("pageNum", 1)) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** A failed call: becomes a reply with this code and message. */
    static final class ApiError extends RuntimeException {
        final String code;

        ApiError(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** The JSON body of one request. Every value is read as a string, "" when absent. */
    static final class Req {
        final JsonObject body;
        final String ip;

        Req(JsonObject body, String ip) {
            this.body = body;
            this.ip = ip;
        }

        String s(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
        }

        /** The first non-empty value among these keys. */
        String first(String... keys) {
            for (String key : keys) {
                if (!s(key).isEmpty()) {
                    return s(key);
                }
            }
            return "";
        }

        String need(String key) {
            String value = s(key);
            if (value.isEmpty()) {
                throw new ApiError("1001", key + " is required");
            }
            return value;
        }

        int i(String key, int fallback) {
            try {
                return Integer.parseInt(s(key));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        double d(String key) {
            try {
                return Double.parseDouble(s(key));
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }
}
