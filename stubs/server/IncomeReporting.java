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
 * The stand-in backend's employment income reporting (ZGEN_REI_SRV ReportSet(GSK='...'), the calls
 * the report's script makes). GET gives the customer's current reporting period (from the
 * dashboard's CURRENT_REPORTING_PERIOD), whether it is reported, and the employers to report for
 * (the customer's ReiEmployers). POST sends a report for that period: each employer's hours,
 * gross pay and the date paid, and whether the customer has stopped working there (CEASED). It is
 * checked, stored in the customer's ReiReports with a receipt, an employer the customer has stopped
 * working for is taken off ReiEmployers (not asked for again), and the period is marked reported (IS_REPORTED, RPT_RCPT_DATE; nothing is due any more), which
 * the dashboard and the next GET then read. An employer added in the report (no ID: its NAME, ABN
 * of 11 digits or none, START_DATE not in the future) is checked, given an ID and kept in
 * ReiEmployers with the others. GET also lists the employers that report the customer's pay through
 * payroll and are not confirmed yet (ReiStpEmployers); the report answers each (STP_EMPLOYERS:
 * confirmed with a START_DATE not in the future, which makes it an employer to report, or not, with
 * the listed employer it is, MATCHED_ID, or none), and they are then confirmed. ReportSet(GSK='...')/PreviousReports gives the reports
 * sent, newest first. An employer's line may also carry whether the work is now full time
 * (FULL_TIME, with a FULL_TIME_START_DATE not in the future) and, for an employer paying other than
 * fortnightly (its PAY_FREQUENCY), the period the pay was for (PAY_PERIOD_START to PAY_PERIOD_END,
 * ending by the day paid) and its back pay (BACK_PAYS: each AMOUNT for a period before the reporting
 * period, together not more than the gross pay); they are checked and stored with the line. For an
 * employer with income reported before for the period (its PREVIOUS_INCOMES) the line says whether
 * that was the income reported (PREVIOUSLY_REPORTED), the amount reported (REPORTED_AMOUNT) and the
 * ADJUSTMENT (the gross pay less it); once reported, the earlier income is settled (not asked again).
 * GET passes on whether the customer is paid JobKeeper (ReiJobKeeper, as JOBKEEPER); each employer's
 * line then says whether it paid it (JOBKEEPER).
 * Roadblock answers go with the report and are stored with it: an employer's
 * RECEIVED_ALL_PAY (when stopped), WILL_START (added, not started yet); MUTUAL_OBLIGATIONS_MET and
 * its EXCUSE (SICK, INJURED, OTHER or NONE), required when GET gives the period's requirements
 * (the customer's ReiMutualObligations); RETURNED_TO_WORK_STUDY, required when GET gives RETURN_TO
 * (ReiReturnTo, WORK or STUDY: the customer is away from it), and a return ends it. An employer's
 * END_DATE (payroll says the employment ended) is passed on. A notification reporter (the dashboard's REPORTER_CLASSIFICATION, DUE_DATE and
 * STIMULUS_REPORTER_INDICATOR, which GET passes on) POSTs a NOTIFICATION of new income instead: it is
 * checked and stored in the customer's ReiNotifications with a receipt. Everything is kept in the
 * server's data, in memory.
 * A carer (ReiCarer; GET gives CARER and the customer's ReiCarerActivities) reports the work and travel
 * time of each week of the period for each activity (CARER_ACTIVITIES) and, over 50 hours in the
 * fortnight, whether the person cared for was in respite care (RESPITE); both are checked and stored.
 */
final class IncomeReporting {

    static final String SERVICE = "/sap/opu/odata/sap/ZGEN_REI_SRV/ReportSet";
    private static final Pattern CALL = Pattern.compile("^" + Pattern.quote(SERVICE) + "\\(GSK='([^']*)'\\)(/PreviousReports)?$");
    private static final Pattern HOURS = Pattern.compile("^\\d+(\\.\\d{1,2})?$");
    private static final Pattern AMOUNT = Pattern.compile("^\\d+(\\.\\d{1,2})?$");
    private static final double MAX_HOURS = 336;
    private static final Pattern ABN = Pattern.compile("^(\\d{11})?$");

    private IncomeReporting() {
    }

    static void handle(HttpExchange exchange, String path, JsonObject data) throws IOException {
        Matcher m = CALL.matcher(path);
        JsonObject customer = m.matches() && data.getAsJsonObject("customers").has(m.group(1))
                ? data.getAsJsonObject("customers").getAsJsonObject(m.group(1)) : null;
        if (customer == null || !customer.has("ReiDashboard")) {
            BackendServer.sendError(exchange, 404, "No reporting for " + path);
            return;
        }
        JsonObject period = customer.getAsJsonObject("ReiDashboard").getAsJsonObject("CURRENT_REPORTING_PERIOD");
        if (m.group(2) != null) {
            // The reports sent before, newest first.
            JsonArray reports = new JsonArray();
            JsonArray sent = reportsOf(customer);
            for (int i = sent.size() - 1; i >= 0; i--) {
                reports.add(sent.get(i));
            }
            JsonObject result = new JsonObject();
            result.add("REPORTS", reports);
            BackendServer.sendJson(exchange, 200, BackendServer.rfcEnvelope(result));
        } else if ("GET".equals(exchange.getRequestMethod())) {
            JsonObject result = new JsonObject();
            result.add("START_DATE", period.get("START_DATE"));
            result.add("END_DATE", period.get("END_DATE"));
            result.add("IS_REPORTED", period.get("IS_REPORTED"));
            JsonObject dashboard = customer.getAsJsonObject("ReiDashboard");
            result.add("REPORTER_CLASSIFICATION", dashboard.get("REPORTER_CLASSIFICATION"));
            result.add("STIMULUS_REPORTER_INDICATOR", dashboard.get("STIMULUS_REPORTER_INDICATOR"));
            if (period.has("DUE_DATE")) {
                result.add("DUE_DATE", period.get("DUE_DATE"));
            }
            result.add("EMPLOYERS", customer.has("ReiEmployers") ? customer.getAsJsonArray("ReiEmployers") : new JsonArray());
            result.add("STP_EMPLOYERS", customer.has("ReiStpEmployers") ? customer.getAsJsonArray("ReiStpEmployers") : new JsonArray());
            if (customer.has("ReiJobKeeper")) {
                result.add("JOBKEEPER", customer.get("ReiJobKeeper"));
            }
            if (customer.has("ReiMutualObligations")) {
                result.add("MUTUAL_OBLIGATIONS", customer.get("ReiMutualObligations"));
            }
            if (customer.has("ReiReturnTo")) {
                result.add("RETURN_TO", customer.get("ReiReturnTo"));
            }
            if (customer.has("ReiCarer")) {
                result.add("CARER", customer.get("ReiCarer"));
                result.add("CARER_ACTIVITIES", customer.getAsJsonArray("ReiCarerActivities"));
            }
            BackendServer.sendJson(exchange, 200, BackendServer.rfcEnvelope(result));
        } else if ("POST".equals(exchange.getRequestMethod())) {
            submit(exchange, customer, period);
        } else {
            BackendServer.sendError(exchange, 405, "Method not allowed");
        }
    }

    private static void submit(HttpExchange exchange, JsonObject customer, JsonObject period) throws IOException {
        JsonObject report = JsonParser.parseString(BackendServer.readBody(exchange)).getAsJsonObject();
        String systemDate = customer.getAsJsonObject("CustomerContext").get("SYSTEM_DATE").getAsString();
        if (report.has("NOTIFICATION")) {
            notify(exchange, customer, report.getAsJsonObject("NOTIFICATION"), systemDate);
            return;
        }
        if ("true".equals(period.get("IS_REPORTED").getAsString())) {
            BackendServer.sendError(exchange, 409, "This period has already been reported.");
            return;
        }
        if (!period.get("START_DATE").equals(report.get("START_DATE")) || !period.get("END_DATE").equals(report.get("END_DATE"))) {
            BackendServer.sendError(exchange, 400, "The report is not for the current reporting period.");
            return;
        }
        String met = report.has("MUTUAL_OBLIGATIONS_MET") ? report.get("MUTUAL_OBLIGATIONS_MET").getAsString() : "";
        String excuse = report.has("EXCUSE") ? report.get("EXCUSE").getAsString() : "";
        String returned = report.has("RETURNED_TO_WORK_STUDY") ? report.get("RETURNED_TO_WORK_STUDY").getAsString() : "";
        if (customer.has("ReiMutualObligations") && !("true".equals(met) || "false".equals(met) && excuse.matches("SICK|INJURED|OTHER|NONE"))
                || customer.has("ReiReturnTo") && !("true".equals(returned) || "false".equals(returned))) {
            BackendServer.sendError(exchange, 400, "Answer each question about your obligations.");
            return;
        }
        JsonArray addedActivities = new JsonArray();
        String carerError = customer.has("ReiCarer") ? carerActivities(report, customer.getAsJsonArray("ReiCarerActivities"), addedActivities) : null;
        if (carerError != null) {
            BackendServer.sendError(exchange, 400, carerError);
            return;
        }
        JsonArray known = customer.has("ReiEmployers") ? customer.getAsJsonArray("ReiEmployers") : new JsonArray();
        JsonArray employers = report.getAsJsonArray("EMPLOYERS");
        JsonArray added = new JsonArray();
        JsonArray payroll = customer.has("ReiStpEmployers") ? customer.getAsJsonArray("ReiStpEmployers") : new JsonArray();
        JsonArray answers = report.has("STP_EMPLOYERS") ? report.getAsJsonArray("STP_EMPLOYERS") : new JsonArray();
        if (answers.size() != payroll.size()) {
            BackendServer.sendError(exchange, 400, "Confirm each employer that reports your pay.");
            return;
        }
        for (JsonElement a : answers) {
            JsonObject answer = a.getAsJsonObject();
            JsonObject reported = null;
            for (JsonElement p : payroll) {
                if (p.getAsJsonObject().get("ID").equals(answer.get("ID"))) {
                    reported = p.getAsJsonObject();
                }
            }
            String started = answer.has("START_DATE") ? answer.get("START_DATE").getAsString() : "";
            String matched = answer.has("MATCHED_ID") ? answer.get("MATCHED_ID").getAsString() : "";
            boolean confirmed = answer.has("CONFIRMED") && "true".equals(answer.get("CONFIRMED").getAsString());
            boolean matchKnown = matched.isEmpty();
            for (JsonElement k : known) {
                matchKnown |= k.getAsJsonObject().get("ID").getAsString().equals(matched);
            }
            if (reported == null || (confirmed ? !started.matches("\\d{4}-\\d{2}-\\d{2}") || started.compareTo(systemDate) > 0 : !matchKnown)) {
                BackendServer.sendError(exchange, 400, "The answers about an employer that reports your pay are not valid.");
                return;
            }
            if (confirmed) {
                JsonObject entry = reported.deepCopy();
                entry.remove("ALT_NAMES");
                entry.addProperty("START_DATE", started);
                added.add(entry);
            }
        }
        for (int i = 0; employers != null && i < employers.size(); i++) {
            JsonObject employer = employers.get(i).getAsJsonObject();
            boolean confirmedNow = false;
            for (JsonElement k : added) {
                confirmedNow |= k.getAsJsonObject().get("ID").equals(employer.get("ID"));
            }
            if (!confirmedNow && (!employer.has("ID") || employer.get("ID").getAsString().isEmpty())) {
                String name = employer.has("NAME") ? employer.get("NAME").getAsString().trim() : "";
                String abn = employer.has("ABN") ? employer.get("ABN").getAsString() : "";
                String started = employer.has("START_DATE") ? employer.get("START_DATE").getAsString() : "";
                if (name.isEmpty() || !ABN.matcher(abn).matches() || !started.matches("\\d{4}-\\d{2}-\\d{2}") || started.compareTo(systemDate) > 0) {
                    BackendServer.sendError(exchange, 400, "The details of an employer you added are not valid.");
                    return;
                }
                JsonObject entry = new JsonObject();
                entry.addProperty("ID", "E" + (known.size() + added.size() + 1) + "-" + started.replace("-", ""));
                entry.addProperty("NAME", name);
                if (!abn.isEmpty()) {
                    entry.addProperty("ABN", abn);
                }
                entry.addProperty("START_DATE", started);
                employer.add("ID", entry.get("ID"));
                added.add(entry);
            }
        }
        if (employers == null || employers.size() - added.size() != known.size()) {
            BackendServer.sendError(exchange, 400, "Report each of your employers.");
            return;
        }
        double totalPay = 0;
        double totalHours = 0;
        JsonArray stored = new JsonArray();
        JsonArray ceased = new JsonArray();
        JsonArray settled = new JsonArray();
        for (JsonElement e : employers) {
            JsonObject employer = e.getAsJsonObject();
            JsonObject match = null;
            for (JsonElement k : known) {
                if (k.getAsJsonObject().get("ID").equals(employer.get("ID"))) {
                    match = k.getAsJsonObject();
                }
            }
            for (JsonElement k : added) {
                if (k.getAsJsonObject().get("ID").equals(employer.get("ID"))) {
                    match = k.getAsJsonObject();
                }
            }
            String hours = employer.has("HOURS") ? employer.get("HOURS").getAsString() : "";
            String pay = employer.has("GROSS_PAY") ? employer.get("GROSS_PAY").getAsString() : "";
            String paid = employer.has("PAID_DATE") ? employer.get("PAID_DATE").getAsString() : "";
            String stopped = employer.has("CEASED") ? employer.get("CEASED").getAsString() : "false";
            if (match == null || !("true".equals(stopped) || "false".equals(stopped)) || !HOURS.matcher(hours).matches() || Double.parseDouble(hours) > MAX_HOURS
                    || !AMOUNT.matcher(pay).matches()
                    || paid.compareTo(period.get("START_DATE").getAsString()) < 0 || paid.compareTo(systemDate) > 0) {
                BackendServer.sendError(exchange, 400, "The details for an employer are not valid.");
                return;
            }
            if (!incomeDetailsValid(employer, period.get("START_DATE").getAsString(), systemDate)) {
                BackendServer.sendError(exchange, 400, "The full-time, pay period or back pay details for an employer are not valid.");
                return;
            }
            totalPay += Double.parseDouble(pay);
            totalHours += Double.parseDouble(hours);
            JsonObject line = match.deepCopy();
            line.addProperty("HOURS", hours);
            line.addProperty("GROSS_PAY", pay);
            line.addProperty("PAID_DATE", paid);
            line.addProperty("CEASED", stopped);
            if (employer.has("PREVIOUSLY_REPORTED")) {
                line.remove("PREVIOUS_INCOMES");
                settled.add(match);
            }
            for (String key : new String[] {"FULL_TIME", "FULL_TIME_START_DATE", "PAY_PERIOD_START", "PAY_PERIOD_END", "BACK_PAYS",
                    "PREVIOUSLY_REPORTED", "REPORTED_AMOUNT", "ADJUSTMENT", "JOBKEEPER"}) {
                if (employer.has(key)) {
                    line.add(key, employer.get(key));
                }
            }
            for (String answer : new String[] {"RECEIVED_ALL_PAY", "STARTED_WORK", "WILL_START"}) {
                if (employer.has(answer)) {
                    line.add(answer, employer.get(answer));
                }
            }
            if ("true".equals(stopped)) {
                ceased.add(match);
            }
            stored.add(line);
        }

        Date now = new Date();
        JsonObject receipt = new JsonObject();
        receipt.addProperty("RECEIPT_ID", "REI" + (100000 + reportsOf(customer).size() + 1));
        receipt.addProperty("DATE", systemDate);
        receipt.addProperty("TIME", new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(now));
        receipt.addProperty("TOTAL_GROSS_PAY", String.format(Locale.ENGLISH, "%.2f", totalPay));
        receipt.addProperty("TOTAL_HOURS", String.format(Locale.ENGLISH, "%.2f", totalHours));
        JsonObject name = customer.getAsJsonObject("CustomerContext").getAsJsonObject("CUSTOMER_NAME");
        receipt.addProperty("NAME", name.get("FIRSTNAME").getAsString() + " " + name.get("LASTNAME").getAsString());
        receipt.add("NEXT_REPORTING_DATE", customer.getAsJsonObject("ReiDashboard").get("NEXT_REPORTING_DATE"));

        JsonObject stop = receipt.deepCopy();
        stop.add("START_DATE", period.get("START_DATE"));
        stop.add("END_DATE", period.get("END_DATE"));
        stop.add("EMPLOYERS", stored);
        stop.add("STP_EMPLOYERS", answers);
        if (customer.has("ReiMutualObligations")) {
            stop.addProperty("MUTUAL_OBLIGATIONS_MET", met);
            stop.addProperty("EXCUSE", excuse);
        }
        if (customer.has("ReiReturnTo")) {
            stop.addProperty("RETURNED_TO_WORK_STUDY", returned);
            if ("true".equals(returned)) {
                customer.remove("ReiReturnTo");
            }
        }
        if (customer.has("ReiCarer")) {
            stop.add("CARER_ACTIVITIES", report.get("CARER_ACTIVITIES"));
            if (report.has("RESPITE")) {
                stop.add("RESPITE", report.get("RESPITE"));
            }
            customer.getAsJsonArray("ReiCarerActivities").addAll(addedActivities);
        }
        reportsOf(customer).add(stop);

        known.addAll(added);
        for (JsonElement e : ceased) {
            known.remove(e);
        }
        for (JsonElement e : settled) {
            e.getAsJsonObject().remove("PREVIOUS_INCOMES");
        }
        customer.add("ReiEmployers", known);
        customer.add("ReiStpEmployers", new JsonArray());
        period.addProperty("IS_REPORTED", "true");
        period.addProperty("RPT_RCPT_DATE", systemDate);
        period.remove("DUE_DATE");
        BackendServer.sendJson(exchange, 200, BackendServer.rfcEnvelope(receipt));
    }

    private static void notify(HttpExchange exchange, JsonObject customer, JsonObject notice, String systemDate) throws IOException {
        String started = notice.has("ACTIVITY_DATE") ? notice.get("ACTIVITY_DATE").getAsString() : "";
        String firstPay = notice.has("FIRST_PAY_DATE") ? notice.get("FIRST_PAY_DATE").getAsString() : "";
        String pay = notice.has("PAY_AMOUNT") ? notice.get("PAY_AMOUNT").getAsString() : "";
        String hours = notice.has("WEEKLY_HOURS") ? notice.get("WEEKLY_HOURS").getAsString() : "";
        String classification = customer.getAsJsonObject("ReiDashboard").get("REPORTER_CLASSIFICATION").getAsString();
        if (!"NCR".equals(classification) && !"NOT".equals(classification)) {
            BackendServer.sendError(exchange, 400, "You report your income each period.");
            return;
        }
        if (!notice.has("INCOME_TYPE") || started.isEmpty() || started.compareTo(systemDate) > 0 || firstPay.compareTo(started) < 0
                || !AMOUNT.matcher(pay).matches() || !HOURS.matcher(hours).matches() || Double.parseDouble(hours) > 168) {
            BackendServer.sendError(exchange, 400, "The details of your new income are not valid.");
            return;
        }
        if (!customer.has("ReiNotifications")) {
            customer.add("ReiNotifications", new JsonArray());
        }
        JsonArray notices = customer.getAsJsonArray("ReiNotifications");
        JsonObject receipt = new JsonObject();
        receipt.addProperty("RECEIPT_ID", "REI" + (100000 + reportsOf(customer).size() + notices.size() + 1));
        receipt.addProperty("DATE", systemDate);
        receipt.addProperty("TIME", new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(new Date()));
        receipt.addProperty("TOTAL_GROSS_PAY", String.format(Locale.ENGLISH, "%.2f", Double.parseDouble(pay)));
        JsonObject name = customer.getAsJsonObject("CustomerContext").getAsJsonObject("CUSTOMER_NAME");
        receipt.addProperty("NAME", name.get("FIRSTNAME").getAsString() + " " + name.get("LASTNAME").getAsString());
        receipt.add("NEXT_REPORTING_DATE", customer.getAsJsonObject("ReiDashboard").get("NEXT_REPORTING_DATE"));
        JsonObject stored = notice.deepCopy();
        stored.add("RECEIPT", receipt.deepCopy());
        notices.add(stored);
        BackendServer.sendJson(exchange, 200, BackendServer.rfcEnvelope(receipt));
    }

    /** Whether an employer's full-time, pay period and back pay answers (where given) hold. */
    /**
     * A carer's activities (CARER_ACTIVITIES): each of the customer's activities (ReiCarerActivities)
     * and any added (no ID: its NAME and TYPE), with each week's WORK_HOURS (up to 99), WORK_MINUTES,
     * TRAVEL_HOURS and TRAVEL_MINUTES (up to 59); RESPITE (true or false) is required when they come
     * to more than 50 hours in the fortnight (100 hours in 4 weeks). An activity added is given an ID
     * ([added], kept with the customer's once the report is stored). Null when they stand, else what is wrong.
     */
    private static String carerActivities(JsonObject report, JsonArray known, JsonArray added) {
        JsonArray activities = report.has("CARER_ACTIVITIES") ? report.getAsJsonArray("CARER_ACTIVITIES") : new JsonArray();
        int listed = 0;
        int minutes = 0;
        for (JsonElement a : activities) {
            JsonObject activity = a.getAsJsonObject();
            String id = activity.has("ID") ? activity.get("ID").getAsString() : "";
            boolean isKnown = false;
            for (JsonElement k : known) {
                isKnown |= k.getAsJsonObject().get("ID").getAsString().equals(id);
            }
            String name = activity.has("NAME") ? activity.get("NAME").getAsString().trim() : "";
            String type = activity.has("TYPE") ? activity.get("TYPE").getAsString() : "";
            if (isKnown) {
                listed++;
            } else if (!id.isEmpty() || name.isEmpty() || !type.matches("Paid work|Volunteer work|Study|Training")) {
                return "The details of an activity are not valid.";
            }
            for (String week : new String[] {"WEEK1", "WEEK2"}) {
                JsonObject time = activity.has(week) ? activity.getAsJsonObject(week) : new JsonObject();
                for (String key : new String[] {"WORK_HOURS", "WORK_MINUTES", "TRAVEL_HOURS", "TRAVEL_MINUTES"}) {
                    String value = time.has(key) ? time.get(key).getAsString() : "";
                    if (!value.matches("\\d{1,2}") || key.endsWith("MINUTES") && Integer.parseInt(value) > 59) {
                        return "The hours of an activity are not valid.";
                    }
                    minutes += Integer.parseInt(value) * (key.endsWith("HOURS") ? 60 : 1);
                }
            }
            if (!isKnown) {
                JsonObject entry = new JsonObject();
                entry.addProperty("ID", "A" + (known.size() + added.size() + 1));
                entry.addProperty("NAME", name);
                entry.addProperty("TYPE", type);
                activity.add("ID", entry.get("ID"));
                added.add(entry);
            }
        }
        String respite = report.has("RESPITE") ? report.get("RESPITE").getAsString() : "";
        if (listed != known.size()) {
            return "Report each of your activities.";
        }
        if (minutes > 50 * 60 && !respite.matches("true|false")) {
            return "Tell us if the person you care for was in respite care.";
        }
        return null;
    }

    private static boolean incomeDetailsValid(JsonObject employer, String periodStart, String systemDate) {
        if (employer.has("JOBKEEPER") && !employer.get("JOBKEEPER").getAsString().matches("true|false")) {
            return false;
        }
        String date = "\\d{4}-\\d{2}-\\d{2}";
        if (employer.has("FULL_TIME") && "true".equals(employer.get("FULL_TIME").getAsString())) {
            String started = employer.get("FULL_TIME_START_DATE").getAsString();
            if (!started.matches(date) || started.compareTo(systemDate) > 0) {
                return false;
            }
        }
        if (employer.has("PREVIOUSLY_REPORTED")) {
            String reported = employer.has("REPORTED_AMOUNT") ? employer.get("REPORTED_AMOUNT").getAsString() : "";
            String adjustment = employer.has("ADJUSTMENT") ? employer.get("ADJUSTMENT").getAsString() : "";
            if (!AMOUNT.matcher(reported).matches() || !adjustment.equals(String.format(Locale.ENGLISH, "%.2f",
                    Double.parseDouble(employer.get("GROSS_PAY").getAsString()) - Double.parseDouble(reported)))) {
                return false;
            }
        }
        if (!employer.has("BACK_PAYS")) {
            return true;
        }
        String start = employer.has("PAY_PERIOD_START") ? employer.get("PAY_PERIOD_START").getAsString() : "";
        String end = employer.has("PAY_PERIOD_END") ? employer.get("PAY_PERIOD_END").getAsString() : "";
        if (!start.matches(date) || !end.matches(date) || end.compareTo(start) < 0 || end.compareTo(employer.get("PAID_DATE").getAsString()) > 0) {
            return false;
        }
        double total = 0;
        for (JsonElement b : employer.getAsJsonArray("BACK_PAYS")) {
            JsonObject backPay = b.getAsJsonObject();
            String amount = backPay.get("AMOUNT").getAsString();
            String from = backPay.get("START_DATE").getAsString();
            String to = backPay.get("END_DATE").getAsString();
            if (!AMOUNT.matcher(amount).matches() || !from.matches(date) || !to.matches(date) || to.compareTo(from) < 0 || to.compareTo(periodStart) >= 0) {
                return false;
            }
            total += Double.parseDouble(amount);
        }
        return total <= Double.parseDouble(employer.get("GROSS_PAY").getAsString());
    }

    private static JsonArray reportsOf(JsonObject customer) {
        if (!customer.has("ReiReports")) {
            customer.add("ReiReports", new JsonArray());
        }
        return customer.getAsJsonArray("ReiReports");
    }
}
