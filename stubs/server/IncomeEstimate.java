package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The stand-in backend's income estimate service (ZGEN_FIE_SRV): a customer's (and partner's)
 * estimate by income type for one financial year (EstimateSet?gsk=..&financialYear=2027, the year
 * it ends), a check of a new estimate (ValidationSet) and its submission (UpdateSet), which stores
 * the amounts, with the reason when the estimate goes down, and gives a receipt that the next read
 * of the year carries. Seed data: backend-data.json "incomeEstimate", per customer GSK hasPartner and
 * the years' estimates. A year with none is all zeros. Kept in memory.
 */
final class IncomeEstimate {

    static final String SERVICE = "/sap/opu/odata/sap/ZGEN_FIE_SRV/";
    static final String[] TYPES = {"taxableIncome", "fringeBenefitUnadjusted", "exemptReportableFringeBenefits",
            "reportableSuperContribution", "netInvestmentLoss", "taxFreePensionBenefit", "foreignIncome",
            "taxExemptForeignIncome", "childMaintenanceExpenditureUnadjusted"};

    private final JsonObject customers;
    private int receiptCounter = 3300;

    IncomeEstimate(JsonObject customers) {
        this.customers = customers == null ? new JsonObject() : customers;
    }

    void handle(HttpExchange exchange, String path) throws IOException {
        String set = path.substring(SERVICE.length());
        boolean get = "GET".equals(exchange.getRequestMethod());
        JsonObject body = get ? new JsonObject() : JsonParser.parseString(BackendServer.readBody(exchange)).getAsJsonObject();
        String gsk = get ? BackendServer.query(exchange, "gsk") : text(body, "gsk");
        String financialYear = get ? BackendServer.query(exchange, "financialYear") : text(body, "financialYear");
        if (gsk == null || !customers.has(gsk) || financialYear == null || !financialYear.matches("\\d{4}")) {
            BackendServer.sendError(exchange, 404, "No income estimate for this customer and year");
            return;
        }
        JsonObject customer = customers.getAsJsonObject(gsk);
        JsonObject year = year(customer, financialYear);
        if (set.equals("EstimateSet") && get) {
            JsonObject estimate = year.deepCopy();
            estimate.addProperty("financialYear", financialYear);
            estimate.add("hasPartner", customer.get("hasPartner"));
            send(exchange, 200, "estimate", estimate);
            return;
        }
        boolean partnered = customer.get("hasPartner").getAsBoolean();
        JsonArray errors = new JsonArray();
        check(errors, body.getAsJsonObject("customer"), "customer");
        if (partnered) {
            check(errors, body.getAsJsonObject("partner"), "partner");
        }
        if (set.equals("ValidationSet")) {
            send(exchange, errors.size() == 0 ? 200 : 400, "errors", errors);
        } else if (set.equals("UpdateSet")) {
            boolean decreased = errors.size() == 0 && total(body, partnered) < total(year, partnered);
            if (decreased && text(body, "reason").isEmpty()) {
                errors.add("Tell us why your income estimate has gone down.");
            }
            if (errors.size() > 0) {
                send(exchange, 400, "errors", errors);
                return;
            }
            year.add("customer", body.get("customer"));
            if (partnered) {
                year.add("partner", body.get("partner"));
            }
            JsonObject receipt = new JsonObject();
            receipt.addProperty("receiptNumber", "FIE" + (++receiptCounter));
            receipt.addProperty("date", new SimpleDateFormat("d MMMM yyyy h:mm a", Locale.ENGLISH).format(new Date()));
            receipt.addProperty("reason", decreased ? text(body, "reason") : "");
            year.add("receipt", receipt);
            send(exchange, 200, "receipt", receipt);
        } else {
            BackendServer.sendError(exchange, 404, "No such set: " + set);
        }
    }

    private static JsonObject year(JsonObject customer, String financialYear) {
        if (!customer.has("years")) {
            customer.add("years", new JsonObject());
        }
        JsonObject years = customer.getAsJsonObject("years");
        if (!years.has(financialYear)) {
            JsonObject zeros = new JsonObject();
            for (String type : TYPES) {
                zeros.addProperty(type, "0");
            }
            JsonObject year = new JsonObject();
            year.add("customer", zeros);
            year.add("partner", zeros.deepCopy());
            years.add(financialYear, year);
        }
        return years.getAsJsonObject(financialYear);
    }

    /** Every income type present, as a whole number of dollars. */
    private static void check(JsonArray errors, JsonObject amounts, String who) {
        for (String type : TYPES) {
            String value = amounts == null ? null : text(amounts, type);
            if (value == null || !value.matches("\\d{1,7}")) {
                errors.add("The " + who + "'s " + type + " must be a whole dollar amount.");
            }
        }
    }

    private static long total(JsonObject estimate, boolean partnered) {
        long total = 0;
        for (String who : partnered ? new String[]{"customer", "partner"} : new String[]{"customer"}) {
            for (String type : TYPES) {
                long amount = Long.parseLong(text(estimate.getAsJsonObject(who), type));
                // child support paid comes off the adjusted taxable income
                total += type.startsWith("childMaintenance") ? -amount : amount;
            }
        }
        return total;
    }

    private static String text(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
    }

    private static void send(HttpExchange exchange, int status, String name, com.google.gson.JsonElement value) throws IOException {
        JsonObject d = new JsonObject();
        d.add(name, value);
        JsonObject envelope = new JsonObject();
        envelope.add("d", d);
        BackendServer.sendJson(exchange, status, envelope.toString());
    }
}
