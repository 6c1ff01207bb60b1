package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in backend's deductions service (ZGEN_DEDUCTIONS_SRV), which the deductions flow's
 * script calls, from the data file's deductions block (the organisations that take Centrepay, and
 * per GSK the deductions, their history and the types the customer may add).
 * SummarySet(GSK=..,Type=..) gives the deductions of a type, whether one may be added and the
 * payments the customer receives that one may come from (PAYMENT_TYPES);
 * HistorySet(GSK=..) the changes made; Top5Set(GSK=..) the organisations most paid;
 * OrganisationSet(Name=..), OrganisationSet(Crn=..) or OrganisationSet(Abn=..) a search; ReferenceSet(Crn=..,Reference=..)
 * whether a customer reference suits the organisation; DeductionSet(GSK=..) takes a posted deduction
 * (TYPE, ORG_CRN, REFERENCE, AMOUNT, START_DATE[, TARGET_TYPE, TARGET_AMOUNT or TARGET_DATE][, PAYMENT_TYPE: one of those payments]), stores it with its history entry and answers its
 * receipt; posted with the ID of one held, it replaces that one (a change). Each answer is an RFC response.
 */
final class Deductions {

    static final String SERVICE = "/sap/opu/odata/sap/ZGEN_DEDUCTIONS_SRV/";
    private static final Pattern CALL = Pattern.compile(
            "^" + Pattern.quote(SERVICE) + "(\\w+)\\(([^)]*)\\)$");
    private static final Pattern KEY = Pattern.compile("(\\w+)='([^']*)'");

    private final JsonObject data;

    Deductions(JsonObject data) {
        this.data = data;
    }

    void handle(HttpExchange exchange, String path) throws IOException {
        Matcher m = CALL.matcher(path);
        if (!m.matches()) {
            BackendServer.sendError(exchange, 404, "No such resource: " + path);
            return;
        }
        JsonObject keys = new JsonObject();
        Matcher k = KEY.matcher(m.group(2));
        while (k.find()) {
            keys.addProperty(k.group(1), k.group(2));
        }
        JsonObject block = data.getAsJsonObject("deductions");
        String set = m.group(1);
        if ("OrganisationSet".equals(set)) {
            BackendServer.sendJson(exchange, 200, BackendServer.rfcEnvelope(search(block, keys)));
            return;
        }
        if ("ReferenceSet".equals(set)) {
            BackendServer.sendJson(exchange, 200, BackendServer.rfcEnvelope(checkReference(block, keys)));
            return;
        }
        String gsk = keys.has("GSK") ? keys.get("GSK").getAsString() : "";
        if (gsk.isEmpty() || "AndroidGSK".equals(gsk)) {
            gsk = data.get("signedInGsk").getAsString();
        }
        JsonObject customer = block.getAsJsonObject("customers").getAsJsonObject(gsk);
        if (customer == null) {
            BackendServer.sendError(exchange, 404, "Unknown customer");
            return;
        }
        JsonObject result = new JsonObject();
        switch (set) {
            case "SummarySet": {
                String type = keys.has("Type") ? keys.get("Type").getAsString() : "";
                JsonArray list = new JsonArray();
                for (JsonElement d : customer.getAsJsonArray("DEDUCTIONS")) {
                    if (type.equals(d.getAsJsonObject().get("TYPE").getAsString())) {
                        list.add(d);
                    }
                }
                result.add("DEDUCTIONS", list);
                boolean allowed = false;
                for (JsonElement t : customer.getAsJsonArray("ADD_ALLOWED")) {
                    allowed |= type.equals(t.getAsString());
                }
                result.addProperty("ADD_ALLOWED", allowed ? "X" : "");
                result.add("PAYMENT_TYPES", paymentTypes(customer, type));
                break;
            }
            case "HistorySet":
                result.add("HISTORY", customer.getAsJsonArray("HISTORY"));
                break;
            case "Top5Set": {
                JsonArray top = new JsonArray();
                for (JsonElement crn : customer.getAsJsonArray("TOP5")) {
                    JsonObject org = organisation(block, crn.getAsString());
                    if (org != null && top.size() < 5) {
                        top.add(org);
                    }
                }
                result.add("ORGANISATIONS", top);
                break;
            }
            case "DeductionSet": {
                if (!"POST".equals(exchange.getRequestMethod())) {
                    BackendServer.sendError(exchange, 405, "Deductions are posted");
                    return;
                }
                JsonObject request = JsonParser.parseString(BackendServer.readBody(exchange)).getAsJsonObject();
                String error = store(block, customer, request);
                if (error != null) {
                    BackendServer.sendError(exchange, 400, error);
                    return;
                }
                result.addProperty("RECEIPT_NO", String.valueOf(3000 + customer.getAsJsonArray("HISTORY").size()));
                result.addProperty("RECEIPT_DATE", LocalDate.now().toString());
                result.add("DEDUCTION", customer.getAsJsonArray("DEDUCTIONS").get(held(customer, request)));
                break;
            }
            default:
                BackendServer.sendError(exchange, 404, "No such resource: " + path);
                return;
        }
        BackendServer.sendJson(exchange, 200, BackendServer.rfcEnvelope(result));
    }

    /** The payments the customer receives that a deduction of the type may come from. */
    private static JsonArray paymentTypes(JsonObject customer, String type) {
        JsonArray payments = new JsonArray();
        for (JsonElement p : customer.getAsJsonArray("PAYMENT_TYPES")) {
            for (JsonElement t : p.getAsJsonObject().getAsJsonArray("DEDUCTION_TYPES")) {
                if (type.equals(t.getAsString())) {
                    JsonObject payment = new JsonObject();
                    payment.add("CODE", p.getAsJsonObject().get("CODE"));
                    payment.add("LITERAL", p.getAsJsonObject().get("LITERAL"));
                    payments.add(payment);
                }
            }
        }
        return payments;
    }

    private static JsonObject organisation(JsonObject block, String crn) {
        for (JsonElement o : block.getAsJsonArray("organisations")) {
            if (o.getAsJsonObject().get("CRN").getAsString().equalsIgnoreCase(crn)) {
                return o.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject search(JsonObject block, JsonObject keys) {
        String name = keys.has("Name") ? keys.get("Name").getAsString().toLowerCase(Locale.ROOT) : null;
        String crn = keys.has("Crn") ? keys.get("Crn").getAsString() : null;
        String abn = keys.has("Abn") ? keys.get("Abn").getAsString().replace(" ", "") : null;
        JsonArray found = new JsonArray();
        for (JsonElement o : block.getAsJsonArray("organisations")) {
            JsonObject org = o.getAsJsonObject();
            if (name != null && !name.isEmpty() && org.get("NAME").getAsString().toLowerCase(Locale.ROOT).contains(name)
                    || crn != null && org.get("CRN").getAsString().equalsIgnoreCase(crn)
                    || abn != null && org.get("ABN").getAsString().equals(abn)) {
                found.add(org);
            }
        }
        JsonObject result = new JsonObject();
        result.add("ORGANISATIONS", found);
        return result;
    }

    private static JsonObject checkReference(JsonObject block, JsonObject keys) {
        JsonObject org = organisation(block, keys.has("Crn") ? keys.get("Crn").getAsString() : "");
        String reference = keys.has("Reference") ? keys.get("Reference").getAsString() : "";
        JsonObject result = new JsonObject();
        if (org == null) {
            result.addProperty("VALID", "");
            result.addProperty("MESSAGE", "The organisation is not known.");
        } else if (!reference.matches(org.get("REF_PATTERN").getAsString())) {
            result.addProperty("VALID", "");
            result.addProperty("MESSAGE", org.get("REF_HINT").getAsString());
        } else {
            result.addProperty("VALID", "X");
        }
        return result;
    }

    /** Where the deduction posted stands: the one held under its ID, or (a new one) the last. */
    private static int held(JsonObject customer, JsonObject request) {
        JsonArray deductions = customer.getAsJsonArray("DEDUCTIONS");
        String id = request.has("ID") ? request.get("ID").getAsString() : "";
        for (int i = 0; i < deductions.size(); i++) {
            if (!id.isEmpty() && id.equals(deductions.get(i).getAsJsonObject().get("ID").getAsString())) {
                return i;
            }
        }
        return id.isEmpty() ? deductions.size() - 1 : -1;
    }

    private String store(JsonObject block, JsonObject customer, JsonObject request) {
        boolean change = request.has("ID") && !request.get("ID").getAsString().isEmpty();
        if (change && held(customer, request) < 0) {
            return "The deduction is not held.";
        }
        String type = request.has("TYPE") ? request.get("TYPE").getAsString() : "";
        BigDecimal amount;
        try {
            amount = new BigDecimal(request.get("AMOUNT").getAsString());
        } catch (RuntimeException e) {
            return "The amount is not a number.";
        }
        if (amount.signum() <= 0) {
            return "The amount must be more than zero.";
        }
        JsonObject deduction = new JsonObject();
        deduction.addProperty("ID", change ? request.get("ID").getAsString() : String.valueOf(customer.getAsJsonArray("DEDUCTIONS").size() + 1));
        deduction.addProperty("TYPE", type);
        if ("CENTREPAY".equals(type)) {
            JsonObject org = organisation(block, request.has("ORG_CRN") ? request.get("ORG_CRN").getAsString() : "");
            if (org == null) {
                return "The organisation is not known.";
            }
            deduction.addProperty("ORG_CRN", org.get("CRN").getAsString());
            deduction.addProperty("ORG_NAME", org.get("NAME").getAsString());
            deduction.addProperty("REFERENCE", request.get("REFERENCE").getAsString());
        }
        deduction.addProperty("AMOUNT", amount.setScale(2).toPlainString());
        deduction.addProperty("AMOUNT_TYPE", request.has("AMOUNT_TYPE") ? request.get("AMOUNT_TYPE").getAsString() : "DOLLAR");
        deduction.addProperty("START_DATE", request.get("START_DATE").getAsString());
        for (String field : new String[] {"TARGET_TYPE", "TARGET_AMOUNT", "TARGET_DATE"}) {
            if (request.has(field) && !request.get(field).getAsString().isEmpty()) {
                deduction.addProperty(field, request.get(field).getAsString());
            }
        }
        deduction.addProperty("STATUS", "ACTIVE");
        // The payment it comes from: one the customer receives that takes the type; a change posted without one keeps the held one's.
        String payment = request.has("PAYMENT_TYPE") ? request.get("PAYMENT_TYPE").getAsString() : "";
        if (!payment.isEmpty()) {
            boolean offered = false;
            for (JsonElement p : paymentTypes(customer, type)) {
                offered |= payment.equals(p.getAsJsonObject().get("CODE").getAsString());
            }
            if (!offered) {
                return "The deduction cannot come from that payment.";
            }
            deduction.addProperty("PAYMENT_TYPE", payment);
        } else if (change && customer.getAsJsonArray("DEDUCTIONS").get(held(customer, request)).getAsJsonObject().has("PAYMENT_TYPE")) {
            deduction.add("PAYMENT_TYPE", customer.getAsJsonArray("DEDUCTIONS").get(held(customer, request)).getAsJsonObject().get("PAYMENT_TYPE"));
        }
        if (change) {
            customer.getAsJsonArray("DEDUCTIONS").set(held(customer, request), deduction);
        } else {
            customer.getAsJsonArray("DEDUCTIONS").add(deduction);
        }
        JsonObject history = new JsonObject();
        history.addProperty("DATE", LocalDate.now().toString());
        history.addProperty("TYPE", type);
        history.addProperty("NAME", deduction.has("ORG_NAME") ? deduction.get("ORG_NAME").getAsString() : "Tax");
        history.addProperty("AMOUNT", deduction.get("AMOUNT").getAsString());
        history.addProperty("ACTION", change ? "CHANGED" : "ADDED");
        customer.getAsJsonArray("HISTORY").add(history);
        return null;
    }
}
