/*
 * Replacement server (stand-in) for the web services the app calls. It is the one test server of
 * the project: run on 127.0.0.1 and reached as the JVM's HTTP proxy (http.proxyHost=127.0.0.1,
 * http.proxyPort=<port>), so the app's own URLs stay unchanged. It picks a route by the host of the
 * request and answers from the small data files in stubs/server-data/ (-Dstubserver.data=<dir>).
 * Routes: portal.example (app version info, config items), service.example (Japan city weather),
 * open.weather.com.cn (China city forecast, signed requests),
 * api.fanyi.baidu.com (Baidu translate API: zh/jp phrase table).
 * A further host is one more route(host, route) line in the static block below.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReplacementServer {

    /** Answers one request to a host from its absolute URI and body; the result is the reply body. */
    public interface Route {
        String answer(URI uri, String body) throws Exception;
    }

    private static final Map<String, Route> routes = new ConcurrentHashMap<String, Route>();

    static {
        route("portal.example", ReplacementServer::portal);
        route("service.example", ReplacementServer::serviceWeather);
        route("open.weather.com.cn", ReplacementServer::chinaForecast);
        route("api.fanyi.baidu.com", ReplacementServer::translate);
    }

    public static void route(String host, Route route) {
        routes.put(host, route);
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free port (server.getAddress().getPort()). */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", ReplacementServer::handle);
        server.start();
        return server;
    }

    /** Starts the server on a free port and makes it this JVM's HTTP proxy. */
    public static HttpServer startAsProxy() throws IOException {
        HttpServer server = start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }

    /** Stops a server started by startAsProxy and clears the proxy setting. */
    public static void stopProxy(HttpServer server) {
        server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).getAddress().getPort());
    }

    /** Unknown hosts get 404, a route that fails gets 500, both with an empty body. */
    private static void handle(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String host = uri.getHost() != null ? uri.getHost()
                : exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "");
        Route route = routes.get(host);
        byte[] reply = new byte[0];
        int status = route == null ? 404 : 200;
        try {
            if (route != null) {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                reply = route.answer(uri, body).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = 500;
        }
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, reply.length == 0 ? -1 : reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    /** Reads a JSON data file from the data directory. */
    public static JSONObject data(String name) throws Exception {
        return new JSONObject(new String(Files.readAllBytes(
                Paths.get(System.getProperty("stubserver.data", "stubs/server-data"), name)),
                StandardCharsets.UTF_8));
    }

    /** The reply of the portal and service APIs: a result code and the payload as JSON text. */
    static String reply(int code, Object data) throws Exception {
        JSONObject reply = new JSONObject().put("code", code);
        return (data == null ? reply : reply.put("data", data.toString())).toString();
    }

    /**
     * portal.example: action 1002 gives the app info of the request's package (2019 when unknown),
     * 1005 the config items whose keyname is the request's key (2011 when none); others get 2002.
     */
    static String portal(URI uri, String body) throws Exception {
        JSONObject request = new JSONObject(body);
        JSONObject data = data("portal.example.json");
        switch (request.getInt("action")) {
            case 1002:
                JSONObject app = data.getJSONObject("apps").optJSONObject(request.optString("package"));
                return reply(app == null ? 2019 : 0, app);
            case 1005:
                JSONArray items = new JSONArray();
                JSONArray config = data.getJSONArray("config");
                for (int i = 0; i < config.length(); i++) {
                    if (config.getJSONObject(i).getString("keyname").equals(request.optString("key"))) {
                        items.put(config.get(i));
                    }
                }
                return reply(items.length() == 0 ? 2011 : 0, items.length() == 0 ? null : items);
            default:
                return reply(2002, null);
        }
    }

    /** service.example: the forecast of the request's city_name (2011 for a city it does not know). */
    static String serviceWeather(URI uri, String body) throws Exception {
        JSONArray days = data("service.example.json").optJSONArray(new JSONObject(body).optString("city_name"));
        return reply(days == null ? 2011 : 0, days);
    }

    /** The URL-decoded parameters of the request's query string. */
    static Map<String, String> query(URI uri) throws Exception {
        Map<String, String> query = new HashMap<String, String>();
        for (String pair : uri.getRawQuery().split("&")) {
            String[] parts = pair.split("=", 2);
            query.put(parts[0], URLDecoder.decode(parts.length > 1 ? parts[1] : "", "UTF-8"));
        }
        return query;
    }

    /**
     * open.weather.com.cn: the forecast (type forecast_v) of the request's areaid, shaped
     * {"c":{"c1":areaid,"c3":city},"f":{"f1":[{"fa","fb","fc","fd"},...]}}. As the API does, it takes
     * the request's short appid to the app's full appid and private key, and wants key =
     * URL-encoded Base64(HMAC-SHA1(private key, "http://open.weather.com.cn/data/?areaid=..&type=..
     * &date=..&appid=<full appid>")), date being yyyyMMddHHmm. A bad key or date, unknown appid, type
     * or areaid gets an empty answer.
     */
    static String chinaForecast(URI uri, String body) throws Exception {
        Map<String, String> query = query(uri);
        JSONObject data = data("open.weather.com.cn.json");
        JSONObject app = data.getJSONObject("apps").optJSONObject(query.get("appid"));
        JSONObject city = data.getJSONObject("forecast").optJSONObject(String.valueOf(query.get("areaid")));
        if (app == null || city == null || !"forecast_v".equals(query.get("type"))
                || !String.valueOf(query.get("date")).matches("20\\d\\d(0[1-9]|1[0-2])([0-2]\\d|3[01])([01]\\d|2[0-3])[0-5]\\d")) {
            return "";
        }
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(app.getString("private_key").getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        String signed = "http://open.weather.com.cn" + uri.getPath() + "?areaid=" + query.get("areaid")
                + "&type=forecast_v&date=" + query.get("date") + "&appid=" + app.getString("appid");
        String key = Base64.getEncoder().encodeToString(mac.doFinal(signed.getBytes(StandardCharsets.UTF_8)));
        if (!key.equals(query.get("key"))) {
            return "";
        }
        return new JSONObject()
                .put("c", new JSONObject().put("c1", query.get("areaid")).put("c3", city.getString("c3")))
                .put("f", new JSONObject().put("f1", city.getJSONArray("f1"))).toString();
    }

    /** The app's placeholder translate key (TranslationService), which the API signs with. */
    static final String TRANSLATE_KEY = "YOUR_PRIVATE_KEY";

    /**
     * api.fanyi.baidu.com: checks sign = MD5(appid + q + salt + key) (54001 when wrong), then
     * translates each line of q zh→jp or jp→zh from the phrase table (Chinese → Japanese); a line
     * or language pair it does not know gets 52002.
     */
    static String translate(URI uri, String body) throws Exception {
        // Parameters are read from the query string only, so a POST form body, which the Baidu
        // translate API also accepts, is ignored here; a request with no query string fails with
        // 500.
        Map<String, String> query = query(uri);
        String q = query.get("q"), from = query.get("from"), to = query.get("to");
        byte[] sign = MessageDigest.getInstance("MD5").digest((query.get("appid") + q + query.get("salt")
                + TRANSLATE_KEY).getBytes(StandardCharsets.UTF_8));
        if (!String.format("%032x", new BigInteger(1, sign)).equals(query.get("sign"))) {
            return translateError("54001", "Invalid Sign");
        }
        JSONObject table = data("api.fanyi.baidu.com.json");
        JSONArray results = new JSONArray();
        // Only lines found in the phrase table are translated, where the Baidu API takes any text;
        // any other line fails the whole request with 52002.
        for (String line : q.split("\n")) {
            String dst = null;
            if (from.equals("zh") && to.equals("jp")) {
                dst = table.optString(line, null);
            } else if (from.equals("jp") && to.equals("zh")) {
                for (Iterator<String> keys = table.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    dst = table.getString(key).equals(line) ? key : dst;
                }
            }
            if (dst == null) {
                return translateError("52002", "SYSTEM ERROR");
            }
            results.put(new JSONObject().put("src", line).put("dst", dst));
        }
        return new JSONObject().put("from", from).put("to", to).put("trans_result", results).toString();
    }

    static String translateError(String code, String message) throws Exception {
        return new JSONObject().put("error_code", code).put("error_msg", message).toString();
    }
}
