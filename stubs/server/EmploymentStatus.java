package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The stand-in backend's employment status service (ZGEN_RES_SRV): the employers a customer has on
 * record (EmployerSet?gsk=..), a search of the business register by ABN (SearchSet?abn=..: 404 when no
 * business has it) and the submission of new employers with their start dates (UpdateSet), which adds
 * them to the customer's employers and gives a receipt. Seed data: backend-data.json
 * "employmentStatus" (businesses; per customer GSK the employers). Kept in memory.
 */
final class EmploymentStatus {

    static final String SERVICE = "/sap/opu/odata/sap/ZGEN_RES_SRV/";

    private final JsonObject data;
    private int receiptCounter = 4400;

    EmploymentStatus(JsonObject data) {
        this.data = data == null ? new JsonObject() : data;
    }

    void handle(HttpExchange exchange, String path) throws IOException {
        String set = path.substring(SERVICE.length());
        if (set.equals("SearchSet")) {
            String abn = BackendServer.query(exchange, "abn");
            for (JsonElement business : data.getAsJsonArray("businesses")) {
                if (business.getAsJsonObject().get("abn").getAsString().equals(abn)) {
                    send(exchange, "employer", business);
                    return;
                }
            }
            BackendServer.sendError(exchange, 404, "No business has this ABN");
            return;
        }
        boolean get = "GET".equals(exchange.getRequestMethod());
        JsonObject body = get ? new JsonObject() : JsonParser.parseString(BackendServer.readBody(exchange)).getAsJsonObject();
        String gsk = get ? BackendServer.query(exchange, "gsk") : body.get("gsk").getAsString();
        JsonObject customer = data.getAsJsonObject("customers").getAsJsonObject(gsk);
        if (customer == null) {
            BackendServer.sendError(exchange, 404, "Unknown customer");
        } else if (set.equals("EmployerSet") && get) {
            send(exchange, "employers", customer.getAsJsonArray("employers"));
        } else if (set.equals("UpdateSet") && !get) {
            JsonArray added = body.getAsJsonArray("employers");
            for (JsonElement employer : added) {
                String start = employer.getAsJsonObject().get("startDate").getAsString();
                if (!employer.getAsJsonObject().get("abn").getAsString().matches("\\d{11}") || !start.matches("\\d{4}-\\d{2}-\\d{2}")) {
                    BackendServer.sendError(exchange, 400, "Each employer needs an ABN and a start date");
                    return;
                }
            }
            for (JsonElement employer : added) {
                JsonObject stored = employer.getAsJsonObject().deepCopy();
                stored.addProperty("status", "Employed");
                customer.getAsJsonArray("employers").add(stored);
            }
            JsonObject receipt = new JsonObject();
            receipt.addProperty("receiptNumber", "RES" + (++receiptCounter));
            receipt.addProperty("date", new SimpleDateFormat("d MMMM yyyy h:mm a", Locale.ENGLISH).format(new Date()));
            send(exchange, "receipt", receipt);
        } else {
            BackendServer.sendError(exchange, 404, "No such set: " + set);
        }
    }

    private static void send(HttpExchange exchange, String name, JsonElement value) throws IOException {
        JsonObject d = new JsonObject();
        d.add(name, value);
        JsonObject envelope = new JsonObject();
        envelope.add("d", d);
        BackendServer.sendJson(exchange, 200, envelope.toString());
    }
}
