package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import io.jsonwebtoken.Jwts;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in of the virtual assistant service (an outside host): the landing page's handshake and the
 * bot page it opens. POST /va/handshake takes the app's "hello" (a JSON body with the customer under
 * query.user, signed by a bearer JWT, HS256 over the remote config's va.handshake.secret, which is
 * the data file's virtualAssistant.secret), opens a conversation for that customer and answers
 * {"url": the bot page of that conversation}; a bad or missing signature gets 401, another type or no
 * CRN 400. GET /va/bot?conversation= is the bot page: it greets the customer by first name and talks
 * to the app through its appBotInterface bridge (connecting, then ready; the app's window messages
 * are shown as they arrive). An unknown conversation gets 404.
 */
final class VirtualAssistant {

    static final String HANDSHAKE = "/va/handshake";
    static final String BOT = "/va/bot";

    private final String secret;
    private final Map<String, JsonObject> conversations = new LinkedHashMap<>();

    VirtualAssistant(JsonObject config) {
        this.secret = config == null ? "" : config.get("secret").getAsString();
    }

    void handle(HttpExchange exchange, String path, String baseUrl) throws IOException {
        if (path.equals(HANDSHAKE) && "POST".equals(exchange.getRequestMethod())) {
            handshake(exchange, baseUrl);
        } else if (path.equals(BOT)) {
            bot(exchange, BackendServer.query(exchange, "conversation"));
        } else {
            BackendServer.sendError(exchange, 404, "No such resource: " + path);
        }
    }

    private void handshake(HttpExchange exchange, String baseUrl) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        String body = BackendServer.readBody(exchange);
        try {
            Jwts.parser().setSigningKey(secret.getBytes(StandardCharsets.UTF_8))
                    .parseClaimsJws(authorization == null ? "" : authorization.replaceFirst("^Bearer ", ""));
        } catch (RuntimeException e) {
            BackendServer.sendError(exchange, 401, "Bad signature");
            return;
        }
        JsonObject hello = JsonParser.parseString(body).getAsJsonObject();
        JsonObject user = hello.has("query") ? hello.getAsJsonObject("query").getAsJsonObject("user") : null;
        if (!"hello".equals(hello.get("type").getAsString()) || user == null || !user.has("crn")
                || user.get("crn").getAsString().isEmpty()) {
            BackendServer.sendError(exchange, 400, "A hello with the customer's CRN is needed");
            return;
        }
        String id = UUID.randomUUID().toString();
        conversations.put(id, user);
        JsonObject reply = new JsonObject();
        reply.addProperty("url", baseUrl + BOT + "?conversation=" + id);
        BackendServer.sendJson(exchange, 200, reply.toString());
    }

    private void bot(HttpExchange exchange, String id) throws IOException {
        JsonObject user = id == null ? null : conversations.get(id);
        if (user == null) {
            BackendServer.sendError(exchange, 404, "No such conversation");
            return;
        }
        String name = user.get("name").getAsString().replaceAll("[<>&'\"\\\\]", "");
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Assistant</title></head><body>"
                + "<p id=\"greeting\">Hi " + name + ", how can I help you today?</p><div id=\"messages\"></div>"
                + "<script>"
                + "function post(m){window.appBotInterface.postMessage(JSON.stringify(m));}"
                + "window.addEventListener('message',function(e){var p=document.createElement('p');"
                + "p.textContent=JSON.stringify(e.data);document.getElementById('messages').appendChild(p);});"
                + "post({type:'webchat/status',value:'connecting'});post({type:'ready'});"
                + "</script></body></html>";
        byte[] bytes = page.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
