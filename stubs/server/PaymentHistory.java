package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in backend's payment history service (ZGEN_PAYMENT_HISTORY_SRV), which the payment history
 * flow's script reads: PaymentSet(GSK=..) gives the customer's paid payments from the data file's
 * paymentHistory block (each with its id, delivery date, payment type, components and the accounts it
 * was paid into), those delivered after the date asked (SYSTEM_DATE=.., the session's date) left out.
 * The answer is an RFC response ({"d":{"result":"{\"DATA\":{\"PAYMENTS\":[..]}}"}}).
 */
final class PaymentHistory {

    static final String SERVICE = "/sap/opu/odata/sap/ZGEN_PAYMENT_HISTORY_SRV/";
    private static final Pattern CALL = Pattern.compile(
            "^" + Pattern.quote(SERVICE) + "PaymentSet\\(GSK='([^']*)',SYSTEM_DATE='([0-9-]*)'\\)$");

    private PaymentHistory() {
    }

    static void handle(HttpExchange exchange, String path, JsonObject data) throws IOException {
        Matcher m = CALL.matcher(path);
        if (!m.matches()) {
            BackendServer.sendError(exchange, 404, "No such resource: " + path);
            return;
        }
        String gsk = m.group(1).isEmpty() ? data.get("signedInGsk").getAsString() : m.group(1);
        JsonArray history = data.getAsJsonObject("paymentHistory").getAsJsonArray(gsk);
        if (history == null) {
            BackendServer.sendError(exchange, 404, "Unknown customer");
            return;
        }
        JsonArray paid = new JsonArray();
        history.forEach(payment -> {
            if (m.group(2).isEmpty() || payment.getAsJsonObject().get("DELIVERY_DATE").getAsString().compareTo(m.group(2)) <= 0) {
                paid.add(payment);
            }
        });
        JsonObject result = new JsonObject();
        result.add("PAYMENTS", paid);
        BackendServer.sendJson(exchange, 200, BackendServer.rfcEnvelope(result));
    }
}
