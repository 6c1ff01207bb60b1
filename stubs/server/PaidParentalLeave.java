package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in backend's flexible Paid Parental Leave (ZGEN_PPL_SRV FlexibleDaysSet(GSK='...')): GET
 * gives the customer's Parental Leave Pay claims (customer "FlexiblePpl": each claim's child, flexible
 * days, the periods claimed and whether each is paid, the days given to the other parent); POST
 * submits a claim's changes (periods NEW, EDITED or REMOVED, the days given, the day back at work),
 * checks them (dates in order, weekdays, before the child turns two, paid periods unchanged, no more
 * days than the claim has), keeps them and answers with the claims and a receipt.
 */
final class PaidParentalLeave {

    static final String SERVICE = "/sap/opu/odata/sap/ZGEN_PPL_SRV/FlexibleDaysSet";
    private static final Pattern CALL = Pattern.compile("^" + Pattern.quote(SERVICE) + "\\(GSK='([^']*)'\\)$");
    private static int counter = 7100;

    private PaidParentalLeave() {
    }

    static void handle(HttpExchange exchange, String path, JsonObject data) throws IOException {
        Matcher m = CALL.matcher(path);
        JsonObject customers = data.getAsJsonObject("customers");
        if (!m.matches() || !customers.has(m.group(1)) || !customers.getAsJsonObject(m.group(1)).has("FlexiblePpl")) {
            BackendServer.sendError(exchange, 404, "No Parental Leave Pay claim");
            return;
        }
        JsonObject ppl = customers.getAsJsonObject(m.group(1)).getAsJsonObject("FlexiblePpl");
        JsonObject result = new JsonObject();
        if ("POST".equals(exchange.getRequestMethod())) {
            JsonObject body = JsonParser.parseString(BackendServer.readBody(exchange)).getAsJsonObject();
            JsonObject claim = null;
            for (JsonElement c : ppl.getAsJsonArray("CLAIMS")) {
                if (c.getAsJsonObject().get("CLAIM_ID").getAsString().equals(text(body, "CLAIM_ID"))) {
                    claim = c.getAsJsonObject();
                }
            }
            if (claim == null) {
                refuse(exchange, "We could not find this claim.");
                return;
            }
            JsonObject changed = claim.deepCopy();
            String problem = apply(changed, body);
            if (problem != null) {
                refuse(exchange, problem);
                return;
            }
            for (String key : changed.keySet()) {
                claim.add(key, changed.get(key));
            }
            JsonObject receipt = new JsonObject();
            receipt.addProperty("CLAIM_ID", claim.get("CLAIM_ID").getAsString());
            receipt.addProperty("RECEIPT_ID", "FPPL-" + (++counter));
            receipt.addProperty("DATE", LocalDate.now().toString());
            result.add("RECEIPT", receipt);
        }
        result.add("CLAIMS", ppl.getAsJsonArray("CLAIMS").deepCopy());
        BackendServer.sendJson(exchange, 200, BackendServer.rfcEnvelope(result));
    }

    /** Applies the changes to the claim; returns what is wrong with them, or null. */
    private static String apply(JsonObject claim, JsonObject body) {
        JsonArray periods = claim.getAsJsonArray("PERIODS");
        LocalDate secondBirthday = LocalDate.parse(claim.get("CHILD_SECOND_BIRTHDAY").getAsString());
        if (body.has("PERIODS") && body.get("PERIODS").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("PERIODS")) {
                JsonObject change = e.getAsJsonObject();
                String status = text(change, "STATUS");
                JsonObject period = null;
                for (JsonElement p : periods) {
                    if (p.getAsJsonObject().get("ID").getAsString().equals(text(change, "ID"))) period = p.getAsJsonObject();
                }
                if (!status.equals("NEW") && (period == null || period.get("PAID").getAsBoolean())) {
                    return "Days that have been paid can't be changed.";
                }
                if (status.equals("REMOVED")) {
                    periods.remove(period);
                    continue;
                }
                LocalDate start;
                LocalDate end;
                try {
                    start = LocalDate.parse(text(change, "START"));
                    end = LocalDate.parse(text(change, "END"));
                } catch (DateTimeParseException ex) {
                    return "Enter the first and last day of your flexible days.";
                }
                if (end.isBefore(start) || weekdays(start, end) == 0) {
                    return "The last day must be on or after the first day, with at least one weekday.";
                }
                if (!end.isBefore(secondBirthday)) {
                    return "Flexible days must be taken before the child turns two.";
                }
                if (period == null) {
                    period = new JsonObject();
                    period.addProperty("ID", "P" + (++counter));
                    period.addProperty("PAID", false);
                    periods.add(period);
                }
                period.addProperty("START", start.toString());
                period.addProperty("END", end.toString());
            }
        }
        if (body.has("DAYS_GRANTED") && !body.get("DAYS_GRANTED").isJsonNull()) {
            claim.addProperty("DAYS_GRANTED", body.get("DAYS_GRANTED").getAsInt());
        }
        if (body.has("RETURN_TO_WORK") && !body.get("RETURN_TO_WORK").isJsonNull()) {
            claim.addProperty("RETURN_TO_WORK", text(body, "RETURN_TO_WORK"));
        }
        int used = claim.get("DAYS_GRANTED").getAsInt();
        for (JsonElement p : periods) {
            used += weekdays(LocalDate.parse(text(p.getAsJsonObject(), "START")), LocalDate.parse(text(p.getAsJsonObject(), "END")));
        }
        if (claim.get("DAYS_GRANTED").getAsInt() < 0 || used > claim.get("FLEXI_DAYS_TOTAL").getAsInt()) {
            return "You have only " + claim.get("FLEXI_DAYS_TOTAL").getAsInt() + " flexible days.";
        }
        return null;
    }

    private static int weekdays(LocalDate start, LocalDate end) {
        int count = 0;
        for (LocalDate d = start; !d.isAfter(end); d = d.plusDays(1)) {
            if (d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY) count++;
        }
        return count;
    }

    private static String text(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }

    /** A refused change: the message the customer is shown, in the envelope's MESSAGE. */
    private static void refuse(HttpExchange exchange, String message) throws IOException {
        JsonObject inner = new JsonObject();
        inner.addProperty("MESSAGE", message);
        JsonObject d = new JsonObject();
        d.addProperty("result", inner.toString());
        JsonObject envelope = new JsonObject();
        envelope.add("d", d);
        BackendServer.sendJson(exchange, 400, envelope.toString());
    }
}
