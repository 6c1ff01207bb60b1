package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in backend's transition to JobSeeker (ZGEN_JSP_TRANSITION_SRV TransitionSet(GSK='...')):
 * GET gives the customer's ending payment (customer "JspTransition": PAYMENT_NAME, PAYMENT_END_DATE,
 * CHILD_AGE, RELATIONSHIP_STATUS) and the claim once lodged; POST lodges the JobSeeker claim (ACTIVITY
 * LOOKING_FOR_WORK or STUDY_ENDING; once only), keeps its id and date and closes the customer's
 * TRANSITION2JSP task.
 */
final class JobSeekerTransition {

    static final String SERVICE = "/sap/opu/odata/sap/ZGEN_JSP_TRANSITION_SRV/TransitionSet";
    private static final Pattern CALL = Pattern.compile("^" + Pattern.quote(SERVICE) + "\\(GSK='([^']*)'\\)$");
    private static int claimCounter = 42000;

    private JobSeekerTransition() {
    }

    static void handle(HttpExchange exchange, String path, JsonObject data) throws IOException {
        Matcher m = CALL.matcher(path);
        JsonObject customers = data.getAsJsonObject("customers");
        if (!m.matches() || !customers.has(m.group(1)) || !customers.getAsJsonObject(m.group(1)).has("JspTransition")) {
            BackendServer.sendError(exchange, 404, "No payment ending");
            return;
        }
        JsonObject customer = customers.getAsJsonObject(m.group(1));
        JsonObject transition = customer.getAsJsonObject("JspTransition");
        if ("POST".equals(exchange.getRequestMethod())) {
            JsonElement activity = JsonParser.parseString(BackendServer.readBody(exchange)).getAsJsonObject().get("ACTIVITY");
            String chosen = activity == null || activity.isJsonNull() ? "" : activity.getAsString();
            if (transition.has("CLAIM_ID") || !(chosen.equals("LOOKING_FOR_WORK") || chosen.equals("STUDY_ENDING"))) {
                BackendServer.sendError(exchange, 400, transition.has("CLAIM_ID") ? "Claim already lodged" : "Unknown activity");
                return;
            }
            transition.addProperty("ACTIVITY", chosen);
            transition.addProperty("CLAIM_ID", "JSP-" + (++claimCounter));
            transition.addProperty("LODGED_DATE", LocalDate.now().toString());
            if (customer.has("Tasks")) {
                for (JsonElement task : customer.getAsJsonArray("Tasks")) {
                    if ("TRANSITION2JSP".equals(task.getAsJsonObject().get("TYPE").getAsString())) {
                        task.getAsJsonObject().addProperty("STATUS", "A");
                    }
                }
            }
        }
        JsonObject result = transition.deepCopy();
        String status = transition.has("RELATIONSHIP_STATUS") ? transition.get("RELATIONSHIP_STATUS").getAsString() : "SINGLE";
        result.addProperty("RELATIONSHIP_STATUS", status);
        result.addProperty("RELATIONSHIP_STATUS_TEXT", status.equals("PARTNERED") ? "member of a couple"
            : status.equals("SEPARATED_UNDER_ONE_ROOF") ? "separated under one roof" : "single");
        BackendServer.sendJson(exchange, 200, BackendServer.rfcEnvelope(result));
    }
}
