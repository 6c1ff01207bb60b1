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
 * The stand-in backend's activity test service (ZGEN_ACTIVITY_TEST_SRV ActivitySet(GSK='...')): GET
 * gives the customer's recognised activities (customer "ActivityTest", none at first) with the
 * activity types to choose from; POST replaces them with the ones sent (each of a known type, with
 * a start date, an end date not before it, and hours a fortnight above nought), keeps them and
 * answers with a receipt.
 */
final class ActivityTest {

    static final String SERVICE = "/sap/opu/odata/sap/ZGEN_ACTIVITY_TEST_SRV/ActivitySet";
    private static final Pattern CALL = Pattern.compile("^" + Pattern.quote(SERVICE) + "\\(GSK='([^']*)'\\)$");
    static final String[] TYPES = {"Paid work", "Self-employment", "Study or training", "Volunteering", "Looking for work"};
    private static int receiptCounter = 610000;

    private ActivityTest() {
    }

    static void handle(HttpExchange exchange, String path, JsonObject data) throws IOException {
        Matcher m = CALL.matcher(path);
        JsonObject customers = data.getAsJsonObject("customers");
        if (!m.matches() || !customers.has(m.group(1))) {
            BackendServer.sendError(exchange, 404, "Unknown customer");
            return;
        }
        JsonObject customer = customers.getAsJsonObject(m.group(1));
        JsonObject result = new JsonObject();
        if ("POST".equals(exchange.getRequestMethod())) {
            JsonArray sent = JsonParser.parseString(BackendServer.readBody(exchange)).getAsJsonObject().getAsJsonArray("ACTIVITIES");
            for (JsonElement e : sent) {
                String problem = problem(e.getAsJsonObject());
                if (problem != null) {
                    BackendServer.sendError(exchange, 400, problem);
                    return;
                }
            }
            customer.add("ActivityTest", sent);
            result.addProperty("RECEIPT_NO", String.valueOf(++receiptCounter));
            result.addProperty("TIMESTAMP", new SimpleDateFormat("d MMMM yyyy h:mm a", Locale.ENGLISH).format(new Date()));
        } else {
            JsonArray types = new JsonArray();
            for (String type : TYPES) {
                types.add(type);
            }
            result.add("ACTIVITY_TYPES", types);
            result.add("ACTIVITIES", customer.has("ActivityTest") ? customer.getAsJsonArray("ActivityTest") : new JsonArray());
        }
        BackendServer.sendJson(exchange, 200, BackendServer.rfcEnvelope(result));
    }

    private static String problem(JsonObject activity) {
        if (!java.util.Arrays.asList(TYPES).contains(text(activity, "TYPE"))) {
            return "Unknown activity type";
        }
        String start = text(activity, "START_DATE");
        String end = text(activity, "END_DATE");
        if (start.isEmpty() || (!end.isEmpty() && end.compareTo(start) < 0)) {
            return "The start date is required and the end date must not be before it";
        }
        try {
            if (Double.parseDouble(text(activity, "HOURS")) <= 0) {
                return "The hours must be above nought";
            }
        } catch (NumberFormatException e) {
            return "The hours must be a number";
        }
        return null;
    }

    private static String text(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }
}
