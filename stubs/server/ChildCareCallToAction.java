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
 * The stand-in backend's child care call to action service (ZGEN_CCS_CTA_SRV), which the call to
 * action script calls. A customer's details are seeded under "callToAction" in the customer's
 * "childCare" block of the data file and kept in memory:
 * <ul>
 * <li>GET Transition?gsk=: the partner's name (none when single), the family income estimate, the
 * children (from the customer's child care children), the enrolments to confirm, each person's
 * activities and, once submitted, its receipt;</li>
 * <li>POST Transition?gsk= (customerTfn, partnerTfn, incomeEstimateConfirmed, enrolments: id and
 * correct): refused with 400 when a tax file number is not valid (9 digits whose weighted sum is a
 * multiple of 11), the estimate is not confirmed or an enrolment is not answered; else keeps the
 * answers and gives a receipt, which the details show from then on.</li>
 * </ul>
 */
final class ChildCareCallToAction {

    static final String SERVICE = "/sap/opu/odata/sap/ZGEN_CCS_CTA_SRV/";
    private static final int[] TFN_WEIGHTS = {1, 4, 3, 7, 5, 8, 6, 9, 10};
    private static int receiptCounter = 610000;

    private ChildCareCallToAction() {
    }

    static void handle(HttpExchange exchange, String path, JsonObject data) throws IOException {
        String gsk = BackendServer.query(exchange, "gsk");
        JsonObject childCare = data.has("childCare") ? data.getAsJsonObject("childCare") : new JsonObject();
        JsonObject customer = gsk != null && childCare.has(gsk) ? childCare.getAsJsonObject(gsk) : null;
        if (customer == null || !customer.has("callToAction") || !"Transition".equals(path.substring(SERVICE.length()))) {
            BackendServer.sendError(exchange, 404, "No such resource");
            return;
        }
        JsonObject cta = customer.getAsJsonObject("callToAction");
        if ("POST".equals(exchange.getRequestMethod())) {
            String refused = submit(cta, JsonParser.parseString(BackendServer.readBody(exchange)).getAsJsonObject());
            if (refused != null) {
                BackendServer.sendError(exchange, 400, refused);
            } else {
                BackendServer.sendJson(exchange, 200, cta.get("submitted").toString());
            }
            return;
        }
        BackendServer.sendJson(exchange, 200, details(customer, cta).toString());
    }

    private static JsonObject details(JsonObject customer, JsonObject cta) {
        JsonObject result = cta.deepCopy();
        JsonArray children = new JsonArray();
        for (JsonElement c : customer.getAsJsonArray("children")) {
            JsonObject child = c.getAsJsonObject();
            JsonObject shown = new JsonObject();
            shown.add("crn", child.get("crn"));
            shown.add("name", child.get("name"));
            shown.add("dateOfBirth", child.get("dateOfBirth"));
            shown.addProperty("educationLevel", child.get("schoolAge").getAsBoolean() ? "Primary school" : "Not at school");
            children.add(shown);
        }
        result.add("children", children);
        for (JsonElement e : result.getAsJsonArray("enrolments")) {
            String crn = e.getAsJsonObject().get("childCrn").getAsString();
            for (JsonElement c : children) {
                if (c.getAsJsonObject().get("crn").getAsString().equals(crn)) {
                    e.getAsJsonObject().add("childName", c.getAsJsonObject().get("name"));
                }
            }
        }
        return result;
    }

    static boolean validTfn(String tfn) {
        if (tfn == null || !tfn.matches("\\d{9}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += (tfn.charAt(i) - '0') * TFN_WEIGHTS[i];
        }
        return sum % 11 == 0;
    }

    /** Keeps the answers and the receipt; the reason they are refused, or null. */
    private static String submit(JsonObject cta, JsonObject answers) {
        if (cta.has("submitted")) {
            return "Your details have already been submitted";
        }
        if (!validTfn(answers.get("customerTfn").getAsString())) {
            return "Your tax file number is not valid";
        }
        if (cta.has("partnerName") && !validTfn(answers.get("partnerTfn").getAsString())) {
            return "Your partner's tax file number is not valid";
        }
        if (!answers.get("incomeEstimateConfirmed").getAsBoolean()) {
            return "Your family income estimate has not been confirmed";
        }
        JsonArray sent = answers.getAsJsonArray("enrolments");
        for (JsonElement e : cta.getAsJsonArray("enrolments")) {
            String id = e.getAsJsonObject().get("id").getAsString();
            JsonElement answer = null;
            for (JsonElement s : sent) {
                if (s.getAsJsonObject().get("id").getAsString().equals(id)) {
                    answer = s.getAsJsonObject().get("correct");
                }
            }
            if (answer == null) {
                return "Enrolment " + id + " has not been answered";
            }
            e.getAsJsonObject().add("correct", answer);
        }
        cta.addProperty("tfnProvided", true);
        JsonObject receipt = new JsonObject();
        receipt.addProperty("receiptNo", "CTA-" + (++receiptCounter));
        receipt.addProperty("timestamp", new SimpleDateFormat("d MMMM yyyy h:mm a", Locale.ENGLISH).format(new Date()));
        cta.add("submitted", receipt);
        return null;
    }
}
