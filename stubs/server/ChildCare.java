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
 * The stand-in backend's child care subsidy service (ZGEN_CCS_SRV), which the child care flows'
 * scripts call. Each customer (by GSK) has children, withholdings and enrolments, seeded from the
 * "childCare" block of the data file and kept in memory:
 * <ul>
 * <li>GET Dashboard?gsk=&amp;asOf=yyyy-MM-dd: the children (details, last week's subsidised care by provider, how many
 * enrolments wait for the customer), the withholding percentage in force that day, the family income
 * estimate, the child a claim waits to add and the claims submitted;</li>
 * <li>GET Withholding?gsk=&amp;asOf=yyyy-MM-dd: the withholding in force on that day, those that
 * start later and the changes left this year; POST Withholding?gsk= (percent, startDate, endDate,
 * reason) records a change (refused with 400 when no change is left or the percentage is not a
 * whole number from 0 to 100) and gives a receipt;</li>
 * <li>GET Enrolments?gsk=&amp;childCrn=: the child's enrolments with their sessions; POST
 * Enrolments?gsk= (enrolId, status CONFIRMED or DISPUTED, reason) records the customer's answer
 * and gives a receipt;</li>
 * <li>GET Attendance?gsk=&amp;childCrn=: the child's attendance by week (provider, each session's
 * times, fee and hours charged, absences); POST Attendance?gsk= (childCrn, weekStart, reasons)
 * records that the week's attendance is disputed and gives a receipt;</li>
 * <li>GET Reconciliation?gsk=: the family's payment balancing by financial year (estimated and
 * actual income, the subsidy it was entitled to, paid and withheld, the day it was balanced: none
 * while the year is not balanced).</li>
 * <li>GET AddChild?gsk=&amp;claimId=: the child a claim waits to add (name, birth date, whether the
 * customer is single, the child's enrolment if any); POST AddChild?gsk= (claimId and the answers)
 * stores the answers, lists the claim as submitted with its receipt and ends the wait.</li>
 * <li>POST CovidExtraHours?gsk= (careHoursGoneDown, activityHoursMoreThanZero): an application for
 * extra hours of subsidised care, for a customer whose data offers them ("extraHours"); kept with its
 * receipt, after which the dashboard no longer offers them.</li>
 * </ul>
 */
final class ChildCare {

    static final String SERVICE = "/sap/opu/odata/sap/ZGEN_CCS_SRV/";
    private static ChildCare current;

    private final JsonObject data;
    private final JsonObject customers;
    private int receiptCounter = 330000;

    private ChildCare(JsonObject data) {
        this.data = data;
        customers = data.has("childCare") ? data.getAsJsonObject("childCare") : new JsonObject();
    }

    /** The service over the running server's data (a server started later has its own). */
    static synchronized ChildCare of(JsonObject data) {
        if (current == null || current.data != data) {
            current = new ChildCare(data);
        }
        return current;
    }

    void handle(HttpExchange exchange, String path) throws IOException {
        String entity = path.substring(SERVICE.length());
        JsonObject customer = customers.has(String.valueOf(BackendServer.query(exchange, "gsk")))
                ? customers.getAsJsonObject(BackendServer.query(exchange, "gsk")) : null;
        if (customer == null) {
            BackendServer.sendError(exchange, 404, "Unknown customer");
            return;
        }
        boolean post = "POST".equals(exchange.getRequestMethod());
        switch (entity) {
            case "Dashboard":
                BackendServer.sendJson(exchange, 200, dashboard(customer, BackendServer.query(exchange, "gsk"), BackendServer.query(exchange, "asOf")).toString());
                break;
            case "Withholding":
                if (post) {
                    changeWithholding(exchange, customer, JsonParser.parseString(BackendServer.readBody(exchange)).getAsJsonObject());
                } else {
                    BackendServer.sendJson(exchange, 200, withholding(customer, BackendServer.query(exchange, "asOf")).toString());
                }
                break;
            case "Enrolments":
                if (post) {
                    answerEnrolment(exchange, customer, JsonParser.parseString(BackendServer.readBody(exchange)).getAsJsonObject());
                } else {
                    BackendServer.sendJson(exchange, 200, enrolments(customer, BackendServer.query(exchange, "childCrn")).toString());
                }
                break;
            case "Attendance":
                if (post) {
                    disputeAttendance(exchange, customer, JsonParser.parseString(BackendServer.readBody(exchange)).getAsJsonObject());
                } else {
                    BackendServer.sendJson(exchange, 200, attendance(customer, BackendServer.query(exchange, "childCrn")).toString());
                }
                break;
            case "AddChild":
                if (post) {
                    addChild(exchange, customer, JsonParser.parseString(BackendServer.readBody(exchange)).getAsJsonObject());
                } else if (customer.has("addChild") && customer.getAsJsonObject("addChild").get("claimId").getAsString().equals(BackendServer.query(exchange, "claimId"))) {
                    BackendServer.sendJson(exchange, 200, customer.getAsJsonObject("addChild").toString());
                } else {
                    BackendServer.sendError(exchange, 404, "No child waits on this claim");
                }
                break;
            case "CovidExtraHours":
                applyForExtraHours(exchange, customer, JsonParser.parseString(BackendServer.readBody(exchange)).getAsJsonObject());
                break;
            case "Reconciliation":
                JsonObject years = new JsonObject();
                years.add("years", customer.has("reconciliation") ? customer.getAsJsonArray("reconciliation") : new JsonArray());
                BackendServer.sendJson(exchange, 200, years.toString());
                break;
            default:
                BackendServer.sendError(exchange, 404, "No such child care resource: " + entity);
        }
    }

    private JsonObject dashboard(JsonObject customer, String gsk, String asOf) {
        JsonArray children = new JsonArray();
        for (JsonElement element : customer.getAsJsonArray("children")) {
            JsonObject child = element.getAsJsonObject().deepCopy();
            int waiting = 0;
            for (JsonElement enrolment : customer.getAsJsonArray("enrolments")) {
                JsonObject e = enrolment.getAsJsonObject();
                if (e.get("childCrn").getAsString().equals(child.get("crn").getAsString())
                        && "PENDING".equals(e.get("status").getAsString())) {
                    waiting++;
                }
            }
            child.addProperty("enrolmentsToConfirm", waiting);
            children.add(child);
        }
        JsonObject result = new JsonObject();
        result.add("children", children);
        result.add("activityTest", activityTestHours(customer, gsk));
        if (customer.has("addChild")) {
            JsonObject claim = new JsonObject();
            claim.add("claimId", customer.getAsJsonObject("addChild").get("claimId"));
            claim.add("claimGuid", customer.getAsJsonObject("addChild").get("claimGuid"));
            result.add("addChild", claim);
        }
        JsonObject estimate = incomeEstimate(gsk);
        if (estimate != null) {
            result.add("incomeEstimate", estimate);
        }
        if (customer.has("extraHours")) {
            JsonObject covid = new JsonObject();
            covid.addProperty("hasPartner", customer.has("partnerActivityHours"));
            covid.addProperty("applied", customer.getAsJsonObject("extraHours").has("receiptNumber"));
            result.add("covid", covid);
        }
        result.add("claims", customer.has("claims") ? customer.getAsJsonArray("claims") : new JsonArray());
        result.addProperty("withholdingPercent", inForce(customer, asOf == null || asOf.isEmpty() ? today() : asOf).get("percent").getAsInt());
        return result;
    }

    /**
     * The fortnightly hours of the activity test: the customer's, the sum of the activities kept by
     * the activity test service; the partner's, as the data gives them (none without a partner).
     */
    private JsonObject activityTestHours(JsonObject customer, String gsk) {
        double hours = 0;
        JsonObject people = data.has("customers") ? data.getAsJsonObject("customers") : new JsonObject();
        if (people.has(gsk) && people.getAsJsonObject(gsk).has("ActivityTest")) {
            for (JsonElement activity : people.getAsJsonObject(gsk).getAsJsonArray("ActivityTest")) {
                hours += Double.parseDouble(activity.getAsJsonObject().get("HOURS").getAsString());
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("you", (int) Math.round(hours));
        if (customer.has("partnerActivityHours")) {
            result.addProperty("partner", customer.get("partnerActivityHours").getAsInt());
        }
        return result;
    }

    /**
     * The family income estimate of the latest year the income estimate service keeps (its
     * "incomeEstimate" block): the customer's and the partner's components summed, child
     * maintenance paid taken off; none when the customer has no estimate.
     */
    private JsonObject incomeEstimate(String gsk) {
        JsonObject estimates = data.has("incomeEstimate") ? data.getAsJsonObject("incomeEstimate") : new JsonObject();
        if (!estimates.has(gsk)) {
            return null;
        }
        JsonObject years = estimates.getAsJsonObject(gsk).getAsJsonObject("years");
        int latest = 0;
        for (String year : years.keySet()) {
            latest = Math.max(latest, Integer.parseInt(year));
        }
        if (latest == 0) {
            return null;
        }
        double income = 0;
        for (String person : new String[] {"customer", "partner"}) {
            JsonObject components = years.getAsJsonObject(String.valueOf(latest)).getAsJsonObject(person);
            if (components == null) {
                continue;
            }
            for (String name : components.keySet()) {
                double amount = Double.parseDouble(components.get(name).getAsString());
                income += name.startsWith("childMaintenance") ? -amount : amount;
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("financialYear", (latest - 1) + "-" + String.format(Locale.ENGLISH, "%02d", latest % 100));
        result.addProperty("income", income);
        return result;
    }

    /** The latest withholding started on or before the day. */
    private static JsonObject inForce(JsonObject customer, String day) {
        JsonObject current = null;
        for (JsonElement element : customer.getAsJsonArray("withholdings")) {
            JsonObject w = element.getAsJsonObject();
            if (w.get("startDate").getAsString().compareTo(day) <= 0
                    && (current == null || w.get("startDate").getAsString().compareTo(current.get("startDate").getAsString()) >= 0)) {
                current = w;
            }
        }
        return current;
    }

    private static JsonObject withholding(JsonObject customer, String asOf) {
        String day = asOf == null || asOf.isEmpty() ? today() : asOf;
        JsonArray future = new JsonArray();
        for (JsonElement element : customer.getAsJsonArray("withholdings")) {
            if (element.getAsJsonObject().get("startDate").getAsString().compareTo(day) > 0) {
                future.add(element);
            }
        }
        JsonObject result = new JsonObject();
        result.add("current", inForce(customer, day));
        result.add("future", future);
        result.addProperty("changesRemaining", customer.get("withholdingChangesRemaining").getAsInt());
        return result;
    }

    private void changeWithholding(HttpExchange exchange, JsonObject customer, JsonObject change) throws IOException {
        int remaining = customer.get("withholdingChangesRemaining").getAsInt();
        double percent = change.has("percent") ? change.get("percent").getAsDouble() : -1;
        if (remaining <= 0) {
            BackendServer.sendError(exchange, 400, "No withholding changes are left this financial year");
            return;
        }
        if (percent < 0 || percent > 100 || percent != Math.floor(percent) || !change.has("startDate")) {
            BackendServer.sendError(exchange, 400, "The withholding must be a whole percentage from 0 to 100 with a start date");
            return;
        }
        JsonObject w = new JsonObject();
        w.addProperty("percent", (int) percent);
        w.addProperty("startDate", change.get("startDate").getAsString());
        w.addProperty("endDate", change.has("endDate") ? change.get("endDate").getAsString() : "");
        w.addProperty("reason", change.has("reason") ? change.get("reason").getAsString() : "");
        customer.getAsJsonArray("withholdings").add(w);
        customer.addProperty("withholdingChangesRemaining", remaining - 1);
        BackendServer.sendJson(exchange, 200, receipt().toString());
    }

    private static JsonObject enrolments(JsonObject customer, String childCrn) {
        JsonArray list = new JsonArray();
        for (JsonElement element : customer.getAsJsonArray("enrolments")) {
            if (childCrn == null || childCrn.isEmpty()
                    || childCrn.equals(element.getAsJsonObject().get("childCrn").getAsString())) {
                list.add(element);
            }
        }
        JsonObject result = new JsonObject();
        result.add("enrolments", list);
        return result;
    }

    private void answerEnrolment(HttpExchange exchange, JsonObject customer, JsonObject answer) throws IOException {
        String status = answer.has("status") ? answer.get("status").getAsString() : "";
        String reason = answer.has("reason") ? answer.get("reason").getAsString() : "";
        if (!"CONFIRMED".equals(status) && !("DISPUTED".equals(status) && !reason.isEmpty())) {
            BackendServer.sendError(exchange, 400, "An enrolment is confirmed, or disputed with a reason");
            return;
        }
        for (JsonElement element : customer.getAsJsonArray("enrolments")) {
            JsonObject e = element.getAsJsonObject();
            if (e.get("enrolId").getAsString().equals(answer.get("enrolId").getAsString())) {
                e.addProperty("status", status);
                e.addProperty("reason", reason);
                BackendServer.sendJson(exchange, 200, receipt().toString());
                return;
            }
        }
        BackendServer.sendError(exchange, 404, "No such enrolment");
    }

    private static JsonObject attendance(JsonObject customer, String childCrn) {
        JsonArray weeks = new JsonArray();
        for (JsonElement element : customer.getAsJsonArray("attendance")) {
            if (element.getAsJsonObject().get("childCrn").getAsString().equals(childCrn)) {
                weeks.add(element);
            }
        }
        JsonObject result = new JsonObject();
        result.add("weeks", weeks);
        return result;
    }

    private void disputeAttendance(HttpExchange exchange, JsonObject customer, JsonObject dispute) throws IOException {
        JsonArray reasons = dispute.has("reasons") ? dispute.getAsJsonArray("reasons") : new JsonArray();
        if (reasons.size() == 0) {
            BackendServer.sendError(exchange, 400, "An attendance dispute needs a reason");
            return;
        }
        for (JsonElement element : customer.getAsJsonArray("attendance")) {
            JsonObject week = element.getAsJsonObject();
            if (week.get("childCrn").getAsString().equals(dispute.get("childCrn").getAsString())
                    && week.get("weekStart").getAsString().equals(dispute.get("weekStart").getAsString())) {
                week.addProperty("disputed", true);
                week.add("disputeReasons", reasons);
                BackendServer.sendJson(exchange, 200, receipt().toString());
                return;
            }
        }
        BackendServer.sendError(exchange, 404, "No such attendance week");
    }

    private void addChild(HttpExchange exchange, JsonObject customer, JsonObject answers) throws IOException {
        JsonObject waiting = customer.has("addChild") ? customer.getAsJsonObject("addChild") : null;
        if (waiting == null || !answers.has("claimId") || !waiting.get("claimId").getAsString().equals(answers.get("claimId").getAsString())) {
            BackendServer.sendError(exchange, 404, "No child waits on this claim");
            return;
        }
        JsonObject receipt = receipt();
        JsonObject claim = new JsonObject();
        claim.add("claimId", waiting.get("claimId"));
        claim.add("childName", waiting.getAsJsonObject("child").get("name"));
        claim.addProperty("status", "Submitted");
        claim.add("receiptNumber", receipt.get("receiptNumber"));
        claim.addProperty("submittedOn", today());
        claim.add("answers", answers);
        customer.getAsJsonArray("claims").add(claim);
        customer.remove("addChild");
        BackendServer.sendJson(exchange, 200, receipt.toString());
    }

    /**
     * An application for extra hours of subsidised care: only where the customer is offered them and
     * has not applied yet, with care hours gone down and activity hours above zero (else 400).
     */
    private void applyForExtraHours(HttpExchange exchange, JsonObject customer, JsonObject answers) throws IOException {
        JsonObject extraHours = customer.has("extraHours") ? customer.getAsJsonObject("extraHours") : null;
        if (extraHours == null || extraHours.has("receiptNumber")) {
            BackendServer.sendError(exchange, 400, "No extra hours to apply for");
            return;
        }
        if (!answers.has("careHoursGoneDown") || !answers.get("careHoursGoneDown").getAsBoolean()
                || !answers.has("activityHoursMoreThanZero") || !answers.get("activityHoursMoreThanZero").getAsBoolean()) {
            BackendServer.sendError(exchange, 400, "Not eligible for extra hours");
            return;
        }
        JsonObject receipt = receipt();
        extraHours.add("receiptNumber", receipt.get("receiptNumber"));
        extraHours.add("answers", answers);
        BackendServer.sendJson(exchange, 200, receipt.toString());
    }

    private JsonObject receipt() {
        JsonObject receipt = new JsonObject();
        receipt.addProperty("receiptNumber", "CCS" + (++receiptCounter));
        receipt.addProperty("timestamp", new SimpleDateFormat("dd/MM/yyyy h:mm a", Locale.ENGLISH).format(new Date()));
        return receipt;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
    }
}
