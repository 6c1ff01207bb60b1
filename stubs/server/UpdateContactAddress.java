package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in backend's update contact address service (ZGEN_UCA_SRV), on the customer's profile
 * data (the home address, type HOM as the app names it, in its ContactDetails section, the one the
 * profile reads): AddressSet(GSK='...') gives that address with the people the customer cares for
 * (CARE_RECEIVERS), the myGov account's address (MYGOV_ADDRESS) and the first name of a partner living there
 * (PARTNER_FIRST_NAME); AddressSearchSet(GSK='...')?search=... the known addresses matching the typed words; SubmitSet(GSK='...') takes the new one ({"LINE1","LINE2","SUBURB","STATE",
 * "POSTCODE","START_DATE","MOVING_REASON", "PARTNER_MOVING" kept as PARTNERSAMEADDRESS}, its "ACCOMMODATION": owned ({"OWN_HOME":"X","START_DATE","LAND_OVER_2HA","MORE_TITLES"})
 * (with "HOME_INCOME","COMPANY_OR_TRUST","SITE_FEES","OTHERS_OWN"), living with the person who rents the home ({"LIVING":"TEN",
 * "TENANT_LIVES_HERE","ON_CONTRACT","MARKET_RENT","INCOME_USED","START_DATE"}), rent free ({"LIVING":"FRE","FREE_KIND","FREE_DETAILS",
 * "START_DATE"}), each not owning with "SOLD_HOME", or rented ({"RENT_TYPE","RENT_KIND","TOTAL_AMOUNT","TOTAL_FREQUENCY","RENT_AMOUNT","RENT_FREQUENCY","RENT_START_DATE"}; a RENT_TYPE of BRD is board and lodging,
 * with LODGING_AMOUNT and LODGING_FREQUENCY when the customer told lodging alone), its "SHARERS", "SHARING" (anyone 16 or older, why, a
 * self-contained part) and "CARE_RECEIVERS_MOVING"), checks it (an Australian state and 4 digit postcode, a start date after the
 * current address's and not after the customer's system date, a rent above nothing paid weekly,
 * fortnightly or monthly), makes it the home address with its living arrangements and answers with a
 * receipt (RFC envelope). Kept in memory.
 */
final class UpdateContactAddress {

    static final String SERVICE = "/sap/opu/odata/sap/ZGEN_UCA_SRV/";
    private static final Pattern CALL = Pattern.compile("^" + Pattern.quote(SERVICE) + "(AddressSet|SubmitSet|AddressSearchSet)\\(GSK='([^']*)'\\)$");
    private static final Pattern POSTCODE = Pattern.compile("^\\d{4}$");
    private static final Pattern DATE = Pattern.compile("^\\d{4}-\\d{2}-\\d{2}$");
    private static final List<String> FREQUENCIES = Arrays.asList("W", "F", "M");
    private static final List<String> STATES = Arrays.asList("ACT", "NSW", "NT", "QLD", "SA", "TAS", "VIC", "WA");
    private static int receipts;

    private UpdateContactAddress() {
    }

    static void handle(HttpExchange exchange, String path, JsonObject data) throws IOException {
        Matcher m = CALL.matcher(path);
        JsonObject customers = data.getAsJsonObject("customers");
        if (!m.matches() || !customers.has(m.group(2))) {
            BackendServer.sendError(exchange, 404, "No such resource: " + path);
            return;
        }
        JsonObject customer = customers.getAsJsonObject(m.group(2));
        JsonObject home = home(customer);
        if ("AddressSet".equals(m.group(1)) && "GET".equals(exchange.getRequestMethod())) {
            JsonObject answer = home.deepCopy();
            JsonObject contact = customer.getAsJsonObject("ContactDetails");
            answer.add("CARE_RECEIVERS", contact.has("CARE_RECEIVERS") ? contact.get("CARE_RECEIVERS") : new JsonArray());
            if (contact.has("MYGOV_ADDRESS")) {
                answer.add("MYGOV_ADDRESS", contact.get("MYGOV_ADDRESS"));
            }
            JsonObject relationship = customer.getAsJsonObject("PersonalDetails").getAsJsonObject("RELATIONSHIP");
            if ("X".equals(text(contact.getAsJsonObject("LIVINGARRANGEMENTS"), "PARTNERSAMEADDRESS")) && relationship != null
                    && relationship.has("PARTNERNAME")) {
                answer.addProperty("PARTNER_FIRST_NAME", text(relationship.getAsJsonObject("PARTNERNAME"), "FIRSTNAME"));
            }
            BackendServer.sendJson(exchange, 200, BackendServer.rfcEnvelope(answer));
        } else if ("AddressSearchSet".equals(m.group(1)) && "GET".equals(exchange.getRequestMethod())) {
            JsonObject answer = new JsonObject();
            answer.add("ADDRESSES", search(data, exchange.getRequestURI().getRawQuery()));
            BackendServer.sendJson(exchange, 200, BackendServer.rfcEnvelope(answer));
        } else if ("SubmitSet".equals(m.group(1)) && "POST".equals(exchange.getRequestMethod())) {
            JsonObject change = JsonParser.parseString(BackendServer.readBody(exchange)).getAsJsonObject();
            String today = customer.getAsJsonObject("CustomerContext").get("SYSTEM_DATE").getAsString();
            String start = text(change, "START_DATE");
            if (text(change, "LINE1").isEmpty() || text(change, "SUBURB").isEmpty() || !STATES.contains(text(change, "STATE"))
                    || !POSTCODE.matcher(text(change, "POSTCODE")).matches() || !DATE.matcher(start).matches()
                    || start.compareTo(today) > 0 || start.compareTo(home.get("START_DATE").getAsString()) <= 0
                    || !accommodationValid(change.getAsJsonObject("ACCOMMODATION"), today)) {
                BackendServer.sendError(exchange, 400, "Invalid address: " + change);
                return;
            }
            for (String field : new String[] {"LINE1", "LINE2", "SUBURB", "POSTCODE", "START_DATE", "MOVING_REASON"}) {
                home.addProperty(field, text(change, field));
            }
            home.getAsJsonObject("STATE").addProperty("CODE", text(change, "STATE"));
            home.getAsJsonObject("STATE").addProperty("LITERAL", text(change, "STATE"));
            JsonObject living = customer.getAsJsonObject("ContactDetails").getAsJsonObject("LIVINGARRANGEMENTS");
            if (change.has("PARTNER_MOVING") && !change.get("PARTNER_MOVING").isJsonNull()) {
                living.addProperty("PARTNERSAMEADDRESS", text(change, "PARTNER_MOVING"));
            }
            accommodation(living, change.getAsJsonObject("ACCOMMODATION"), start);
            living.add("SHARERS", change.has("SHARERS") ? change.get("SHARERS") : new JsonArray());
            living.add("SHARING", change.has("SHARING") && change.get("SHARING").isJsonObject() ? change.get("SHARING") : new JsonObject());
            living.add("CARE_RECEIVERS_MOVING", change.has("CARE_RECEIVERS_MOVING") ? change.get("CARE_RECEIVERS_MOVING") : new JsonArray());
            JsonObject receipt = new JsonObject();
            receipt.addProperty("RECEIPT_NO", "UCA-" + (1001 + receipts++));
            receipt.addProperty("TIMESTAMP", new SimpleDateFormat("d MMMM yyyy h:mm a", Locale.ENGLISH).format(new Date()));
            BackendServer.sendJson(exchange, 200, BackendServer.rfcEnvelope(receipt));
        } else {
            BackendServer.sendError(exchange, 405, "Method not allowed: " + exchange.getRequestMethod());
        }
    }

    /**
     * No accommodation (an older client) or an owned home, living with the person who rents the home or rent free since a
     * date not after today, or a rent above nothing with how often it is paid; each yes or no answer X or empty.
     */
    private static boolean accommodationValid(JsonObject accommodation, String today) {
        if (accommodation == null) {
            return true;
        }
        for (String flag : new String[] {"HOME_INCOME", "COMPANY_OR_TRUST", "SITE_FEES", "OTHERS_OWN", "SOLD_HOME", "TENANT_LIVES_HERE",
                "ON_CONTRACT", "MARKET_RENT", "INCOME_USED"}) {
            if (!text(accommodation, flag).isEmpty() && !"X".equals(text(accommodation, flag))) {
                return false;
            }
        }
        if ("X".equals(text(accommodation, "OWN_HOME"))) {
            return true;
        }
        String living = text(accommodation, "LIVING");
        if ("TEN".equals(living) || "FRE".equals(living)) {
            String start = text(accommodation, "START_DATE");
            return DATE.matcher(start).matches() && start.compareTo(today) <= 0
                    && ("TEN".equals(living) || !text(accommodation, "FREE_KIND").isEmpty());
        }
        return text(accommodation, "RENT_AMOUNT").matches("\\d+(\\.\\d{1,2})?") && Double.parseDouble(text(accommodation, "RENT_AMOUNT")) > 0
                && FREQUENCIES.contains(text(accommodation, "RENT_FREQUENCY")) && DATE.matcher(text(accommodation, "RENT_START_DATE")).matches();
    }

    /** Stores the living arrangements at the new home: a home owner's land and titles, or a renter's rent. */
    private static void accommodation(JsonObject living, JsonObject accommodation, String start) {
        if (accommodation == null) {
            return;
        }
        boolean owner = "X".equals(text(accommodation, "OWN_HOME"));
        living.add("HOMEOWNERTYPE", code(owner ? "OWN" : "REN", owner ? "Home owner" : "Renter"));
        if (owner) {
            JsonObject home = new JsonObject();
            home.addProperty("LAND_OVER_2HA", text(accommodation, "LAND_OVER_2HA"));
            home.addProperty("MORE_TITLES", text(accommodation, "MORE_TITLES"));
            for (String field : new String[] {"HOME_INCOME", "COMPANY_OR_TRUST", "SITE_FEES", "OTHERS_OWN"}) {
                home.addProperty(field, text(accommodation, field));
            }
            living.add("HOMEOWNERSHIP", home);
            living.add("RENTTYPE", code("", ""));
            living.addProperty("RENTAMOUNT", "");
            living.addProperty("START_DATE", text(accommodation, "START_DATE").isEmpty() ? start : text(accommodation, "START_DATE"));
        } else if ("TEN".equals(text(accommodation, "LIVING")) || "FRE".equals(text(accommodation, "LIVING"))) {
            boolean tenant = "TEN".equals(text(accommodation, "LIVING"));
            living.add("HOMEOWNERTYPE", code(text(accommodation, "LIVING"), tenant ? "Lives with the person who rents the home" : "Rent free"));
            living.add("RENTTYPE", code("", ""));
            living.addProperty("RENTAMOUNT", "");
            living.addProperty("RENTSITUATION", tenant ? "Living with the person who rents the home" : "Rent free");
            for (String field : new String[] {"SOLD_HOME", "TENANT_LIVES_HERE", "ON_CONTRACT", "MARKET_RENT", "INCOME_USED", "FREE_KIND", "FREE_DETAILS", "START_DATE"}) {
                living.addProperty(field, text(accommodation, field));
            }
        } else {
            living.addProperty("SOLD_HOME", text(accommodation, "SOLD_HOME"));
            String type = text(accommodation, "RENT_TYPE");
            boolean board = "BRD".equals(type);
            if (board) {
                living.add("HOMEOWNERTYPE", code("BRD", "Boarder"));
            }
            living.add("RENTTYPE", code(type, board ? "Board and lodging" : "GOV".equals(type) ? "Government housing" : "Private"));
            String lodging = text(accommodation, "LODGING_AMOUNT");
            living.addProperty("LODGINGAMOUNT", lodging);
            String lodgingOften = lodging.isEmpty() ? "" : text(accommodation, "LODGING_FREQUENCY");
            living.add("LODGINGFREQUENCY", code(lodgingOften, "W".equals(lodgingOften) ? "Weekly" : "F".equals(lodgingOften) ? "Fortnightly" : "M".equals(lodgingOften) ? "Monthly" : ""));
            living.addProperty("RENTKIND", text(accommodation, "RENT_KIND"));
            String total = text(accommodation, "TOTAL_AMOUNT");
            living.addProperty("RENTTOTALAMOUNT", total);
            String totalOften = total.isEmpty() ? "" : text(accommodation, "TOTAL_FREQUENCY");
            living.add("RENTTOTALFREQUENCY", code(totalOften, "W".equals(totalOften) ? "Weekly" : "F".equals(totalOften) ? "Fortnightly" : "M".equals(totalOften) ? "Monthly" : ""));
            living.addProperty("RENTAMOUNT", text(accommodation, "RENT_AMOUNT"));
            String often = text(accommodation, "RENT_FREQUENCY");
            living.add("RENTFREQUENCY", code(often, "W".equals(often) ? "Weekly" : "F".equals(often) ? "Fortnightly" : "Monthly"));
            living.addProperty("RENTSITUATION", board ? "Paying board and lodging" : "Renting");
            living.addProperty("START_DATE", text(accommodation, "RENT_START_DATE"));
        }
    }

    /** The known Australian addresses (the data's aacAddressBook) holding every word of the search (?search=...), ignoring case. */
    private static JsonArray search(JsonObject data, String query) throws IOException {
        String text = "";
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("search=")) {
                text = java.net.URLDecoder.decode(pair.substring(7), "UTF-8").trim().toUpperCase(Locale.ROOT);
            }
        }
        JsonArray found = new JsonArray();
        for (JsonElement element : text.isEmpty() ? new JsonArray() : data.getAsJsonArray("aacAddressBook")) {
            JsonObject address = element.getAsJsonObject();
            String whole = (text(address, "LINE1") + " " + text(address, "SUBURB") + " " + text(address, "STATE") + " "
                    + text(address, "POSTCODE")).toUpperCase(Locale.ROOT);
            boolean all = true;
            for (String word : text.split("\\s+")) {
                all &= whole.contains(word);
            }
            if (all) {
                found.add(address);
            }
        }
        return found;
    }

    private static JsonObject code(String code, String literal) {
        JsonObject value = new JsonObject();
        value.addProperty("CODE", code);
        value.addProperty("LITERAL", literal);
        return value;
    }

    private static String text(JsonObject change, String field) {
        return change.has(field) && !change.get(field).isJsonNull() ? change.get(field).getAsString().trim() : "";
    }

    private static JsonObject home(JsonObject customer) {
        JsonArray list = customer.getAsJsonObject("ContactDetails").getAsJsonObject("ADDRESSES").getAsJsonArray("ADDRESSLIST");
        for (JsonElement element : list) {
            JsonObject address = element.getAsJsonObject();
            if ("HOM".equals(address.getAsJsonObject("TYPE").get("CODE").getAsString())) {
                return address;
            }
        }
        throw new IllegalStateException("No home address");
    }
}
