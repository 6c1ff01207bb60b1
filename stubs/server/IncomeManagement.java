package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in backend's income management service (ZGEN_INM_SRV), which the income management
 * flow's script calls, from the data file's incomeManagement block (per GSK: the BasicsCard, with
 * its EXPIRY_DATE, and the income management account, and the expenses paid from the account).
 * SummarySet(GSK=..) gives the card and the account (what is available: the balance less what is
 * set aside for payments); TransferSet(GSK=..) takes a posted transfer (FROM IM or CARD, AMOUNT),
 * which may not be more than the account it comes from holds (its answer then carries an
 * ERROR_CODE and MESSAGE), moves the money and answers the summary with a RECEIPT_NO and
 * TIMESTAMP; CardSet(GSK=..) takes whether EFTPOS receipts print the card's balance
 * (PRINT_BALANCE_ON_EFTPOS_RECEIPT_IND Y or N), stores it and answers the same; ExpensesSet(GSK=..)
 * gives the expenses; OrgSet(GSK=..)?TYPE=Name|ABN|CRN&TERM=.. finds the organisations that take
 * payments (data file block incomeManagementOrganisations; a name matches in part);
 * OrgValidationSet(GSK=..)?CRN=..&CATEGORY=.. gives the organisation's rule for its customer
 * references (PATTERN, and FORMAT in words); HistorySet(GSK=..)?ACCOUNT=IM|CARD gives the account's
 * or the card's transactions (a transfer adds one to each); PaymentSet(GSK=..)
 * takes a posted payment (ORG_CRN, CATEGORY, CUSTOMER_REFERENCE in the organisation's form, AMOUNT)
 * of no more than is available, stores it with the account's PAYMENTS and sets its amount aside, and answers the
 * summary with a receipt. Each answer is an RFC response.
 */
final class IncomeManagement {

    static final String SERVICE = "/sap/opu/odata/sap/ZGEN_INM_SRV/";
    private static final Pattern CALL = Pattern.compile(
            "^" + Pattern.quote(SERVICE) + "(SummarySet|TransferSet|CardSet|ExpensesSet|OrgSet|OrgValidationSet|HistorySet|PaymentSet)\\(GSK='([^']*)'\\)$");

    private final JsonObject data;
    private int receiptCounter = 4000;

    IncomeManagement(JsonObject data) {
        this.data = data;
    }

    void handle(HttpExchange exchange, String path) throws IOException {
        Matcher m = CALL.matcher(path);
        if (!m.matches()) {
            BackendServer.sendError(exchange, 404, "No such resource: " + path);
            return;
        }
        String gsk = m.group(2).isEmpty() || "AndroidGSK".equals(m.group(2)) ? data.get("signedInGsk").getAsString() : m.group(2);
        JsonObject account = data.getAsJsonObject("incomeManagement").getAsJsonObject(gsk);
        if (account == null) {
            BackendServer.sendError(exchange, 404, "Unknown customer");
            return;
        }
        JsonObject result;
        if ("ExpensesSet".equals(m.group(1))) {
            result = new JsonObject();
            result.add("EXPENSES", account.getAsJsonArray("EXPENSES"));
        } else if ("OrgSet".equals(m.group(1))) {
            result = organisations(exchange.getRequestURI().getQuery());
        } else if ("OrgValidationSet".equals(m.group(1))) {
            String query = exchange.getRequestURI().getQuery();
            JsonObject org = organisation(parameter(query, "CRN"), parameter(query, "CATEGORY"));
            if (org == null) {
                BackendServer.sendError(exchange, 404, "Unknown organisation");
                return;
            }
            result = new JsonObject();
            result.add("REFERENCE", org.get("REFERENCE"));
        } else if ("HistorySet".equals(m.group(1))) {
            result = new JsonObject();
            result.add("TRANSACTIONS", history(account, "CARD".equals(parameter(exchange.getRequestURI().getQuery(), "ACCOUNT"))));
        } else if ("SummarySet".equals(m.group(1))) {
            result = summary(account);
        } else if (!"POST".equals(exchange.getRequestMethod())) {
            BackendServer.sendError(exchange, 405, "Transfers are posted");
            return;
        } else {
            JsonObject request = JsonParser.parseString(BackendServer.readBody(exchange)).getAsJsonObject();
            result = "TransferSet".equals(m.group(1)) ? transfer(account, request)
                    : "PaymentSet".equals(m.group(1)) ? payment(account, request) : card(account, request);
        }
        BackendServer.sendJson(exchange, 200, BackendServer.rfcEnvelope(result));
    }

    private static JsonObject summary(JsonObject account) {
        JsonObject summary = new JsonObject();
        summary.add("BASICS_CARD", account.getAsJsonObject("BASICS_CARD"));
        JsonObject im = account.getAsJsonObject("IM_ACCOUNT").deepCopy();
        im.addProperty("AVAILABLE_BALANCE_AMOUNT", available(account).toPlainString());
        summary.add("IM_ACCOUNT", im);
        summary.add("PAYMENTS", account.has("PAYMENTS") ? account.getAsJsonArray("PAYMENTS") : new JsonArray());
        return summary;
    }

    private static BigDecimal available(JsonObject account) {
        JsonObject im = account.getAsJsonObject("IM_ACCOUNT");
        return new BigDecimal(im.get("CURRENT_BALANCE_AMOUNT").getAsString()).subtract(new BigDecimal(im.get("COMMITTED_AMOUNT").getAsString()));
    }

    private static JsonObject error(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("ERROR_CODE", code);
        error.addProperty("MESSAGE", message);
        return error;
    }

    /** Sets whether EFTPOS receipts print the card's balance (Y or N). */
    private JsonObject card(JsonObject account, JsonObject request) {
        String print = request.get("PRINT_BALANCE_ON_EFTPOS_RECEIPT_IND").getAsString();
        if (!"Y".equals(print) && !"N".equals(print)) {
            return error(3000, "Answer Y or N");
        }
        account.getAsJsonObject("BASICS_CARD").addProperty("PRINT_BALANCE_ON_EFTPOS_RECEIPT_IND", print);
        return receipted(summary(account));
    }

    private JsonObject receipted(JsonObject result) {
        result.addProperty("RECEIPT_NO", String.valueOf(++receiptCounter));
        result.addProperty("TIMESTAMP", LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd MMM yyyy hh:mm a", Locale.ENGLISH)));
        return result;
    }

    private JsonObject transfer(JsonObject account, JsonObject request) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(request.get("AMOUNT").getAsString());
        } catch (RuntimeException e) {
            return error(1001, "The amount is not a number");
        }
        JsonObject card = account.getAsJsonObject("BASICS_CARD");
        JsonObject im = account.getAsJsonObject("IM_ACCOUNT");
        BigDecimal cardBalance = new BigDecimal(card.get("CURRENT_BALANCE_AMOUNT").getAsString());
        BigDecimal imBalance = new BigDecimal(im.get("CURRENT_BALANCE_AMOUNT").getAsString());
        boolean fromCard = "CARD".equals(request.get("FROM").getAsString());
        if (amount.signum() <= 0) {
            return error(2006, "Transfer more than $0.00");
        }
        if (fromCard && amount.compareTo(cardBalance) > 0) {
            return error(2003, "Your BasicsCard has $" + cardBalance.toPlainString());
        }
        if (!fromCard && amount.compareTo(available(account)) > 0) {
            return error(2002, "Your income management account has $" + available(account).toPlainString() + " available");
        }
        BigDecimal change = fromCard ? amount.negate() : amount;
        card.addProperty("CURRENT_BALANCE_AMOUNT", cardBalance.add(change).toPlainString());
        im.addProperty("CURRENT_BALANCE_AMOUNT", imBalance.subtract(change).toPlainString());
        String today = java.time.LocalDate.now().toString();
        record(history(account, false), today, fromCard ? "Transfer from BasicsCard" : "Transfer to BasicsCard", change.negate());
        record(history(account, true), today, fromCard ? "Transfer to income management account" : "Transfer from income management account", change);
        return receipted(summary(account));
    }

    /** The organisations whose name holds the term, or whose ABN or CRN is it; more than 20 is too many. */
    private JsonObject organisations(String query) {
        String type = "", term = "";
        for (String pair : (query == null ? "" : query).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && "TYPE".equals(kv[0])) type = kv[1];
            if (kv.length == 2 && "TERM".equals(kv[0])) term = kv[1].trim().toUpperCase(Locale.ENGLISH);
        }
        JsonArray found = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("incomeManagementOrganisations")) {
            JsonObject org = e.getAsJsonObject();
            boolean match = "Name".equals(type) ? org.get("NAME").getAsString().toUpperCase(Locale.ENGLISH).contains(term)
                    : ("ABN".equals(type) || "CRN".equals(type)) && org.get(type).getAsString().equalsIgnoreCase(term);
            if (match) found.add(org);
        }
        if (found.size() > 20) {
            return error(1008, "Too many organisations match: search with more of the name");
        }
        JsonObject result = new JsonObject();
        result.add("ORGANISATIONS", found);
        return result;
    }

    /** Stores a payment to an organisation and sets its amount aside from what is available. */
    private JsonObject payment(JsonObject account, JsonObject request) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(request.get("AMOUNT").getAsString());
        } catch (RuntimeException e) {
            return error(1002, "The amount is not a number");
        }
        JsonObject org = organisation(request.get("ORG_CRN").getAsString(), request.get("CATEGORY").getAsString());
        if (org == null) {
            return error(9999, "The organisation is unknown");
        }
        JsonObject rule = org.getAsJsonObject("REFERENCE");
        if (!request.get("CUSTOMER_REFERENCE").getAsString().matches(rule.get("PATTERN").getAsString())) {
            return error(1002, org.get("NAME").getAsString() + " customer references are " + rule.get("FORMAT").getAsString());
        }
        if (amount.signum() <= 0 || amount.compareTo(available(account)) > 0) {
            return error(1006, "Your income management account has $" + available(account).toPlainString() + " available");
        }
        JsonObject stored = new JsonObject();
        stored.addProperty("ORG_CRN", org.get("CRN").getAsString());
        stored.addProperty("NAME", org.get("NAME").getAsString());
        stored.addProperty("CATEGORY", org.get("CATEGORY").getAsString());
        stored.addProperty("CUSTOMER_REFERENCE", request.get("CUSTOMER_REFERENCE").getAsString());
        stored.addProperty("AMOUNT", amount.setScale(2).toPlainString());
        if (!account.has("PAYMENTS")) account.add("PAYMENTS", new JsonArray());
        account.getAsJsonArray("PAYMENTS").add(stored);
        JsonObject im = account.getAsJsonObject("IM_ACCOUNT");
        im.addProperty("COMMITTED_AMOUNT", new BigDecimal(im.get("COMMITTED_AMOUNT").getAsString()).add(amount).toPlainString());
        return receipted(summary(account));
    }

    private static String parameter(String query, String name) {
        for (String pair : (query == null ? "" : query).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && name.equals(kv[0])) {
                return java.net.URLDecoder.decode(kv[1], java.nio.charset.StandardCharsets.UTF_8);
            }
        }
        return "";
    }

    private JsonObject organisation(String crn, String category) {
        for (JsonElement e : data.getAsJsonArray("incomeManagementOrganisations")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("CRN").getAsString().equals(crn) && o.get("CATEGORY").getAsString().equals(category)) {
                return o;
            }
        }
        return null;
    }

    /** The account's (IM_HISTORY) or the card's (CARD_HISTORY) transactions. */
    private static JsonArray history(JsonObject account, boolean card) {
        String key = card ? "CARD_HISTORY" : "IM_HISTORY";
        if (!account.has(key)) {
            account.add(key, new JsonArray());
        }
        return account.getAsJsonArray(key);
    }

    private static void record(JsonArray history, String date, String description, BigDecimal amount) {
        JsonObject transaction = new JsonObject();
        transaction.addProperty("DATE", date);
        transaction.addProperty("DESCRIPTION", description);
        transaction.addProperty("AMOUNT", amount.setScale(2).toPlainString());
        history.add(transaction);
    }
}
