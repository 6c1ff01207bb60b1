package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in backend's future reporting dates (ZGEN_REI_DATES_SRV PeriodSet(GSK='...')): the
 * customer's coming reporting periods, worked out from the reporting dashboard's current period
 * (while it is not reported it comes first; once income reporting marks it reported the list starts
 * with the next one) and the reporting cycle (ReiDashboard REPORTING_CYCLE_WEEKS, two weeks when not
 * given), each report due on its period's last day. PAYMENT_STATUS (SUSPENDED, CANCELLED) is passed
 * on; a customer without a reporting dashboard is not eligible for reporting.
 */
final class FutureReportingDates {

    static final String SERVICE = "/sap/opu/odata/sap/ZGEN_REI_DATES_SRV/PeriodSet";
    private static final Pattern CALL = Pattern.compile("^" + Pattern.quote(SERVICE) + "\\(GSK='([^']*)'\\)$");
    private static final int PERIODS = 6;

    private FutureReportingDates() {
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
        JsonArray periods = new JsonArray();
        result.add("PERIODS", periods);
        if (!customer.has("ReiDashboard")) {
            result.addProperty("NOT_ELIGIBLE", "true");
            BackendServer.sendJson(exchange, 200, BackendServer.rfcEnvelope(result));
            return;
        }
        JsonObject dashboard = customer.getAsJsonObject("ReiDashboard");
        JsonObject current = dashboard.getAsJsonObject("CURRENT_REPORTING_PERIOD");
        int weeks = dashboard.has("REPORTING_CYCLE_WEEKS") ? dashboard.get("REPORTING_CYCLE_WEEKS").getAsInt() : 2;
        result.addProperty("NOT_ELIGIBLE", "false");
        result.addProperty("CYCLE_WEEKS", weeks);
        result.addProperty("PAYMENT_STATUS", dashboard.has("PAYMENT_STATUS") ? dashboard.get("PAYMENT_STATUS").getAsString() : "ACTIVE");
        LocalDate start = LocalDate.parse(current.get("START_DATE").getAsString());
        LocalDate end = LocalDate.parse(current.get("END_DATE").getAsString());
        boolean reported = "true".equals(current.get("IS_REPORTED").getAsString());
        if (!reported) {
            periods.add(period(start, end, current.get("DUE_DATE").getAsString(), true));
        }
        while (periods.size() < PERIODS) {
            start = end.plusDays(1);
            end = start.plusWeeks(weeks).minusDays(1);
            periods.add(period(start, end, end.toString(), false));
        }
        BackendServer.sendJson(exchange, 200, BackendServer.rfcEnvelope(result));
    }

    private static JsonObject period(LocalDate start, LocalDate end, String due, boolean current) {
        JsonObject period = new JsonObject();
        period.addProperty("START_DATE", start.toString());
        period.addProperty("END_DATE", end.toString());
        period.addProperty("DUE_DATE", due);
        period.addProperty("IS_CURRENT", String.valueOf(current));
        return period;
    }
}
