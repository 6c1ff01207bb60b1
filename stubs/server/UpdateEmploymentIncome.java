package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in backend's update employment income (ZGEN_UEI_SRV EmploymentSet(GSK='...'), the calls
 * the update employment income script makes). GET gives the customer's "UeiEmployment": whether
 * they can update here, whether they report by statement, the reporting period and their (and
 * their partner's) employers with earnings, pay frequency, hours and start date, and whether the
 * customer has a job plan (or a ParentsNext plan) or is a carer (the script asks more of them). An
 * added employer keeps the answers given for it (job plan, when the work happens, a carer's hours a week, caring at work). POST sends the
 * changed employers: a new one (no ID) is added with an ID, a known one takes its new earnings, or
 * is taken off the list when its work stopped. An employer with no name, an unknown type of work
 * or frequency, an amount or hours that are no number, one for a partner the customer doesn't
 * have, or an unknown ID fails the whole update and nothing is stored; else a receipt is given
 * (with the next reporting date, a fortnight after the system date, for statement reporters).
 */
final class UpdateEmploymentIncome {

    static final String SERVICE = "/sap/opu/odata/sap/ZGEN_UEI_SRV/EmploymentSet";
    private static final Pattern CALL = Pattern.compile("^" + Pattern.quote(SERVICE) + "\\(GSK='([^']*)'\\)$");
    private static final List<String> WORK_TYPES = Arrays.asList("ONGOING", "VARIABLE", "SELF");
    private static final List<String> FREQUENCIES = Arrays.asList("WEEKLY", "FORTNIGHTLY", "MONTHLY");
    private static final Pattern NUMBER = Pattern.compile("^\\d+(\\.\\d{1,2})?$");
    private static int receiptCounter = 8200;
    private static int employerCounter = 100;
    /** The screens' own texts (the native side's GetSet of application UEI). */
    static final String STRINGS = "/sap/opu/odata/sap/Z_MOBILE_APP_NATIVE_JS_SRV/GetSet(ApplicationJsonId='UEI'";

    private UpdateEmploymentIncome() {
    }

    static void handle(HttpExchange exchange, String path, JsonObject data) throws IOException {
        Matcher m = CALL.matcher(path);
        JsonObject customer = m.matches() && data.getAsJsonObject("customers").has(m.group(1))
                ? data.getAsJsonObject("customers").getAsJsonObject(m.group(1)) : null;
        if (customer == null || !customer.has("UeiEmployment")) {
            BackendServer.sendError(exchange, 404, "No employment income for " + path);
            return;
        }
        JsonObject employment = customer.getAsJsonObject("UeiEmployment");
        if ("GET".equals(exchange.getRequestMethod())) {
            BackendServer.sendJson(exchange, 200, BackendServer.rfcEnvelope(employment.deepCopy()));
        } else if ("POST".equals(exchange.getRequestMethod())) {
            JsonArray changes = JsonParser.parseString(BackendServer.readBody(exchange)).getAsJsonObject()
                    .getAsJsonArray("EMPLOYERS");
            boolean partnered = customer.getAsJsonObject("CustomerContext").has("PARTNER_NAME");
            JsonArray messages = new JsonArray();
            JsonArray employers = employment.getAsJsonArray("EMPLOYERS").deepCopy();
            for (JsonElement element : changes) {
                JsonObject change = element.getAsJsonObject();
                String problem = problem(change, partnered);
                JsonObject known = find(employers, text(change, "ID"));
                if (problem == null && !text(change, "ID").isEmpty() && known == null) {
                    problem = "We can't find employer " + text(change, "NAME") + ".";
                }
                if (problem != null) {
                    messages.add(problem);
                } else if (known == null) {
                    JsonObject added = stored(change);
                    added.addProperty("ID", "UE" + (++employerCounter));
                    employers.add(added);
                } else if (change.get("STOPPED").getAsBoolean()) {
                    employers.remove(known);
                } else {
                    employers.set(indexOf(employers, known), stored(change));
                }
            }
            JsonObject result = new JsonObject();
            boolean successful = messages.size() == 0 && changes.size() > 0;
            if (successful) {
                employment.add("EMPLOYERS", employers);
                result.addProperty("RECEIPT_NUMBER", "UEI" + (++receiptCounter));
                result.addProperty("TIMESTAMP", new SimpleDateFormat("d MMMM yyyy h:mm a", Locale.ENGLISH).format(new Date()));
                if ("true".equals(employment.get("STATEMENT_REPORTER").getAsString())) {
                    result.addProperty("NEXT_REPORTING_DATE", fortnightAfter(
                            customer.getAsJsonObject("CustomerContext").get("SYSTEM_DATE").getAsString()));
                }
                result.add("IS_FTB", employment.get("IS_FTB"));
            }
            result.addProperty("IS_SUCCESSFUL", String.valueOf(successful));
            result.add("MESSAGES", messages);
            BackendServer.sendJson(exchange, 200, BackendServer.rfcEnvelope(result));
        } else {
            BackendServer.sendError(exchange, 405, "Method not allowed");
        }
    }

    /** The texts by state name (and "Common"), as the native side reads them. */
    static void strings(HttpExchange exchange, JsonObject data) throws IOException {
        BackendServer.sendJson(exchange, 200, data.getAsJsonObject("ueiNativeStrings").toString());
    }

    private static String problem(JsonObject change, boolean partnered) {
        if (text(change, "NAME").trim().isEmpty()) {
            return "Tell us the employer's name.";
        } else if (!"CUSTOMER".equals(text(change, "WHO")) && !("PARTNER".equals(text(change, "WHO")) && partnered)) {
            return "Tell us who works for " + text(change, "NAME") + ".";
        } else if (!WORK_TYPES.contains(text(change, "WORK_TYPE")) || !FREQUENCIES.contains(text(change, "FREQUENCY"))) {
            return "Tell us the type of work and how often you are paid by " + text(change, "NAME") + ".";
        } else if (!NUMBER.matcher(text(change, "AMOUNT")).matches() || !NUMBER.matcher(text(change, "HOURS")).matches()) {
            return "Tell us the earnings and hours at " + text(change, "NAME") + ".";
        }
        return null;
    }

    private static JsonObject stored(JsonObject change) {
        JsonObject employer = new JsonObject();
        for (String key : new String[]{"ID", "NAME", "WHO", "WORK_TYPE", "AMOUNT", "FREQUENCY", "HOURS", "START_DATE",
                "JOB_PLAN", "TIMING", "CARE_AT_WORK", "CARING_HOURS", "CARING_MINUTES", "WORK_HOURS", "WORK_MINUTES"}) {
            employer.addProperty(key, text(change, key));
        }
        return employer;
    }

    private static JsonObject find(JsonArray employers, String id) {
        for (JsonElement e : employers) {
            if (!id.isEmpty() && id.equals(text(e.getAsJsonObject(), "ID"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static int indexOf(JsonArray employers, JsonObject employer) {
        for (int i = 0; i < employers.size(); i++) {
            if (employers.get(i) == employer) {
                return i;
            }
        }
        return -1;
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String fortnightAfter(String isoDate) {
        try {
            Calendar c = Calendar.getInstance();
            c.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(isoDate));
            c.add(Calendar.DAY_OF_MONTH, 14);
            return new SimpleDateFormat("d MMMM yyyy", Locale.ENGLISH).format(c.getTime());
        } catch (java.text.ParseException e) {
            return isoDate;
        }
    }
}
