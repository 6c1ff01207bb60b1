package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in backend's payment destination service (ZGEN_PAYMENT_DEST_SRV), which the bank details
 * flow's script calls: RetrieveSet(GSK=..) gives the customer's name and the bank accounts their
 * payments go to (FinancesDetails.PAYMENT_DESTINATION, one per payment type); ValidateSet(GSK=..)
 * checks posted bank details (the BSB must be a branch that the bank directory, paymentDestination.bsbs
 * in the data file, knows); UpdateSet(GSK=..) checks them the same way and stores them for the posted payment
 * types, giving those destinations and a receipt. Answers are RFC responses ({"d":{"result":"{\"DATA\":..}"}}).
 */
final class PaymentDestinations {

    static final String SERVICE = "/sap/opu/odata/sap/ZGEN_PAYMENT_DEST_SRV/";
    private static final Pattern CALL = Pattern.compile(
            "^" + Pattern.quote(SERVICE) + "(RetrieveSet|ValidateSet|UpdateSet)\\(GSK='([^']*)'\\)$");

    private final JsonObject data;
    private int receiptCounter = 8000;

    PaymentDestinations(JsonObject data) {
        this.data = data;
    }

    void handle(HttpExchange exchange, String path) throws IOException {
        Matcher m = CALL.matcher(path);
        if (!m.matches()) {
            BackendServer.sendError(exchange, 404, "No such resource: " + path);
            return;
        }
        String gsk = m.group(2);
        if (gsk.isEmpty() || "AndroidGSK".equals(gsk)) {
            gsk = data.get("signedInGsk").getAsString();
        }
        JsonObject customer = data.getAsJsonObject("customers").getAsJsonObject(gsk);
        if (customer == null) {
            BackendServer.sendError(exchange, 404, "Unknown customer");
            return;
        }
        JsonArray destinations = customer.getAsJsonObject("FinancesDetails").getAsJsonArray("PAYMENT_DESTINATION");
        JsonObject result = new JsonObject();
        if ("RetrieveSet".equals(m.group(1))) {
            JsonObject name = customer.getAsJsonObject("PersonalDetails").getAsJsonObject("NAME");
            result.addProperty("CUSTOMER_NAME", name.get("FIRSTNAME").getAsString() + " " + name.get("LASTNAME").getAsString());
            result.add("PAYMENT_DESTINATION", destinations);
        } else if (!"POST".equals(exchange.getRequestMethod())) {
            BackendServer.sendError(exchange, 405, "Bank details are posted");
            return;
        } else {
            JsonObject details = JsonParser.parseString(BackendServer.readBody(exchange)).getAsJsonObject();
            JsonArray errors = check(details);
            result.add("ERRORS", errors);
            if ("UpdateSet".equals(m.group(1)) && errors.size() == 0) {
                result.add("PAYMENT_DESTINATION", update(destinations, details));
                JsonObject receipt = new JsonObject();
                LocalDateTime now = LocalDateTime.now();
                receipt.addProperty("RECEIPT_NO", String.valueOf(++receiptCounter));
                receipt.addProperty("RECEIPT_DATE", now.format(DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.ENGLISH)));
                receipt.addProperty("RECEIPT_TIME", now.format(DateTimeFormatter.ofPattern("HH:mm:ss")));
                result.add("RECEIPT", receipt);
            }
        }
        JsonObject inner = new JsonObject();
        inner.add("DATA", result);
        JsonObject d = new JsonObject();
        d.addProperty("result", inner.toString());
        JsonObject envelope = new JsonObject();
        envelope.add("d", d);
        BackendServer.sendJson(exchange, 200, envelope.toString());
    }

    /** The errors of posted bank details: {FIELD, MESSAGE} for an unknown BSB or no payment to link. */
    private JsonArray check(JsonObject details) {
        JsonArray errors = new JsonArray();
        String bsb = details.has("BSB_NUM") ? details.get("BSB_NUM").getAsString() : "";
        if (!data.getAsJsonObject("paymentDestination").getAsJsonObject("bsbs").has(bsb)) {
            errors.add(error("BSB_NUM", "This BSB is not a known branch"));
        }
        if (!details.has("PAYMENT_TYPES") || details.getAsJsonArray("PAYMENT_TYPES").size() == 0) {
            errors.add(error("PAYMENT_TYPES", "Select the payments to link to this bank account"));
        }
        return errors;
    }

    private static JsonObject error(String field, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("FIELD", field);
        error.addProperty("MESSAGE", message);
        return error;
    }

    /** Stores the details on each destination of a posted payment type; gives those destinations. */
    private static JsonArray update(JsonArray destinations, JsonObject details) {
        JsonArray updated = new JsonArray();
        for (JsonElement type : details.getAsJsonArray("PAYMENT_TYPES")) {
            for (JsonElement element : destinations) {
                JsonObject destination = element.getAsJsonObject();
                if (destination.getAsJsonObject("BENEFIT_TYPE_CODE").get("LITERAL").getAsString().equals(type.getAsString())) {
                    for (String key : new String[]{"DIRECT_CREDIT_ACT_TITLE", "BSB_NUM", "DIRECT_CREDIT_ACT_NUM"}) {
                        destination.add(key, details.get(key));
                    }
                    updated.add(destination);
                }
            }
        }
        return updated;
    }
}
