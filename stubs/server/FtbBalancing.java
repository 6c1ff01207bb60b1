package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

/**
 * The stand-in backend's family tax benefit balancing (GET /ftb/balancing?gsk=...): the customer's
 * balanced financial years from the "ftbBalancing" block, each with what the family was entitled to
 * on its actual income, what was paid, and the entitlement letter sent with the result. A customer
 * without balancing has no years.
 */
final class FtbBalancing {

    static final String SERVICE = "/ftb/balancing";

    private FtbBalancing() {
    }

    static void handle(HttpExchange exchange, String path, JsonObject data) throws IOException {
        JsonObject balancing = data.has("ftbBalancing") ? data.getAsJsonObject("ftbBalancing") : new JsonObject();
        String gsk = BackendServer.query(exchange, "gsk");
        JsonObject result = new JsonObject();
        result.add("years", gsk != null && balancing.has(gsk)
                ? balancing.getAsJsonObject(gsk).getAsJsonArray("years") : new JsonArray());
        BackendServer.sendJson(exchange, 200, result.toString());
    }
}
