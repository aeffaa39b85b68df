/*
 * Stand-in for the loan portal (a server that can't be had here): a small HTTP server on 127.0.0.1 that
 * answers what loan.app.main.network.ApiClient asks, working on in-memory data.
 */
package loan.portal;

import static java.net.URLDecoder.decode;
import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class PortalServer {
    public final HttpServer server;
    /** The phone that each session token was given to. */
    private final Map<String, String> phones = new ConcurrentHashMap<>();
    private final Map<String, List<String>> messages = new ConcurrentHashMap<>();
    private final Map<String, Map<String, String>> loans = new ConcurrentHashMap<>();
    /** The device ids of the installs reported. */
    public final List<String> installs = new CopyOnWriteArrayList<>();

    public PortalServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/appapi/", this::handle);
        server.start();
    }

    /** The base URL for ApiClient's setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/appapi/";
    }

    /** Signs phone in and gives a new session token; a first sign-in opens a first_join loan record. */
    public String signIn(String phone) {
        String token = UUID.randomUUID().toString();
        phones.put(token, phone);
        messages.computeIfAbsent(phone, p -> new CopyOnWriteArrayList<>()).add("Signed in at " + new Date());
        loans.putIfAbsent(phone, Map.of("status", "first_join", "url", url() + "loan/apply"));
        return token;
    }

    /** Sets the loan record of phone: its status, figures and the url of its card's page. */
    public void setLoan(String phone, Map<String, String> record) {
        loans.put(phone, record);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        String form = new String(exchange.getRequestBody().readAllBytes(), UTF_8);
        for (String pair : (query + "&" + form).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(decode(pair.substring(0, eq), UTF_8), decode(pair.substring(eq + 1), UTF_8));
            }
        }
        String phone = phones.get(params.getOrDefault("token", ""));
        Map<String, Object> answer;
        switch (exchange.getRequestURI().getPath().substring("/appapi/".length())) {
            case "login/privacy":
                answer = answer(200, "ok", Map.of("privacy_agreement", url() + "login/agreement"));
                break;
            case "login/sms":
                String signInPhone = params.getOrDefault("phone", "");
                if (!signInPhone.matches("\\d{5,}")) {
                    answer = answer(400, "Invalid phone number", null);
                } else if (!params.getOrDefault("code", "").matches("\\d{6}")) {
                    answer = answer(400, "Invalid code", null);
                } else {
                    answer = answer(200, "Login success", Map.of("token", signIn(signInPhone), "phone", signInPhone));
                }
                break;
            case "install/report":
                installs.add(params.get("device_id"));
                answer = answer(200, "ok", null);
                break;
            case "user/messages":
                answer = phone == null ? answer(401, "Please sign in", null) : answer(200, "ok", messages.get(phone));
                break;
            case "user/loan":
                answer = phone == null ? answer(401, "Please sign in", null) : answer(200, "ok", loans.get(phone));
                break;
            default:
                answer = answer(404, "Not found", null);
        }
        byte[] body = new Gson().toJson(answer).getBytes(UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private static Map<String, Object> answer(int code, String msg, Object data) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", code);
        answer.put("msg", msg);
        answer.put("data", data);
        return answer;
    }
}
