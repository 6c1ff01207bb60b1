package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in backend's claims of a customer (ZGEN_CCM_SRV ClaimSet(GSK='...')): GET gives the
 * customer's "Claims" (CLAIM_ID, TYPE, STATUS, STATUS_DATE), with the JobSeeker claim that the
 * transition lodged (on hold until its appointment) kept among them; POST (CLAIM_ID, ACTION WITHDRAW
 * for a submitted or on-hold claim, CANCEL for an incomplete one) changes the claim's status and date
 * and gives the claims with a receipt number; POST (ACTION LODGE, TYPE, ANSWERS) lodges a new claim
 * with the answers given (submitted today) and gives the claims with a receipt number; POST (ACTION COMPLETE_TASK,
 * TASK_ID) marks a task of the claim's TASKS completed (a document uploaded for it); POST (ACTION SUBMIT) submits an
 * incomplete claim with no required task left (submitted today) and gives the claims with a receipt number.
 */
final class MyClaims {

    static final String SERVICE = "/sap/opu/odata/sap/ZGEN_CCM_SRV/ClaimSet";
    private static final Pattern CALL = Pattern.compile("^" + Pattern.quote(SERVICE) + "\\(GSK='([^']*)'\\)$");
    private static int receiptCounter = 880000;

    private MyClaims() {
    }

    static void handle(HttpExchange exchange, String path, JsonObject data) throws IOException {
        Matcher m = CALL.matcher(path);
        JsonObject customers = data.getAsJsonObject("customers");
        if (!m.matches() || !customers.has(m.group(1))) {
            BackendServer.sendError(exchange, 404, "No such customer");
            return;
        }
        JsonObject customer = customers.getAsJsonObject(m.group(1));
        if (!customer.has("Claims")) {
            customer.add("Claims", new JsonArray());
        }
        JsonArray claims = customer.getAsJsonArray("Claims");
        JsonObject transition = customer.getAsJsonObject("JspTransition");
        if (transition != null && transition.has("CLAIM_ID") && find(claims, transition.get("CLAIM_ID").getAsString()) == null) {
            JsonObject lodged = new JsonObject();
            lodged.addProperty("CLAIM_ID", transition.get("CLAIM_ID").getAsString());
            lodged.addProperty("TYPE", "JobSeeker Payment");
            lodged.addProperty("STATUS", "On hold");
            lodged.addProperty("STATUS_DATE", transition.get("LODGED_DATE").getAsString());
            claims.add(lodged);
        }
        JsonObject result = new JsonObject();
        if ("POST".equals(exchange.getRequestMethod())) {
            JsonObject body = JsonParser.parseString(BackendServer.readBody(exchange)).getAsJsonObject();
            JsonObject claim = body.has("CLAIM_ID") ? find(claims, body.get("CLAIM_ID").getAsString()) : null;
            String action = body.has("ACTION") ? body.get("ACTION").getAsString() : "";
            if (action.equals("LODGE") && body.has("TYPE") && body.has("ANSWERS")) {
                JsonObject lodged = new JsonObject();
                lodged.addProperty("CLAIM_ID", "CLM-" + (claims.size() + 1));
                lodged.addProperty("TYPE", body.get("TYPE").getAsString());
                lodged.addProperty("STATUS", "Submitted");
                lodged.addProperty("STATUS_DATE", LocalDate.now().toString());
                lodged.add("ANSWERS", body.get("ANSWERS"));
                claims.add(lodged);
            } else if (action.equals("COMPLETE_TASK") && claim != null && claim.has("TASKS") && body.has("TASK_ID")) {
                for (JsonElement task : claim.getAsJsonArray("TASKS")) {
                    if (body.get("TASK_ID").getAsString().equals(task.getAsJsonObject().get("ID").getAsString())) {
                        task.getAsJsonObject().addProperty("STATUS", "COMPLETED");
                    }
                }
            } else {
                String status = claim == null ? "" : claim.get("STATUS").getAsString().toLowerCase();
                boolean allowed = action.equals("WITHDRAW") ? status.equals("submitted") || status.equals("on hold")
                    : action.equals("SUBMIT") ? status.equals("incomplete") && !claim.toString().contains("\"STATUS\":\"REQUIRED\"")
                    : action.equals("CANCEL") && status.equals("incomplete");
                if (!allowed) {
                    BackendServer.sendError(exchange, 400, claim == null ? "No such claim" : "The claim can't be changed that way");
                    return;
                }
                claim.addProperty("STATUS", action.equals("WITHDRAW") ? "Withdrawn" : action.equals("SUBMIT") ? "Submitted" : "Cancelled");
                claim.addProperty("STATUS_DATE", LocalDate.now().toString());
            }
            result.addProperty("RECEIPT_NO", "R-" + (++receiptCounter));
            result.addProperty("TIMESTAMP", LocalDateTime.now().withNano(0).toString());
        }
        result.add("CLAIMS", claims.deepCopy());
        BackendServer.sendJson(exchange, 200, BackendServer.rfcEnvelope(result));
    }

    private static JsonObject find(JsonArray claims, String claimId) {
        for (JsonElement claim : claims) {
            if (claimId.equals(claim.getAsJsonObject().get("CLAIM_ID").getAsString())) {
                return claim.getAsJsonObject();
            }
        }
        return null;
    }
}
