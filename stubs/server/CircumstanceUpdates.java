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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in backend's circumstance updates of study, caring and partner permission, kept in the
 * data's "circumstances" block by GSK (changes stay in memory):
 * ZGEN_PPE_SRV PermissionSet(GSK='..') reads whether the customer's partner may enquire (the
 * partner's name, the permission, a safety concern that stops online changes); a POST to
 * PermissionSet ({"GSK","Permitted"}) changes it and gives a receipt.
 * ZGEN_UCD_SRV CareeSet(GSK='..') lists the people the customer cares for (CareeId, Name, DueDate,
 * Status); a POST to UpdateSet ({"GSK","CareeId", the answers}) stores the update on that person
 * (Status UPDATED, LastUpdate) and gives a receipt.
 */
final class CircumstanceUpdates {

    private static final String ODATA = "/sap/opu/odata/sap/";
    private static final String PPE = ODATA + "ZGEN_PPE_SRV/";
    private static final String UCD = ODATA + "ZGEN_UCD_SRV/";
    private static final Pattern GSK_KEY = Pattern.compile("GSK='([^']*)'");
    private static int receiptCounter = 51000;

    private CircumstanceUpdates() {
    }

    static boolean handles(String path) {
        return path.startsWith(PPE) || path.startsWith(UCD);
    }

    static void handle(HttpExchange exchange, String path, JsonObject data) throws IOException {
        boolean post = "POST".equals(exchange.getRequestMethod());
        JsonObject body = post ? JsonParser.parseString(BackendServer.readBody(exchange)).getAsJsonObject() : null;
        String gsk = body != null && body.has("GSK") ? body.get("GSK").getAsString() : gsk(path);
        JsonObject customer = customer(data, gsk);
        if (customer == null) {
            BackendServer.sendError(exchange, 404, "Unknown customer");
            return;
        }
        if (path.startsWith(PPE + "PermissionSet")) {
            JsonObject permission = customer.getAsJsonObject("PartnerPermission");
            if (permission == null) {
                BackendServer.sendError(exchange, 404, "No partner");
                return;
            }
            if (!post) {
                send(exchange, permission);
                return;
            }
            if (permission.get("SafetyConcern").getAsBoolean()) {
                BackendServer.sendError(exchange, 403, "This permission can't be changed online");
                return;
            }
            permission.addProperty("Permitted", body.get("Permitted").getAsBoolean());
            JsonObject receipt = receipt();
            receipt.addProperty("Permitted", permission.get("Permitted").getAsBoolean());
            send(exchange, receipt);
            return;
        }
        if (path.startsWith(UCD + "CareeSet") && !post) {
            JsonObject list = new JsonObject();
            list.add("results", customer.has("Carees") ? customer.getAsJsonArray("Carees") : new JsonArray());
            send(exchange, list);
            return;
        }
        if (path.startsWith(UCD + "UpdateSet") && post) {
            JsonObject caree = null;
            if (customer.has("Carees")) {
                for (JsonElement e : customer.getAsJsonArray("Carees")) {
                    if (e.getAsJsonObject().get("CareeId").getAsString().equals(body.get("CareeId").getAsString())) {
                        caree = e.getAsJsonObject();
                    }
                }
            }
            if (caree == null) {
                BackendServer.sendError(exchange, 404, "Unknown person cared for");
                return;
            }
            body.remove("GSK");
            caree.addProperty("Status", "UPDATED");
            caree.add("LastUpdate", body);
            send(exchange, receipt());
            return;
        }
        BackendServer.sendError(exchange, 404, "No such resource: " + path);
    }

    private static String gsk(String path) {
        Matcher m = GSK_KEY.matcher(path);
        return m.find() ? m.group(1) : null;
    }

    private static JsonObject customer(JsonObject data, String gsk) {
        if (gsk == null || gsk.isEmpty() || "AndroidGSK".equals(gsk)) {
            gsk = data.get("signedInGsk").getAsString();
        }
        JsonObject all = data.getAsJsonObject("circumstances");
        return all.has(gsk) ? all.getAsJsonObject(gsk) : null;
    }

    private static synchronized JsonObject receipt() {
        JsonObject receipt = new JsonObject();
        receipt.addProperty("ReceiptNumber", "CU" + (++receiptCounter));
        receipt.addProperty("Timestamp", new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH).format(new Date()));
        return receipt;
    }

    private static void send(HttpExchange exchange, JsonObject result) throws IOException {
        JsonObject envelope = new JsonObject();
        envelope.add("d", result);
        BackendServer.sendJson(exchange, 200, envelope.toString());
    }
}
