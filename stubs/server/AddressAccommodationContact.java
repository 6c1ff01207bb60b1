package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in backend's address, accommodation and contact details service (ZGEN_AAC_SRV), on the
 * customer's profile data (its ContactDetails section, the one the profile reads):
 * DetailsSet(GSK='...') gives the customer's addresses, accommodation, phones and e-mail;
 * SubmitSet(GSK='...') takes the changes ({"CHANGES":[{"TYPE":"EMAIL"|"MOB","VALUE":...}]}), checks
 * them, stores them in that section and answers with a receipt. Everything is kept in memory.
 */
final class AddressAccommodationContact {

    static final String SERVICE = "/sap/opu/odata/sap/ZGEN_AAC_SRV/";
    private static final Pattern CALL = Pattern.compile("^" + Pattern.quote(SERVICE) + "(DetailsSet|SubmitSet)\\(GSK='([^']*)'\\)$");
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final Pattern MOBILE = Pattern.compile("^04\\d{8}$");

    private final JsonObject data;

    AddressAccommodationContact(JsonObject data) {
        this.data = data;
    }

    void handle(HttpExchange exchange, String path) throws IOException {
        Matcher m = CALL.matcher(path);
        JsonObject customers = data.getAsJsonObject("customers");
        String gsk = m.matches() ? m.group(2) : null;
        if (gsk == null || !customers.has(gsk)) {
            BackendServer.sendError(exchange, 404, "No such resource: " + path);
            return;
        }
        JsonObject customer = customers.getAsJsonObject(gsk);
        JsonObject details = customer.getAsJsonObject("ContactDetails");
        if ("DetailsSet".equals(m.group(1)) && "GET".equals(exchange.getRequestMethod())) {
            BackendServer.sendJson(exchange, 200, details.toString());
        } else if ("SubmitSet".equals(m.group(1)) && "POST".equals(exchange.getRequestMethod())) {
            submit(exchange, customer, details);
        } else {
            BackendServer.sendError(exchange, 405, "Method not allowed: " + exchange.getRequestMethod());
        }
    }

    private void submit(HttpExchange exchange, JsonObject customer, JsonObject details) throws IOException {
        JsonArray changes = JsonParser.parseString(BackendServer.readBody(exchange)).getAsJsonObject().getAsJsonArray("CHANGES");
        if (changes == null || changes.size() == 0) {
            BackendServer.sendError(exchange, 400, "No changes to submit");
            return;
        }
        for (JsonElement element : changes) {
            JsonObject change = element.getAsJsonObject();
            String type = change.get("TYPE").getAsString();
            String value = change.get("VALUE").getAsString();
            if (!("EMAIL".equals(type) && EMAIL.matcher(value).matches()) && !("MOB".equals(type) && MOBILE.matcher(value).matches())) {
                BackendServer.sendError(exchange, 400, "Invalid " + type + ": " + value);
                return;
            }
        }
        for (JsonElement element : changes) {
            JsonObject change = element.getAsJsonObject();
            String value = change.get("VALUE").getAsString();
            if ("EMAIL".equals(change.get("TYPE").getAsString())) {
                details.getAsJsonObject("EMAIL").addProperty("ADDRESS", value);
            } else {
                mobile(details).addProperty("NUMBER", value);
            }
        }
        JsonArray receipts = customer.has("AacReceipts") ? customer.getAsJsonArray("AacReceipts") : new JsonArray();
        customer.add("AacReceipts", receipts);
        JsonObject receipt = new JsonObject();
        receipt.addProperty("RECEIPT_NUMBER", "AAC-" + (1001 + receipts.size()));
        receipt.addProperty("SUBMITTED_DATE", customer.getAsJsonObject("CustomerContext").get("SYSTEM_DATE").getAsString());
        receipt.add("CHANGES", changes);
        receipts.add(receipt);
        BackendServer.sendJson(exchange, 200, receipt.toString());
    }

    /** The customer's mobile phone entry, added when there is none. */
    private static JsonObject mobile(JsonObject details) {
        JsonArray phones = details.getAsJsonObject("TELEPHONES").getAsJsonArray("TELEPHONELIST");
        for (JsonElement phone : phones) {
            if ("MOB".equals(phone.getAsJsonObject().getAsJsonObject("TYPE").get("CODE").getAsString())) {
                return phone.getAsJsonObject();
            }
        }
        JsonObject phone = JsonParser.parseString("{\"TYPE\":{\"CODE\":\"MOB\",\"LITERAL\":\"Mobile\"}}").getAsJsonObject();
        phones.add(phone);
        return phone;
    }
}
