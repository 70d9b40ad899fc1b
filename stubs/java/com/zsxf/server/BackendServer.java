// Stand-in for the maker's backend: serves the client library's JSON requests on 127.0.0.1 from /backend-data.json and in-memory state.
package com.zsxf.server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.*;

import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendServer {
    private static final String EXPIRED = "登录已失效，请重新登录";
    private final HttpServer http;
    private final JsonObject data;
    private final Map<String, JsonObject> users = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, List<JsonObject>> feedback = new HashMap<>();
    private final Set<String> devices = new HashSet<>();

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend-data.json")) {
            String text = new String(in.readAllBytes(), UTF_8).replace("{base}", "http://127.0.0.1:" + getPort());
            data = JsonParser.parseString(text).getAsJsonObject();
        }
        http.createContext("/", this::handle);
        http.start();
    }

    public static BackendServer start(int port) {
        try {
            BackendServer server = new BackendServer(port);
            System.setProperty("zsxf.backend.url", "http://127.0.0.1:" + server.getPort());
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        System.out.println("backend on port " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8990).getPort());
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public synchronized Set<String> devices() {
        return new HashSet<>(devices);
    }

    public synchronized void makeVip(String token, String endDate) {
        JsonObject user = users.get(tokens.get(token));
        if (user == null) throw new IllegalArgumentException("unknown token " + token);
        obj(user, "userType", "1", "endDate", endDate);
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), type = "application/json; charset=utf-8";
        byte[] out = null;
        int status = 200;
        try {
            if (path.startsWith("/page/")) {
                JsonElement page = data.getAsJsonObject("pages").get(path.substring(6));
                if (page != null) out = page.getAsString().getBytes(UTF_8);
                type = "text/html; charset=utf-8";
            } else if (path.startsWith("/media/")) {
                JsonElement png = data.getAsJsonObject("media").get(path.substring(7));
                if (png != null) out = Base64.getDecoder().decode(png.getAsString());
                type = "image/png";
            } else {
                JsonObject q = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), UTF_8)).getAsJsonObject();
                JsonObject answer = answer(path, q);
                if (answer != null) out = answer.toString().getBytes(UTF_8);
            }
        } catch (RuntimeException e) {
            status = 400;
            out = e.toString().getBytes(UTF_8);
        }
        if (out == null) {
            status = 404;
            out = ("no such page " + path).getBytes(UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", status == 200 ? type : "text/plain; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private JsonObject answer(String path, JsonObject q) {
        JsonObject user = users.get(tokens.get(str(q, "token")));
        switch (path) {
            case "/config": {
                JsonArray rows = new JsonArray();
                JsonElement value = data.getAsJsonObject("config").get(str(q, "keyword"));
                if (value != null) rows.add(value);
                return result("0", "", "data", rows);
            }
            case "/login": {
                String account = str(q, "loginAccount"), name = str(q, "nickName");
                if (account.isEmpty()) return result("1", "账号不能为空");
                users.computeIfAbsent(account, a -> obj(new JsonObject(), "userName", name.isEmpty() ? a : name,
                        "avatar", str(q, "avatar"), "userType", "0", "endDate", ""));
                String token = hex();
                tokens.put(token, account);
                return result("0", "登录成功", "data", token);
            }
            case "/user/info":
                return user == null ? result("401", EXPIRED) : result("0", "", "data", user);
            case "/user/logoff": {
                if (user == null) return result("401", EXPIRED);
                String account = tokens.get(str(q, "token"));
                users.remove(account);
                tokens.values().removeIf(account::equals);
                return result("0", "注销成功");
            }
            case "/video/list": {
                List<JsonObject> rows = new ArrayList<>();
                String category = str(q, "categoryId");
                for (JsonElement c : data.getAsJsonArray("courses")) {
                    if (category.isEmpty() || category.equals(str(c.getAsJsonObject(), "categoryId"))) rows.add(c.getAsJsonObject());
                }
                return page(rows, q);
            }
            case "/feedback/add": {
                feedback.computeIfAbsent(str(q, "imei"), k -> new ArrayList<>()).add(0, obj(new JsonObject(), "phone", str(q, "phone_num"),
                        "opinion", str(q, "feed_back"), "createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), "reply", ""));
                return result("0", "反馈成功");
            }
            case "/feedback/list":
                return page(feedback.getOrDefault(str(q, "imei"), new ArrayList<>()), q);
            case "/device/add":
                devices.add(str(q, "deviceNo"));
                return result("0", "");
            case "/version/latest":
                return result("0", "", "data", data.get("version"));
            case "/pay/products":
                return result("0", "", "rows", data.get("products"));
            case "/pay/order":
                if (user == null) return result("401", EXPIRED);
                for (JsonElement p : data.getAsJsonArray("products")) {
                    if (!str(p.getAsJsonObject(), "id").equals(str(q, "productId"))) continue;
                    return result("0", "", "data", obj(data.getAsJsonObject("pay").deepCopy(), "prepayId", "wx" + hex(), "packageValue",
                            "Sign=WXPay", "nonceStr", hex(), "timeStamp", "" + System.currentTimeMillis() / 1000, "sign", hex().toUpperCase()));
                }
                return result("1", "商品不存在");
            case "/bilibili/playurl": {
                JsonElement url = data.getAsJsonObject("bilibili").get(str(q, "videoUrl"));
                return url == null ? result("1", "视频不存在") : result("0", "", "data", url);
            }
            default:
                return null;
        }
    }

    private static JsonObject page(List<JsonObject> all, JsonObject q) {
        int size = num(q, "pageSize", all.size()), from = Math.min(all.size(), Math.max(0, (num(q, "pageIndex", 1) - 1) * size));
        JsonObject r = result("0", "", "rows", all.subList(from, Math.min(from + size, all.size())));
        r.addProperty("total", all.size());
        return r;
    }

    private static JsonObject result(String code, String msg) {
        return result(code, msg, null, null);
    }

    private static JsonObject result(String code, String msg, String key, Object value) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        if (key != null) r.add(key, new Gson().toJsonTree(value));
        return r;
    }

    private static JsonObject obj(JsonObject o, String... pairs) {
        for (int i = 0; i < pairs.length; i += 2) o.addProperty(pairs[i], pairs[i + 1]);
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String key, int dflt) {
        try {
            return Integer.parseInt(str(o, key));
        } catch (NumberFormatException e) {
            return dflt;
        }
    }

    private static String hex() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
