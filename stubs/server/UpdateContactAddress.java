package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in backend's update contact address service (ZGEN_UCA_SRV), on the customer's profile
 * data (the home address, type HOM as the app names it, in its ContactDetails section, the one the
 * profile reads): AddressSet(GSK='...') gives that address; SubmitSet(GSK='...') takes the new one
 * ({"LINE1","LINE2","SUBURB","STATE","POSTCODE","START_DATE"}), checks it (an Australian state and
 * 4 digit postcode, a start date after the current address's and not after the customer's system
 * date), makes it the home address and answers with a receipt (RFC envelope). Kept in memory.
 */
final class UpdateContactAddress {

    static final String SERVICE = "/sap/opu/odata/sap/ZGEN_UCA_SRV/";
    private static final Pattern CALL = Pattern.compile("^" + Pattern.quote(SERVICE) + "(AddressSet|SubmitSet)\\(GSK='([^']*)'\\)$");
    private static final Pattern POSTCODE = Pattern.compile("^\\d{4}$");
    private static final Pattern DATE = Pattern.compile("^\\d{4}-\\d{2}-\\d{2}$");
    private static final List<String> STATES = Arrays.asList("ACT", "NSW", "NT", "QLD", "SA", "TAS", "VIC", "WA");
    private static int receipts;

    private UpdateContactAddress() {
    }

    static void handle(HttpExchange exchange, String path, JsonObject data) throws IOException {
        Matcher m = CALL.matcher(path);
        JsonObject customers = data.getAsJsonObject("customers");
        if (!m.matches() || !customers.has(m.group(2))) {
            BackendServer.sendError(exchange, 404, "No such resource: " + path);
            return;
        }
        JsonObject customer = customers.getAsJsonObject(m.group(2));
        JsonObject home = home(customer);
        if ("AddressSet".equals(m.group(1)) && "GET".equals(exchange.getRequestMethod())) {
            BackendServer.sendJson(exchange, 200, BackendServer.rfcEnvelope(home));
        } else if ("SubmitSet".equals(m.group(1)) && "POST".equals(exchange.getRequestMethod())) {
            JsonObject change = JsonParser.parseString(BackendServer.readBody(exchange)).getAsJsonObject();
            String today = customer.getAsJsonObject("CustomerContext").get("SYSTEM_DATE").getAsString();
            String start = text(change, "START_DATE");
            if (text(change, "LINE1").isEmpty() || text(change, "SUBURB").isEmpty() || !STATES.contains(text(change, "STATE"))
                    || !POSTCODE.matcher(text(change, "POSTCODE")).matches() || !DATE.matcher(start).matches()
                    || start.compareTo(today) > 0 || start.compareTo(home.get("START_DATE").getAsString()) <= 0) {
                BackendServer.sendError(exchange, 400, "Invalid address: " + change);
                return;
            }
            for (String field : new String[] {"LINE1", "LINE2", "SUBURB", "POSTCODE", "START_DATE"}) {
                home.addProperty(field, text(change, field));
            }
            home.getAsJsonObject("STATE").addProperty("CODE", text(change, "STATE"));
            home.getAsJsonObject("STATE").addProperty("LITERAL", text(change, "STATE"));
            JsonObject receipt = new JsonObject();
            receipt.addProperty("RECEIPT_NO", "UCA-" + (1001 + receipts++));
            receipt.addProperty("TIMESTAMP", new SimpleDateFormat("d MMMM yyyy h:mm a", Locale.ENGLISH).format(new Date()));
            BackendServer.sendJson(exchange, 200, BackendServer.rfcEnvelope(receipt));
        } else {
            BackendServer.sendError(exchange, 405, "Method not allowed: " + exchange.getRequestMethod());
        }
    }

    private static String text(JsonObject change, String field) {
        return change.has(field) && !change.get(field).isJsonNull() ? change.get(field).getAsString().trim() : "";
    }

    private static JsonObject home(JsonObject customer) {
        JsonArray list = customer.getAsJsonObject("ContactDetails").getAsJsonObject("ADDRESSES").getAsJsonArray("ADDRESSLIST");
        for (JsonElement element : list) {
            JsonObject address = element.getAsJsonObject();
            if ("HOM".equals(address.getAsJsonObject("TYPE").get("CODE").getAsString())) {
                return address;
            }
        }
        throw new IllegalStateException("No home address");
    }
}
