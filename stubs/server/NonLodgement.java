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
 * The stand-in backend's tax non-lodgement service (ZGEN_NLTR_SRV): the financial years a customer
 * still has to confirm their income for (YearSet?gsk=..), the income held for one year (IncomeSet),
 * a check of the answers with the rules on them (ValidationSet: a taxable income over the tax-free threshold
 * of one not lodging asks them to confirm) and their submission (UpdateSet), which stores the answers
 * and the incomes, closes the year and gives a receipt. Seed data: backend-data.json "nonLodgement",
 * per customer GSK the open years with the incomes already known for them (prefilledFromAto: filled in from the
 * ATO's records; rfcError: every call on the year answers with that RFC error). Kept in memory.
 */
final class NonLodgement {

    static final String SERVICE = "/sap/opu/odata/sap/ZGEN_NLTR_SRV/";
    static final String[] AMOUNTS = {"taxableIncome", "fringeBenefits", "superContributions", "investmentLosses",
            "pensionsAndBenefits", "foreignIncome", "taxFreeForeignIncome", "childSupportPaid", "exemptFringeBenefits"};
    static final long TAX_FREE_THRESHOLD = 18200;
    static final int[] CODES = {2001, 2002, 2003, 2004, 2005, 2006, 2007, 2008, 2102};

    private final JsonObject customers;
    private final String signedInGsk;
    private int receiptCounter = 5100;

    NonLodgement(JsonObject customers, String signedInGsk) {
        this.customers = customers == null ? new JsonObject() : customers;
        this.signedInGsk = signedInGsk;
    }

    void handle(HttpExchange exchange, String path) throws IOException {
        String set = path.substring(SERVICE.length());
        if (set.equals("YearSet") && "GET".equals(exchange.getRequestMethod())) {
            JsonArray results = new JsonArray();
            for (JsonElement year : years(BackendServer.query(exchange, "gsk"))) {
                JsonObject open = year.getAsJsonObject();
                if (!open.has("receipt")) {
                    JsonObject item = new JsonObject();
                    item.add("financialYear", open.get("financialYear"));
                    item.add("label", open.get("label"));
                    results.add(item);
                }
            }
            send(exchange, "results", results);
            return;
        }
        JsonObject body = JsonParser.parseString(BackendServer.readBody(exchange)).getAsJsonObject();
        JsonObject year = year(body);
        if (year == null) {
            BackendServer.sendError(exchange, 404, "No such financial year");
            return;
        }
        if (year.has("rfcError")) {
            // the backend's RFC failed for this year: its error in place of the data
            JsonObject error = new JsonObject();
            error.addProperty("code", "RFC_ERROR");
            error.add("message", year.get("rfcError"));
            send(exchange, "error", error);
            return;
        }
        switch (set) {
            case "IncomeSet":
                JsonObject income = new JsonObject();
                income.add("financialYear", year.get("financialYear"));
                income.add("label", year.get("label"));
                income.add("customer", year.get("customer"));
                if (year.has("prefilledFromAto")) {
                    income.add("prefilledFromAto", year.get("prefilledFromAto"));
                }
                if (year.has("partner")) {
                    income.add("partner", year.get("partner"));
                }
                send(exchange, "income", income);
                break;
            case "ValidationSet":
                JsonObject validation = new JsonObject();
                validation.add("errors", errors(body, year));
                validation.add("rulesResult", rulesResult(body));
                send(exchange, validation);
                break;
            case "UpdateSet":
                JsonArray errors = errors(body, year);
                JsonObject receipt = new JsonObject();
                if (errors.size() > 0 || year.has("receipt")) {
                    receipt.addProperty("outcome", "REJECTED");
                    receipt.add("errors", errors);
                } else {
                    receipt.addProperty("outcome", "SUCCESS");
                    receipt.addProperty("receiptNumber", "NLTR" + (++receiptCounter));
                    receipt.addProperty("date", new SimpleDateFormat("d MMMM yyyy h:mm a", Locale.ENGLISH).format(new Date()));
                    year.add("customer", body.get("customer"));
                    if (body.has("partner") && !body.get("partner").isJsonNull()) {
                        year.add("partner", body.get("partner"));
                    }
                    year.add("needNotLodgeConfirmed", body.get("needNotLodgeConfirmed"));
                    year.add("receipt", receipt);
                }
                send(exchange, "receipt", receipt);
                break;
            default:
                BackendServer.sendError(exchange, 404, "No such set: " + set);
        }
    }

    private JsonArray years(String gsk) {
        if (gsk == null || !customers.has(gsk)) {
            gsk = signedInGsk;
        }
        return customers.has(gsk) ? customers.getAsJsonObject(gsk).getAsJsonArray("years") : new JsonArray();
    }

    private JsonObject year(JsonObject body) {
        String wanted = body.has("financialYear") ? body.get("financialYear").getAsString() : "";
        for (JsonElement year : years(body.has("gsk") ? body.get("gsk").getAsString() : null)) {
            if (wanted.equals(year.getAsJsonObject().get("financialYear").getAsString())) {
                return year.getAsJsonObject();
            }
        }
        return null;
    }

    /** Each person's answers: lodging or not (and why not), and whole, non-negative amounts. */
    private static JsonArray errors(JsonObject body, JsonObject year) {
        JsonArray errors = new JsonArray();
        person(errors, body.getAsJsonObject("customer"), 0);
        if (year.has("partner") && body.has("partner") && body.get("partner").isJsonObject()) {
            person(errors, body.getAsJsonObject("partner"), 1);
        }
        return errors;
    }

    private static void person(JsonArray errors, JsonObject answers, int partner) {
        if (answers == null || !answers.has("lodgingTaxReturn") || answers.get("lodgingTaxReturn").isJsonNull()) {
            error(errors, 1020 + partner, "Tell us whether you will lodge a tax return.");
            return;
        }
        if (answers.get("lodgingTaxReturn").getAsBoolean()) {
            return;
        }
        if (!answers.has("reasonNotLodging") || answers.get("reasonNotLodging").getAsString().isEmpty()) {
            error(errors, 1010 + partner, "Tell us why you will not lodge a tax return.");
        }
        for (int i = 0; i < AMOUNTS.length; i++) {
            String value = answers.has(AMOUNTS[i]) ? answers.get(AMOUNTS[i]).getAsString() : "0";
            if (!value.matches("\\d{1,7}")) {
                error(errors, CODES[i] + 10 * partner, "Enter a whole dollar amount.");
            }
        }
    }

    /**
     * The rules on the answers: a person not lodging whose taxable income is over the tax-free threshold
     * may need to lodge a tax return (needToLodge, with the details to confirm).
     */
    private static JsonObject rulesResult(JsonObject body) {
        JsonObject result = new JsonObject();
        StringBuilder details = new StringBuilder();
        for (String who : new String[]{"customer", "partner"}) {
            JsonObject answers = body.has(who) && body.get(who).isJsonObject() ? body.getAsJsonObject(who) : null;
            if (answers == null || !answers.has("lodgingTaxReturn") || answers.get("lodgingTaxReturn").isJsonNull()
                    || answers.get("lodgingTaxReturn").getAsBoolean() || !answers.has("taxableIncome")) {
                continue;
            }
            String income = answers.get("taxableIncome").getAsString();
            if (income.matches("\\d{1,7}") && Long.parseLong(income) > TAX_FREE_THRESHOLD) {
                details.append(who.equals("customer") ? "Your" : "Your partner's").append(" taxable income of $").append(income)
                        .append(" is over the tax-free threshold of $").append(TAX_FREE_THRESHOLD).append(". ");
            }
        }
        result.addProperty("needToLodge", details.length() > 0);
        result.addProperty("details", details + (details.length() > 0 ? "Are you sure you do not need to lodge a tax return?" : ""));
        return result;
    }

    private static void error(JsonArray errors, int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        errors.add(error);
    }

    private static void send(HttpExchange exchange, String name, JsonElement value) throws IOException {
        JsonObject d = new JsonObject();
        d.add(name, value);
        send(exchange, d);
    }

    private static void send(HttpExchange exchange, JsonObject d) throws IOException {
        JsonObject envelope = new JsonObject();
        envelope.add("d", d);
        BackendServer.sendJson(exchange, 200, envelope.toString());
    }
}
