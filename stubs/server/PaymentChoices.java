package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;

/**
 * The stand-in backend's payment choices (ZGEN_PCH_SRV/PaymentChoices?gsk=...&year=...): GET gives
 * the customer's payment types for the financial year from the "paymentChoices" block (each with its
 * choices, the current and the recommended one, and the reasons a change must give, if any); POST
 * takes the changes ({financialYear, changes: [{payment, choice, reason}]}), stores each as the
 * type's current choice for that year (with its reason) and answers the receipt number. A year listed in
 * the customer's "entryWarningYears" comes with entryWarning true (a type marked importantInformation
 * carries the mark as it is).
 */
final class PaymentChoices {

    static final String SERVICE = "/sap/opu/odata/sap/ZGEN_PCH_SRV/PaymentChoices";

    private PaymentChoices() {
    }

    static void handle(HttpExchange exchange, String path, JsonObject data) throws IOException {
        String gsk = BackendServer.query(exchange, "gsk");
        String year = BackendServer.query(exchange, "year");
        JsonObject block = data.has("paymentChoices") ? data.getAsJsonObject("paymentChoices") : new JsonObject();
        if (gsk == null || year == null) {
            BackendServer.sendError(exchange, 404, "No payment choices for this customer");
            return;
        }
        if (!block.has(gsk)) {
            // A customer the data holds no payment choices for has no payment types.
            JsonObject none = new JsonObject();
            none.add("paymentTypes", new JsonArray());
            block.add(gsk, none);
        }
        JsonObject customer = block.getAsJsonObject(gsk);
        if (!customer.has("chosen")) {
            customer.add("chosen", new JsonObject());
        }
        JsonObject chosen = customer.getAsJsonObject("chosen");
        if (!chosen.has(year)) {
            chosen.add(year, new JsonObject());
        }
        JsonObject yearChosen = chosen.getAsJsonObject(year);
        if ("POST".equals(exchange.getRequestMethod())) {
            JsonObject body = JsonParser.parseString(BackendServer.readBody(exchange)).getAsJsonObject();
            for (JsonElement each : body.getAsJsonArray("changes")) {
                JsonObject change = each.getAsJsonObject();
                JsonObject type = type(customer, change.get("payment").getAsString());
                if (type == null || !hasChoice(type, change.get("choice").getAsString())) {
                    BackendServer.sendError(exchange, 400, "Unknown payment or choice");
                    return;
                }
                if (type.has("reasons") && (!change.has("reason") || change.get("reason").getAsString().isEmpty())) {
                    BackendServer.sendError(exchange, 400, "A reason is needed for " + type.get("payment").getAsString());
                    return;
                }
                yearChosen.add(type.get("payment").getAsString(), change);
            }
            int number = customer.has("receipts") ? customer.get("receipts").getAsInt() + 1 : 1;
            customer.addProperty("receipts", number);
            JsonObject receipt = new JsonObject();
            receipt.addProperty("receiptNumber", String.format("PCH-%04d", number));
            receipt.addProperty("timestamp", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
            BackendServer.sendJson(exchange, 200, receipt.toString());
            return;
        }
        JsonArray types = new JsonArray();
        for (JsonElement each : customer.getAsJsonArray("paymentTypes")) {
            JsonObject type = each.getAsJsonObject().deepCopy();
            String payment = type.get("payment").getAsString();
            if (yearChosen.has(payment)) {
                type.addProperty("currentChoice", yearChosen.getAsJsonObject(payment).get("choice").getAsString());
            }
            types.add(type);
        }
        JsonObject result = new JsonObject();
        result.addProperty("financialYear", year);
        result.addProperty("entryWarning", customer.has("entryWarningYears")
                && customer.getAsJsonArray("entryWarningYears").contains(new com.google.gson.JsonPrimitive(year)));
        result.add("paymentTypes", types);
        BackendServer.sendJson(exchange, 200, result.toString());
    }

    private static JsonObject type(JsonObject customer, String payment) {
        for (JsonElement each : customer.getAsJsonArray("paymentTypes")) {
            if (each.getAsJsonObject().get("payment").getAsString().equals(payment)) {
                return each.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean hasChoice(JsonObject type, String code) {
        for (JsonElement each : type.getAsJsonArray("choices")) {
            if (each.getAsJsonObject().get("code").getAsString().equals(code)) {
                return true;
            }
        }
        return false;
    }
}
