package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in backend's advances service (ZGEN_ADVANCES_SRV), which the advances flow's script
 * calls, from the data file's advances block (per GSK: the advance types with their smallest and
 * largest amounts and repayment fortnights, the current and past advances).
 * AdvancesSet(GSK=..) gives the types (a type is not open while an advance of it is still owed)
 * and the advances; ValidateSet(GSK=..) checks a posted TYPE and NET_INCOME (what the customer has
 * left each fortnight: the repayments may take at most half of it) and, with an AMOUNT, the
 * amount against the type's range and what is affordable, answering the largest affordable amount,
 * the fortnightly repayment and the final repayment date (a REGULAR type: its fixed amount from the
 * posted START_DATE instead); SubmitSet(GSK=..) checks the same, stores
 * the advance (with its instalments) among the current ones and answers a receipt (a MOBILITY type's
 * only with its answers: NDIS No, ACTIVITIES, ACTIVITIES_WILL_CONTINUE Yes, WILL_LEAVE_AUSTRALIA No); RepaymentSet
 * (GSK=..) sets a current advance's fortnightly repayment (ADVANCE_ID, REPAYMENT: at least the
 * smallest repayment that pays it off in the type's fortnights, at most what is owed; one lower
 * than now only with HARDSHIP, which is stored; with CHECK it only checks the range); PaymentSet(GSK=..) records a card payment (ADVANCE_ID, AMOUNT: at most what is
 * owed, RECEIPT: the card payment's) among the advance's repayments, and with CHECK tells whether a
 * card may pay it (one card payment per advance type in 28 days); RemoveSet(GSK=..) takes a request
 * to discontinue a regular advance (once). The payment details (BPAY biller code, billpay code, the
 * customer's reference) come with AdvancesSet, and INCOME_MANAGED: whether the customer's payments are
 * income managed (the data's incomeManagement block has them). Each answer is an RFC response.
 */
final class Advances {

    static final String SERVICE = "/sap/opu/odata/sap/ZGEN_ADVANCES_SRV/";
    private static final Pattern CALL = Pattern.compile(
            "^" + Pattern.quote(SERVICE) + "(AdvancesSet|ValidateSet|SubmitSet|RepaymentSet|PaymentSet|RemoveSet)\\(GSK='([^']*)'\\)$");

    private final JsonObject data;
    private int receiptCounter = 6000;

    Advances(JsonObject data) {
        this.data = data;
    }

    void handle(HttpExchange exchange, String path) throws IOException {
        Matcher m = CALL.matcher(path);
        if (!m.matches()) {
            BackendServer.sendError(exchange, 404, "No such resource: " + path);
            return;
        }
        String gsk = m.group(2).isEmpty() || "AndroidGSK".equals(m.group(2)) ? data.get("signedInGsk").getAsString() : m.group(2);
        JsonObject account = data.getAsJsonObject("advances").getAsJsonObject(gsk);
        if (account == null) {
            BackendServer.sendError(exchange, 404, "Unknown customer");
            return;
        }
        String set = m.group(1);
        if ("AdvancesSet".equals(set)) {
            JsonObject result = advances(account);
            result.addProperty("INCOME_MANAGED", data.has("incomeManagement") && data.getAsJsonObject("incomeManagement").has(gsk));
            BackendServer.sendJson(exchange, 200, BackendServer.rfcEnvelope(result));
            return;
        }
        if (!"POST".equals(exchange.getRequestMethod())) {
            BackendServer.sendError(exchange, 405, "Advances are posted");
            return;
        }
        JsonObject request = JsonParser.parseString(BackendServer.readBody(exchange)).getAsJsonObject();
        JsonObject result = "RepaymentSet".equals(set) ? adjust(account, request)
                : "PaymentSet".equals(set) ? pay(account, request)
                : "RemoveSet".equals(set) ? remove(account, request) : validate(account, request);
        if ("SubmitSet".equals(set) && result.get("VALID").getAsBoolean()) {
            result = submit(account, request, result);
        }
        BackendServer.sendJson(exchange, 200, BackendServer.rfcEnvelope(result));
    }

    private static JsonObject advances(JsonObject account) {
        JsonObject result = new JsonObject();
        JsonArray types = new JsonArray();
        for (JsonElement element : account.getAsJsonArray("TYPES")) {
            JsonObject type = element.getAsJsonObject().deepCopy();
            type.addProperty("ELIGIBLE", owing(account, type.get("CODE").getAsString()) == null);
            types.add(type);
        }
        result.add("TYPES", types);
        result.add("CURRENT", account.getAsJsonArray("CURRENT"));
        result.add("HISTORICAL", account.getAsJsonArray("HISTORICAL"));
        result.add("PAYMENT", account.getAsJsonObject("PAYMENT"));
        return result;
    }

    /** The current advance of a type that is still owed, if any. */
    private static JsonObject owing(JsonObject account, String code) {
        for (JsonElement element : account.getAsJsonArray("CURRENT")) {
            JsonObject advance = element.getAsJsonObject();
            if (code.equals(advance.get("TYPE").getAsString()) && new BigDecimal(advance.get("OUTSTANDING").getAsString()).signum() > 0) {
                return advance;
            }
        }
        return null;
    }

    private static JsonObject type(JsonObject account, String code) {
        for (JsonElement element : account.getAsJsonArray("TYPES")) {
            if (element.getAsJsonObject().get("CODE").getAsString().equals(code)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject invalid(String message) {
        JsonObject result = new JsonObject();
        result.addProperty("VALID", false);
        result.addProperty("MESSAGE", message);
        return result;
    }

    private static JsonObject validate(JsonObject account, JsonObject request) {
        JsonObject type = request.has("TYPE") ? type(account, request.get("TYPE").getAsString()) : null;
        if (type == null || owing(account, type.get("CODE").getAsString()) != null) {
            return invalid("You can't get this advance now");
        }
        if (type.has("REGULAR") && type.get("REGULAR").getAsBoolean()) {
            return regular(type, request);
        }
        BigDecimal income;
        try {
            income = new BigDecimal(request.get("NET_INCOME").getAsString());
        } catch (RuntimeException e) {
            return invalid("Enter what you have left each fortnight");
        }
        BigDecimal minimum = new BigDecimal(type.get("MINIMUM").getAsString());
        int fortnights = type.get("FORTNIGHTS").getAsInt();
        BigDecimal maximum = income.divide(BigDecimal.valueOf(2)).multiply(BigDecimal.valueOf(fortnights))
                .min(new BigDecimal(type.get("MAXIMUM").getAsString())).setScale(0, RoundingMode.DOWN);
        if (maximum.compareTo(minimum) < 0) {
            return invalid("You can't afford the repayments on the smallest advance");
        }
        JsonObject result = new JsonObject();
        result.addProperty("VALID", true);
        result.addProperty("MINIMUM", minimum.setScale(2).toPlainString());
        result.addProperty("MAXIMUM", maximum.setScale(2).toPlainString());
        if (request.has("AMOUNT")) {
            BigDecimal amount;
            try {
                amount = new BigDecimal(request.get("AMOUNT").getAsString());
            } catch (RuntimeException e) {
                return invalid("Enter an amount");
            }
            if (amount.compareTo(minimum) < 0 || amount.compareTo(maximum) > 0) {
                return invalid("Enter an amount from $" + minimum.setScale(2).toPlainString() + " to $" + maximum.setScale(2).toPlainString());
            }
            result.addProperty("REPAYMENT", amount.divide(BigDecimal.valueOf(fortnights), 2, RoundingMode.UP).toPlainString());
            result.addProperty("FINAL_REPAYMENT_DATE", LocalDate.now().plusDays(14L * fortnights).toString());
        }
        return result;
    }

    /** A regular advance: its fixed amount (the type's MAXIMUM) from the start date asked (dd/MM/yyyy), repaid over the type's fortnights. */
    private static JsonObject regular(JsonObject type, JsonObject request) {
        LocalDate start;
        try {
            start = LocalDate.parse(request.get("START_DATE").getAsString(), java.time.format.DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        } catch (RuntimeException e) {
            return invalid("Choose when your regular advance starts");
        }
        BigDecimal amount = new BigDecimal(type.get("MAXIMUM").getAsString());
        int fortnights = type.get("FORTNIGHTS").getAsInt();
        JsonObject result = new JsonObject();
        result.addProperty("VALID", true);
        result.addProperty("START_DATE", start.toString());
        result.addProperty("REPAYMENT", amount.divide(BigDecimal.valueOf(fortnights), 2, RoundingMode.UP).toPlainString());
        result.addProperty("FINAL_REPAYMENT_DATE", start.plusDays(14L * fortnights).toString());
        return result;
    }

    private JsonObject submit(JsonObject account, JsonObject request, JsonObject checked) {
        JsonObject type = type(account, request.get("TYPE").getAsString());
        boolean mobility = type.has("MOBILITY") && type.get("MOBILITY").getAsBoolean();
        if (mobility && !mobilityAnswers(request)) {
            return invalid("A Mobility Allowance advance needs you out of the NDIS, doing an activity, for the next six months in Australia");
        }
        BigDecimal amount = new BigDecimal((checked.has("START_DATE") ? type.get("MAXIMUM") : request.get("AMOUNT")).getAsString()).setScale(2);
        JsonObject advance = new JsonObject();
        advance.addProperty("ID", "ADV-" + (++receiptCounter));
        advance.addProperty("TYPE", type.get("CODE").getAsString());
        advance.addProperty("LABEL", type.get("LABEL").getAsString());
        advance.addProperty("STATUS", "Approved");
        advance.addProperty("START_DATE", checked.has("START_DATE") ? checked.get("START_DATE").getAsString() : LocalDate.now().toString());
        if (checked.has("START_DATE")) {
            advance.addProperty("REGULAR", true);
        }
        advance.addProperty("AMOUNT", amount.toPlainString());
        if (mobility) {
            advance.add("ACTIVITIES", request.get("ACTIVITIES"));
        }
        if (request.has("FIRST_INSTALMENT") && !request.get("FIRST_INSTALMENT").getAsString().isEmpty()) {
            BigDecimal first = new BigDecimal(request.get("FIRST_INSTALMENT").getAsString()).setScale(2);
            advance.addProperty("FIRST_INSTALMENT", first.toPlainString());
            advance.addProperty("SECOND_INSTALMENT", amount.subtract(first).toPlainString());
            advance.add("SECOND_INSTALMENT_DATE", request.get("SECOND_INSTALMENT_DATE"));
        }
        advance.add("REPAYMENT", checked.get("REPAYMENT"));
        advance.addProperty("OUTSTANDING", amount.toPlainString());
        advance.add("END_DATE", checked.get("FINAL_REPAYMENT_DATE"));
        JsonObject paid = new JsonObject();
        paid.addProperty("DATE", LocalDate.now().toString());
        paid.addProperty("TEXT", "Advance paid");
        paid.addProperty("AMOUNT", amount.toPlainString());
        paid.addProperty("BALANCE", amount.toPlainString());
        JsonArray history = new JsonArray();
        history.add(paid);
        advance.add("HISTORY", history);
        account.getAsJsonArray("CURRENT").add(advance);
        JsonObject receipt = new JsonObject();
        receipt.addProperty("VALID", true);
        receipt.addProperty("RECEIPT_NO", advance.get("ID").getAsString().substring(4));
        receipt.addProperty("TIMESTAMP", LocalDate.now().toString());
        receipt.addProperty("OUTCOME", "Successful");
        return receipt;
    }

    /** A Mobility Allowance advance's answers: not in the NDIS, an activity, going on with it in Australia. */
    private static boolean mobilityAnswers(JsonObject request) {
        if (!request.has("ACTIVITIES") || !request.get("ACTIVITIES").isJsonArray() || request.getAsJsonArray("ACTIVITIES").isEmpty()
                || request.getAsJsonArray("ACTIVITIES").contains(new com.google.gson.JsonPrimitive("No activities"))) {
            return false;
        }
        return "No".equals(text(request, "NDIS")) && "Yes".equals(text(request, "ACTIVITIES_WILL_CONTINUE"))
                && "No".equals(text(request, "WILL_LEAVE_AUSTRALIA"));
    }

    private static String text(JsonObject request, String name) {
        return request.has(name) ? request.get(name).getAsString() : "";
    }

    private static JsonObject current(JsonObject account, JsonObject request) {
        for (JsonElement element : account.getAsJsonArray("CURRENT")) {
            if (element.getAsJsonObject().get("ID").getAsString().equals(request.get("ADVANCE_ID").getAsString())) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject receipt() {
        JsonObject receipt = new JsonObject();
        receipt.addProperty("VALID", true);
        receipt.addProperty("RECEIPT_NO", String.valueOf(++receiptCounter));
        receipt.addProperty("TIMESTAMP", LocalDate.now().toString());
        receipt.addProperty("OUTCOME", "Successful");
        return receipt;
    }

    /** Whether an advance of the type was paid by card in the last 28 days. */
    private static boolean paidByCardLately(JsonObject account, String type) {
        String since = LocalDate.now().minusDays(28).toString();
        for (JsonElement element : account.getAsJsonArray("CURRENT")) {
            JsonObject advance = element.getAsJsonObject();
            for (JsonElement entry : advance.getAsJsonArray("HISTORY")) {
                JsonObject paid = entry.getAsJsonObject();
                if (type.equals(advance.get("TYPE").getAsString()) && "Card payment".equals(paid.get("TEXT").getAsString())
                        && paid.get("DATE").getAsString().compareTo(since) > 0) {
                    return true;
                }
            }
        }
        return false;
    }

    private JsonObject pay(JsonObject account, JsonObject request) {
        JsonObject advance = current(account, request);
        if (advance == null) {
            return invalid("There is no such advance");
        }
        if (paidByCardLately(account, advance.get("TYPE").getAsString())) {
            return invalid("You paid this advance by card in the last 28 days. You can pay by BPAY or at a post office instead.");
        }
        if (request.has("CHECK") && request.get("CHECK").getAsBoolean()) {
            JsonObject result = new JsonObject();
            result.addProperty("VALID", true);
            return result;
        }
        BigDecimal outstanding = new BigDecimal(advance.get("OUTSTANDING").getAsString());
        BigDecimal amount;
        try {
            amount = new BigDecimal(request.get("AMOUNT").getAsString()).setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            return invalid("Enter an amount");
        }
        if (amount.signum() <= 0 || amount.compareTo(outstanding) > 0) {
            return invalid("Enter an amount of at most $" + outstanding.toPlainString());
        }
        BigDecimal balance = outstanding.subtract(amount);
        advance.addProperty("OUTSTANDING", balance.toPlainString());
        JsonObject paid = new JsonObject();
        paid.addProperty("DATE", LocalDate.now().toString());
        paid.addProperty("TEXT", "Card payment");
        paid.addProperty("AMOUNT", amount.toPlainString());
        paid.addProperty("BALANCE", balance.toPlainString());
        paid.add("RECEIPT", request.get("RECEIPT"));
        advance.getAsJsonArray("HISTORY").add(paid);
        JsonObject receipt = receipt();
        receipt.addProperty("OUTSTANDING", balance.toPlainString());
        return receipt;
    }

    private JsonObject remove(JsonObject account, JsonObject request) {
        JsonObject advance = current(account, request);
        if (advance == null || !advance.has("REGULAR") || !advance.get("REGULAR").getAsBoolean()) {
            return invalid("Only a regular advance can be discontinued");
        }
        if (advance.has("DISCONTINUE_REQUESTED")) {
            return invalid("You have already asked to discontinue this advance");
        }
        advance.addProperty("DISCONTINUE_REQUESTED", true);
        advance.addProperty("STATUS", "Discontinue requested");
        return receipt();
    }

    private JsonObject adjust(JsonObject account, JsonObject request) {
        JsonObject advance = current(account, request);
        if (advance == null) {
            return invalid("There is no such advance");
        }
        BigDecimal outstanding = new BigDecimal(advance.get("OUTSTANDING").getAsString());
        int fortnights = type(account, advance.get("TYPE").getAsString()).get("FORTNIGHTS").getAsInt();
        BigDecimal least = outstanding.divide(BigDecimal.valueOf(fortnights), 2, RoundingMode.UP);
        BigDecimal repayment;
        try {
            repayment = new BigDecimal(request.get("REPAYMENT").getAsString());
        } catch (RuntimeException e) {
            return invalid("Enter an amount");
        }
        if (repayment.compareTo(least) < 0 || repayment.compareTo(outstanding) > 0) {
            return invalid("Enter an amount from $" + least.toPlainString() + " to $" + outstanding.toPlainString());
        }
        if (request.has("CHECK") && request.get("CHECK").getAsBoolean()) {
            JsonObject result = new JsonObject();
            result.addProperty("VALID", true);
            return result;
        }
        boolean hardship = request.has("HARDSHIP") && request.get("HARDSHIP").getAsBoolean();
        if (repayment.compareTo(new BigDecimal(advance.get("REPAYMENT").getAsString())) < 0) {
            if (!hardship) {
                return invalid("Your repayments can only be lowered if you are in financial hardship");
            }
            advance.addProperty("HARDSHIP", true);
        }
        advance.addProperty("REPAYMENT", repayment.setScale(2).toPlainString());
        int left = outstanding.divide(repayment, 0, RoundingMode.UP).intValue();
        advance.addProperty("END_DATE", LocalDate.now().plusDays(14L * left).toString());
        JsonObject receipt = new JsonObject();
        receipt.addProperty("VALID", true);
        receipt.addProperty("RECEIPT_NO", String.valueOf(++receiptCounter));
        receipt.addProperty("TIMESTAMP", LocalDate.now().toString());
        receipt.addProperty("OUTCOME", "Successful");
        receipt.add("END_DATE", advance.get("END_DATE"));
        return receipt;
    }
}
