/*
 * Stand-in for the app's server, which cannot be had: a small HTTP server on 127.0.0.1 that
 * serves the user list, the post list and the verification codes from stubs/data/server.json,
 * and checks each request's sign the way the app makes it. The code it makes is printed in its
 * log and answered as data, in place of an SMS.
 */
package appserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obnolia.lj71yqw.verificationCode.MD5;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Endpoints, each a form-encoded POST answered with JSON {code, msg, data} (HTTP status 200;
 * the outcome is in code):
 * <ul>
 * <li>api/user/list: sex (0 all, 1, 2), page (from 1), size: the users.</li>
 * <li>api/circle/list: the posts, each {circleVo, userVo, circleResourceVos}.</li>
 * <li>api/code/get: a new 6-digit code for phone, kept in {@link #codes}; data is the code.</li>
 * <li>api/code/check: whether code is the one kept for phone.</li>
 * </ul>
 * Every request needs phone, time, randStr and sign, with sign the upper-case MD5 of
 * MD5.getSign(phone, randStr, time, 86). Codes: 200 ok, 400 missing or bad field, 401 wrong
 * sign, 403 wrong code.
 */
public class AppServer {

    public static final int DEFAULT_PORT = 8086;
    public static final String DEFAULT_DATA = "stubs/data/server.json";

    /** phone → the code last made for it. */
    public final Map<String, String> codes = new ConcurrentHashMap<>();

    private final HttpServer server;
    private final JsonArray users;
    private final JsonArray circles;
    private final Gson gson = new Gson();
    private final SecureRandom random = new SecureRandom();

    private AppServer(HttpServer server, JsonObject data) {
        this.server = server;
        this.users = data.getAsJsonArray("users");
        this.circles = new JsonArray();
        Map<Long, JsonObject> byId = new HashMap<>();
        for (JsonElement u : users) {
            byId.put(u.getAsJsonObject().get("userId").getAsLong(), u.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("circles")) {
            JsonObject in = e.getAsJsonObject();
            JsonObject out = new JsonObject();
            out.add("circleVo", in.get("circleVo"));
            out.add("userVo", byId.get(in.get("userId").getAsLong()));
            if (in.has("circleResourceVos")) {
                out.add("circleResourceVos", in.get("circleResourceVos"));
            }
            circles.add(out);
        }
    }

    /**
     * Starts on 127.0.0.1 at port (0: any free port), with the data file named by the system
     * property appserver.data, else stubs/data/server.json under the working directory.
     */
    public static AppServer start(int port) {
        String file = System.getProperty("appserver.data", DEFAULT_DATA);
        try {
            JsonObject data;
            try (Reader reader = Files.newBufferedReader(Paths.get(file), StandardCharsets.UTF_8)) {
                data = new Gson().fromJson(reader, JsonObject.class);
            }
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            AppServer app = new AppServer(http, data);
            http.createContext("/", app::handle);
            http.start();
            return app;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        AppServer app = start(port);
        System.out.println("AppServer listening on http://127.0.0.1:" + app.port() + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, result(405, "只支持 POST", null));
                return;
            }
            Map<String, String> form = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            JsonObject answer;
            switch (path) {
                case "/api/user/list":
                    answer = checkSign(form);
                    if (answer == null) {
                        answer = userList(form);
                    }
                    break;
                case "/api/circle/list":
                    answer = checkSign(form);
                    if (answer == null) {
                        answer = result(200, "成功", circles);
                    }
                    break;
                case "/api/code/get":
                    answer = checkSign(form);
                    if (answer == null) {
                        answer = newCode(form.get("phone"));
                    }
                    break;
                case "/api/code/check":
                    answer = checkSign(form);
                    if (answer == null) {
                        answer = checkCode(form.get("phone"), form.get("code"));
                    }
                    break;
                default:
                    send(exchange, 404, result(404, "没有这个接口", null));
                    return;
            }
            send(exchange, 200, answer);
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, result(500, "服务器错误", null));
        } finally {
            exchange.close();
        }
    }

    /** null when the sign is right, else the error answer. */
    private JsonObject checkSign(Map<String, String> form) {
        for (String name : new String[]{"phone", "time", "randStr", "sign"}) {
            String value = form.get(name);
            if (value == null || value.isEmpty()) {
                return result(400, "缺少参数 " + name, null);
            }
        }
        long time;
        try {
            time = Long.parseLong(form.get("time"));
        } catch (NumberFormatException e) {
            return result(400, "参数 time 错误", null);
        }
        String plain = MD5.getSign(form.get("phone"), form.get("randStr"), time, 86);
        String expected = MD5.getMessageDigest(plain.getBytes(StandardCharsets.UTF_8)).toUpperCase();
        if (!expected.equals(form.get("sign"))) {
            return result(401, "签名错误", null);
        }
        return null;
    }

    private JsonObject userList(Map<String, String> form) {
        String sex = form.getOrDefault("sex", "0");
        int page;
        int size;
        try {
            page = Integer.parseInt(form.getOrDefault("page", "1"));
            size = Integer.parseInt(form.getOrDefault("size", "20"));
        } catch (NumberFormatException e) {
            return result(400, "参数 page 或 size 错误", null);
        }
        if (page < 1 || size < 1) {
            return result(400, "参数 page 或 size 错误", null);
        }
        JsonArray matching = new JsonArray();
        for (JsonElement u : users) {
            if ("0".equals(sex) || sex.equals(u.getAsJsonObject().get("sex").getAsString())) {
                matching.add(u);
            }
        }
        JsonArray pageOut = new JsonArray();
        long from = (long) (page - 1) * size;
        for (long i = from; i < matching.size() && i < from + size; i++) {
            pageOut.add(matching.get((int) i));
        }
        return result(200, "成功", pageOut);
    }

    private JsonObject newCode(String phone) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(phone, code);
        System.out.println("AppServer: code for " + phone + " is " + code);
        return result(200, "验证码已发送", gson.toJsonTree(code));
    }

    private JsonObject checkCode(String phone, String code) {
        if (code == null || code.isEmpty()) {
            return result(400, "缺少参数 code", null);
        }
        if (!code.equals(codes.get(phone))) {
            return result(403, "验证码错误", null);
        }
        return result(200, "验证成功", gson.toJsonTree(true));
    }

    private static JsonObject result(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    private void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                form.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return form;
    }
}
