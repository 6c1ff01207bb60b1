package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in backend's update employment status (ZGEN_UES_SRV StatusSet(GSK='...'), the calls the
 * update employment status script makes). GET gives the customer's circumstances (the customer's
 * "UesStatus": an update in progress, ineligible, the same earnings each week, ParentsNext, an
 * outstanding report, Mutual Obligation Requirements, family payments, and whether the customer and
 * partner work), with the partner's first name. POST sends, per person, whether they started ongoing
 * work (with varying earnings, or self-employed) or stopped work for all employers: started work
 * with varying earnings puts the person on two weekly reporting from a fortnight after the system
 * date; stopping work takes a reporter off it after that date; self-employment can't be updated
 * here. The person's work and reporting are stored, which the next GET reads; a receipt is given.
 */
final class UpdateEmploymentStatus {

    static final String SERVICE = "/sap/opu/odata/sap/ZGEN_UES_SRV/StatusSet";
    private static final Pattern CALL = Pattern.compile("^" + Pattern.quote(SERVICE) + "\\(GSK='([^']*)'\\)$");
    private static int receiptCounter = 7100;

    private UpdateEmploymentStatus() {
    }

    static void handle(HttpExchange exchange, String path, JsonObject data) throws IOException {
        Matcher m = CALL.matcher(path);
        JsonObject customer = m.matches() && data.getAsJsonObject("customers").has(m.group(1))
                ? data.getAsJsonObject("customers").getAsJsonObject(m.group(1)) : null;
        if (customer == null || !customer.has("UesStatus")) {
            BackendServer.sendError(exchange, 404, "No employment status for " + path);
            return;
        }
        JsonObject status = customer.getAsJsonObject("UesStatus");
        if ("GET".equals(exchange.getRequestMethod())) {
            JsonObject result = status.deepCopy();
            JsonObject context = customer.getAsJsonObject("CustomerContext");
            if (context.has("PARTNER_NAME")) {
                result.add("PARTNER_NAME", context.getAsJsonObject("PARTNER_NAME").get("FIRSTNAME"));
            }
            BackendServer.sendJson(exchange, 200, BackendServer.rfcEnvelope(result));
        } else if ("POST".equals(exchange.getRequestMethod())) {
            JsonObject update = JsonParser.parseString(BackendServer.readBody(exchange)).getAsJsonObject();
            String systemDate = customer.getAsJsonObject("CustomerContext").get("SYSTEM_DATE").getAsString();
            JsonObject result = new JsonObject();
            boolean successful = true;
            for (String who : new String[]{"CUSTOMER", "PARTNER"}) {
                if (!update.has(who) || !status.has(who)) {
                    continue;
                }
                JsonObject outcome = apply(update.getAsJsonObject(who), status.getAsJsonObject(who), status, systemDate);
                successful &= !"true".equals(outcome.get("UNABLE_TO_USE_SERVICE").getAsString());
                result.add(who, outcome);
            }
            if (result.size() == 0) {
                BackendServer.sendError(exchange, 400, "Tell us whose employment status has changed.");
                return;
            }
            result.addProperty("IS_SUCCESSFUL", String.valueOf(successful));
            result.addProperty("RECEIPT_NUMBER", "UES" + (++receiptCounter));
            result.addProperty("TIMESTAMP", new SimpleDateFormat("d MMMM yyyy h:mm a", Locale.ENGLISH).format(new Date()));
            BackendServer.sendJson(exchange, 200, BackendServer.rfcEnvelope(result));
        } else {
            BackendServer.sendError(exchange, 405, "Method not allowed");
        }
    }

    private static JsonObject apply(JsonObject answers, JsonObject person, JsonObject status, String systemDate) {
        boolean working = "true".equals(person.get("WORKING").getAsString());
        boolean reporting = "true".equals(person.get("REPORTING").getAsString());
        JsonObject outcome = new JsonObject();
        boolean unable = flag(answers, "SELF_EMPLOYED") || (working && flag(answers, "STARTED"))
                || (!working && flag(answers, "STOPPED"));
        boolean changed = false;
        if (!unable && flag(answers, "STARTED")) {
            person.addProperty("WORKING", "true");
            if (flag(answers, "VARIABLE") && !reporting) {
                person.addProperty("REPORTING", "true");
                outcome.addProperty("REPORTING_ENABLED", "true");
                outcome.addProperty("DATE", fortnightAfter(systemDate));
                outcome.addProperty("START_DATE", fortnightAfter(systemDate, 0));
                changed = true;
            }
        } else if (!unable && flag(answers, "STOPPED")) {
            person.addProperty("WORKING", "false");
            if (reporting) {
                person.addProperty("REPORTING", "false");
                outcome.addProperty("REPORTING_ENABLED", "false");
                outcome.addProperty("DATE", fortnightAfter(systemDate));
                changed = true;
            }
        }
        outcome.addProperty("UNABLE_TO_USE_SERVICE", String.valueOf(unable));
        outcome.addProperty("IS_CHANGED", String.valueOf(changed));
        outcome.add("IS_FTB", status.get("IS_FTB"));
        outcome.add("IS_CCS", status.get("IS_CCS"));
        return outcome;
    }

    private static boolean flag(JsonObject answers, String name) {
        return answers.has(name) && answers.get(name).getAsBoolean();
    }

    private static String fortnightAfter(String isoDate) {
        return fortnightAfter(isoDate, 14);
    }

    private static String fortnightAfter(String isoDate, int days) {
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(isoDate));
            c.add(Calendar.DAY_OF_MONTH, days);
            return new SimpleDateFormat("d MMMM yyyy", Locale.ENGLISH).format(c.getTime());
        } catch (ParseException e) {
            return isoDate;
        }
    }
}
