package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in backend's money you owe service (ZGEN_MYO_SRV), which the money you owe flow's script
 * calls, from the data file's moneyYouOwe block (per GSK: the debts, the repayments made, the card
 * payment reference, the BPAY and billpay details, the payment arrangement, if any, and the account
 * a direct debit arrangement is taken from).
 * SummarySet(GSK=..) gives them with the total outstanding and each debt's amount paid;
 * PaymentSet(GSK=..) takes a posted payment (AMOUNT, RECEIPT, METHOD), pays the debts off in their
 * order and records the repayments; ArrangementSet(GSK=..) takes a posted arrangement (ACTION ADD,
 * EDIT or CEASE; PAYMENT_OPTION, AMOUNT, FREQUENCY, START_DATE) and stores it. Each answer is the
 * summary as it then stands (with a RECEIPT after a stored arrangement), as an RFC response.
 */
final class MoneyYouOwe {

    static final String SERVICE = "/sap/opu/odata/sap/ZGEN_MYO_SRV/";
    private static final Pattern CALL = Pattern.compile(
            "^" + Pattern.quote(SERVICE) + "(SummarySet|PaymentSet|ArrangementSet)\\(GSK='([^']*)'\\)$");

    private final JsonObject data;
    private int receiptCounter = 9000;

    MoneyYouOwe(JsonObject data) {
        this.data = data;
    }

    void handle(HttpExchange exchange, String path) throws IOException {
        Matcher m = CALL.matcher(path);
        if (!m.matches()) {
            BackendServer.sendError(exchange, 404, "No such resource: " + path);
            return;
        }
        String gsk = m.group(2).isEmpty() || "AndroidGSK".equals(m.group(2)) ? data.get("signedInGsk").getAsString() : m.group(2);
        JsonObject account = data.getAsJsonObject("moneyYouOwe").getAsJsonObject(gsk);
        if (account == null) {
            BackendServer.sendError(exchange, 404, "Unknown customer");
            return;
        }
        JsonObject receipt = null;
        if (!"SummarySet".equals(m.group(1))) {
            if (!"POST".equals(exchange.getRequestMethod())) {
                BackendServer.sendError(exchange, 405, "Payments and arrangements are posted");
                return;
            }
            JsonObject request = JsonParser.parseString(BackendServer.readBody(exchange)).getAsJsonObject();
            String error = "PaymentSet".equals(m.group(1)) ? pay(account, request) : arrange(account, request);
            if (error != null) {
                BackendServer.sendError(exchange, 400, error);
                return;
            }
            if ("ArrangementSet".equals(m.group(1))) {
                receipt = new JsonObject();
                receipt.addProperty("RECEIPT_NO", String.valueOf(++receiptCounter));
                receipt.addProperty("RECEIPT_DATE", LocalDate.now().toString());
            }
        }
        JsonObject summary = summary(account);
        if (receipt != null) {
            summary.add("RECEIPT", receipt);
        }
        BackendServer.sendJson(exchange, 200, BackendServer.rfcEnvelope(summary));
    }

    private static JsonObject summary(JsonObject account) {
        JsonObject summary = new JsonObject();
        BigDecimal total = BigDecimal.ZERO;
        JsonArray debts = new JsonArray();
        for (JsonElement element : account.getAsJsonArray("DEBTS")) {
            JsonObject debt = element.getAsJsonObject().deepCopy();
            BigDecimal balance = new BigDecimal(debt.get("DEBT_BALANCE").getAsString());
            debt.addProperty("DEBT_TOTAL_AMOUNT", balance.toPlainString());
            debt.addProperty("AMOUNT_PAID", new BigDecimal(debt.get("DEBT_AMOUNT").getAsString()).subtract(balance).toPlainString());
            total = total.add(balance);
            debts.add(debt);
        }
        summary.addProperty("TOTAL_OUTSTANDING", total.toPlainString());
        summary.add("DEBTS", debts);
        for (String key : new String[] {"REPAYMENTS", "IPP_REFERENCE", "BPAY", "BILLPAY", "ARRANGEMENT", "DIRECT_DEBIT_ACCOUNT"}) {
            summary.add(key, account.get(key));
        }
        return summary;
    }

    /** Pays the debts off in their order; a payment must be more than nothing and at most what is owed. */
    private static String pay(JsonObject account, JsonObject request) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(request.get("AMOUNT").getAsString());
        } catch (RuntimeException e) {
            return "The amount is not a number";
        }
        BigDecimal owed = new BigDecimal(summary(account).get("TOTAL_OUTSTANDING").getAsString());
        if (amount.signum() <= 0 || amount.compareTo(owed) > 0) {
            return "The amount must be more than $0 and at most " + owed.toPlainString();
        }
        JsonArray repayments = account.getAsJsonArray("REPAYMENTS");
        for (JsonElement element : account.getAsJsonArray("DEBTS")) {
            JsonObject debt = element.getAsJsonObject();
            BigDecimal balance = new BigDecimal(debt.get("DEBT_BALANCE").getAsString());
            BigDecimal part = amount.min(balance);
            if (part.signum() > 0) {
                debt.addProperty("DEBT_BALANCE", balance.subtract(part).toPlainString());
                JsonObject repayment = new JsonObject();
                repayment.addProperty("DEBT_ID", debt.get("DEBT_ID").getAsString());
                repayment.addProperty("DATE", LocalDate.now().toString());
                repayment.addProperty("TEXT", request.get("METHOD").getAsString() + " payment " + request.get("RECEIPT").getAsString());
                repayment.addProperty("AMOUNT", part.toPlainString());
                repayment.addProperty("BALANCE", balance.subtract(part).toPlainString());
                repayments.add(repayment);
                amount = amount.subtract(part);
            }
        }
        return null;
    }

    /** Stores, changes or ends the arrangement; one is added only where none stands, and changed or ended only where one does. */
    private static String arrange(JsonObject account, JsonObject request) {
        String action = request.get("ACTION").getAsString();
        boolean exists = account.has("ARRANGEMENT") && account.get("ARRANGEMENT").isJsonObject();
        if ("CEASE".equals(action)) {
            if (!exists) {
                return "There is no payment arrangement to cease";
            }
            account.add("ARRANGEMENT", com.google.gson.JsonNull.INSTANCE);
            return null;
        }
        if ("ADD".equals(action) == exists) {
            return exists ? "A payment arrangement is already in place" : "There is no payment arrangement to edit";
        }
        JsonObject arrangement = new JsonObject();
        for (String key : new String[] {"PAYMENT_OPTION", "AMOUNT", "FREQUENCY", "START_DATE"}) {
            if (!request.has(key) || request.get(key).getAsString().isEmpty()) {
                return "The arrangement has no " + key;
            }
            arrangement.add(key, request.get(key));
        }
        account.add("ARRANGEMENT", arrangement);
        return null;
    }
}
