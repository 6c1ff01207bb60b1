package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in backend's address, accommodation and contact details service (ZGEN_AAC_SRV), on the
 * customer's profile data (its ContactDetails section, the one the profile reads):
 * DetailsSet(GSK='...') gives the customer's addresses, accommodation, phones and e-mail;
 * SubmitSet(GSK='...') takes the changes ({"CHANGES":[{"TYPE":"EMAIL"|"MOB"|"HOME"|"WORK"|"OTH"|"FAX"|"ISP"|"EMR"|"SILENT"|"IN_YOUR_NAME"|"HOME_PARTNER","VALUE":...}],
 * {"TYPE":"ADDRESS","ADDRESS_TYPE":...,"LINE1",...,"COUNTRY","COUNTRY_NAME","START_DATE"[,"PARTNER_MOVING","MOVING_REASON","CARE_NOT_MOVING" (who the customer cares for stays)][,"MAILING":"HOM"|"POS"]
 * [,"AWAY_FROM_HOME","DIFFERENT_PROVIDER","FAMILY_HOME","END_DATE" (a temporary address)]} or {"TYPE":"ADDRESS_REMOVE","ADDRESS_TYPE":...,
 * "END_DATE":...} or {"TYPE":"ADDRESS_EXTEND","ADDRESS_TYPE":...,"END_DATE":...,"DIFFERENT_PROVIDER","FAMILY_HOME"} or {"TYPE":"ACCOMMODATION","ARRANGEMENT":"OWN"|"HML"|"RNT"|"BRD"|"FRE",
 * "SITUATION":...,"HOMELESSNESS":"NOW"|"RISK" (homeless),"START_DATE":...[,"LAND_OVER_2HA","MORE_TITLES","SITE_FEES","COMPANY","INCOME","CO_OWNED","PURCHASE_DATE"][,"AMOUNT","FREQUENCY":"W"|"F"|"M","LODGING_AMOUNT","LODGING_FREQUENCY",
 * "TOTAL_AMOUNT","TOTAL_FREQUENCY","RENT_TYPE":"PRV"|"GOV"|"RET"|"" (kept),"RENT_KIND" (the kind of private accommodation, government housing or retirement facility)][,"PRIMARY_TENANT","ON_CONTRACT","MARKET_RENT","INCOME_USED","PAYING_FOR"][,"FREE_KIND"][,"ADDRESS_TYPE","SAME_BLOCK","AWAY_REASON","LIVE_WITH"][,"FORMER_SOLD","LEFT_DATE"][,"SITE_FEES","PURCHASE_DATE" (a caravan)]} or {"TYPE":"PHONE_REMOVE","PHONE_TYPE","END_DATE"[,"PARTNER_ENDING"]} (the phone dropped) or, one per person, {"TYPE":"SHARER","FIRST_NAME","SURNAME","GENDER":...,"COUPLE":"X"|"","MOVED_IN":...[,"SHARED_PARENTING","LIVED_ELSEWHERE","IN_RELATIONSHIP","OTHER_RELATIONSHIP","SAFETY","JOINT_FINANCES" for a couple | ,"RELATIONSHIP" otherwise],"AGE"}), checks them, stores them in that
 * section and answers with a receipt (with the next steps it leaves: TASKS, CARER_TASK); AddressSearchSet(GSK='...')?search=... gives the known addresses that match the
 * typed words. Everything is kept in memory.
 */
final class AddressAccommodationContact {

    static final String SERVICE = "/sap/opu/odata/sap/ZGEN_AAC_SRV/";
    private static final Pattern CALL = Pattern.compile("^" + Pattern.quote(SERVICE) + "(DetailsSet|SubmitSet|AddressSearchSet)\\(GSK='([^']*)'\\)$");
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final Pattern MOBILE = Pattern.compile("^04\\d{8}$");
    private static final Pattern LANDLINE = Pattern.compile("^0[2378]\\d{8}$");
    private static final Pattern POSTCODE = Pattern.compile("^\\d{4}$");
    private static final Pattern COUNTRY = Pattern.compile("^[A-Z]{2}$");
    private static final Pattern DATE = Pattern.compile("^\\d{4}-\\d{2}-\\d{2}$");
    private static final Pattern AMOUNT = Pattern.compile("^\\d+\\.\\d{2}$");
    private static final java.util.Map<String, String> FREQUENCIES = java.util.Map.of("W", "Weekly", "F", "Fortnightly", "M", "Monthly");
    private static final java.util.Map<String, String> RENT_TYPES = java.util.Map.of("PRV", "Private", "GOV", "Government housing",
            "RET", "Retirement facility");
    private static final java.util.List<String> STATES = java.util.Arrays.asList("ACT", "NSW", "NT", "QLD", "SA", "TAS", "VIC", "WA");

    private final JsonObject data;

    AddressAccommodationContact(JsonObject data) {
        this.data = data;
    }

    void handle(HttpExchange exchange, String path) throws IOException {
        Matcher m = CALL.matcher(path);
        JsonObject customers = data.getAsJsonObject("customers");
        String gsk = m.matches() ? m.group(2) : null;
        if (gsk == null || !customers.has(gsk)) {
            BackendServer.sendError(exchange, 404, "No such resource: " + path);
            return;
        }
        JsonObject customer = customers.getAsJsonObject(gsk);
        JsonObject details = customer.getAsJsonObject("ContactDetails");
        if ("DetailsSet".equals(m.group(1)) && "GET".equals(exchange.getRequestMethod())) {
            BackendServer.sendJson(exchange, 200, details.toString());
        } else if ("SubmitSet".equals(m.group(1)) && "POST".equals(exchange.getRequestMethod())) {
            submit(exchange, customer, details);
        } else if ("AddressSearchSet".equals(m.group(1)) && "GET".equals(exchange.getRequestMethod())) {
            search(exchange);
        } else {
            BackendServer.sendError(exchange, 405, "Method not allowed: " + exchange.getRequestMethod());
        }
    }

    /**
     * The known Australian addresses (the data file's aacAddressBook) whose street, suburb, state and postcode hold
     * every word of the search (?search=...), ignoring case; none for an empty search.
     */
    private void search(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String text = "";
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("search=")) {
                text = java.net.URLDecoder.decode(pair.substring(7), "UTF-8").trim().toUpperCase(java.util.Locale.ROOT);
            }
        }
        JsonArray found = new JsonArray();
        for (JsonElement element : text.isEmpty() ? new JsonArray() : data.getAsJsonArray("aacAddressBook")) {
            JsonObject address = element.getAsJsonObject();
            String whole = (address.get("LINE1").getAsString() + " " + address.get("SUBURB").getAsString() + " "
                    + address.get("STATE").getAsString() + " " + address.get("POSTCODE").getAsString()).toUpperCase(java.util.Locale.ROOT);
            boolean all = true;
            for (String word : text.split("\\s+")) {
                all &= whole.contains(word);
            }
            if (all) {
                found.add(address);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("ADDRESSES", found);
        BackendServer.sendJson(exchange, 200, answer.toString());
    }

    private void submit(HttpExchange exchange, JsonObject customer, JsonObject details) throws IOException {
        JsonArray changes = JsonParser.parseString(BackendServer.readBody(exchange)).getAsJsonObject().getAsJsonArray("CHANGES");
        if (changes == null || changes.size() == 0) {
            BackendServer.sendError(exchange, 400, "No changes to submit");
            return;
        }
        String today = customer.getAsJsonObject("CustomerContext").get("SYSTEM_DATE").getAsString();
        for (JsonElement element : changes) {
            JsonObject change = element.getAsJsonObject();
            String type = change.get("TYPE").getAsString();
            boolean valid = "ADDRESS".equals(type) ? validAddress(details, change, today)
                    : "ADDRESS_REMOVE".equals(type) ? validRemoval(details, change, today)
                    : "ADDRESS_EXTEND".equals(type) ? validExtension(details, change)
                    : "SHARER".equals(type) ? validSharer(change, today)
                    : "PHONE_REMOVE".equals(type) ? validPhoneRemoval(details, change, today)
                    : "ACCOMMODATION".equals(type) ? validAccommodation(details, change, today) && validOtherHome(details, change, today) : validContact(type, change.get("VALUE").getAsString());
            if (!valid) {
                BackendServer.sendError(exchange, 400, "Invalid " + type + ": " + change);
                return;
            }
        }
        for (JsonElement element : changes) {
            JsonObject change = element.getAsJsonObject();
            String type = change.get("TYPE").getAsString();
            if ("ADDRESS".equals(type)) {
                JsonObject address = address(details, change.get("ADDRESS_TYPE").getAsString());
                for (String field : new String[] {"LINE1", "LINE2", "SUBURB", "POSTCODE", "START_DATE"}) {
                    address.addProperty(field, change.get(field).getAsString());
                }
                address.getAsJsonObject("STATE").addProperty("CODE", change.get("STATE").getAsString());
                address.getAsJsonObject("STATE").addProperty("LITERAL", change.get("STATE").getAsString());
                address.getAsJsonObject("COUNTRY").addProperty("CODE", change.get("COUNTRY").getAsString());
                address.getAsJsonObject("COUNTRY").addProperty("LITERAL", change.get("COUNTRY_NAME").getAsString());
                if (change.has("MOVING_REASON")) {
                    address.addProperty("MOVING_REASON", change.get("MOVING_REASON").getAsString());
                }
                for (String field : new String[] {"AWAY_FROM_HOME", "DIFFERENT_PROVIDER", "FAMILY_HOME", "CARE_NOT_MOVING", "END_DATE"}) {
                    if (change.has(field)) {
                        address.addProperty(field, change.get(field).getAsString());
                    }
                }
                // Letters go to the new residential address: the postal address is no longer used.
                if (change.has("MAILING") && "HOM".equals(change.get("MAILING").getAsString())) {
                    details.getAsJsonObject("ADDRESSES").getAsJsonArray("ADDRESSLIST").remove(address(details, "POS"));
                }
                if (change.has("PARTNER_MOVING")) {
                    details.getAsJsonObject("LIVINGARRANGEMENTS").addProperty("PARTNERSAMEADDRESS", change.get("PARTNER_MOVING").getAsString());
                }
            } else if ("ADDRESS_REMOVE".equals(type)) {
                details.getAsJsonObject("ADDRESSES").getAsJsonArray("ADDRESSLIST").remove(address(details, change.get("ADDRESS_TYPE").getAsString()));
            } else if ("ADDRESS_EXTEND".equals(type)) {
                JsonObject address = address(details, change.get("ADDRESS_TYPE").getAsString());
                address.addProperty("END_DATE", change.get("END_DATE").getAsString());
                address.addProperty("DIFFERENT_PROVIDER", change.get("DIFFERENT_PROVIDER").getAsString());
                address.addProperty("FAMILY_HOME", change.get("FAMILY_HOME").getAsString());
            } else if ("SHARER".equals(type)) {
                JsonObject living = details.getAsJsonObject("LIVINGARRANGEMENTS");
                if (!living.has("SHARERS")) {
                    living.add("SHARERS", new JsonArray());
                }
                JsonObject sharer = change.deepCopy();
                sharer.remove("TYPE");
                living.getAsJsonArray("SHARERS").add(sharer);
            } else if ("ACCOMMODATION".equals(type)) {
                accommodation(details.getAsJsonObject("LIVINGARRANGEMENTS"), change);
                otherHome(details, change);
            } else if ("EMAIL".equals(type)) {
                details.getAsJsonObject("EMAIL").addProperty("ADDRESS", change.get("VALUE").getAsString());
            } else if ("PHONE_REMOVE".equals(type)) {
                details.getAsJsonObject("TELEPHONES").getAsJsonArray("TELEPHONELIST").remove(phone(details, change.get("PHONE_TYPE").getAsString()));
            } else if ("SILENT".equals(type) || "IN_YOUR_NAME".equals(type)) {
                phone(details, "MOB").addProperty(type, change.get("VALUE").getAsString());
            } else if ("HOME_PARTNER".equals(type)) {
                phone(details, "HOME").addProperty("PARTNER_SAME", change.get("VALUE").getAsString());
            } else if ("ISP".equals(type)) {
                details.getAsJsonObject("EMAIL").addProperty("ISP", change.get("VALUE").getAsString());
            } else if ("EMR".equals(type)) {
                details.getAsJsonObject("EMAIL").addProperty("RECEIVINGEMR", change.get("VALUE").getAsString());
            } else {
                phone(details, type).addProperty("NUMBER", change.get("VALUE").getAsString());
            }
        }
        JsonArray receipts = customer.has("AacReceipts") ? customer.getAsJsonArray("AacReceipts") : new JsonArray();
        customer.add("AacReceipts", receipts);
        JsonObject receipt = new JsonObject();
        receipt.addProperty("RECEIPT_NUMBER", "AAC-" + (1001 + receipts.size()));
        receipt.addProperty("SUBMITTED_DATE", today);
        receipt.add("CHANGES", changes);
        homeNextSteps(receipt, changes);
        receipts.add(receipt);
        BackendServer.sendJson(exchange, 200, receipt.toString());
    }

    /**
     * The next steps a submission leaves: a job given as the reason for moving, with a letter from the employer,
     * asks for that letter (TASKS); someone cared for who is not moving asks to update the care (CARER_TASK).
     */
    private static void homeNextSteps(JsonObject receipt, JsonArray changes) {
        JsonArray tasks = new JsonArray();
        for (JsonElement element : changes) {
            JsonObject change = element.getAsJsonObject();
            if (change.has("MOVING_REASON") && change.get("MOVING_REASON").getAsString().startsWith("A job")
                    && change.get("MOVING_REASON").getAsString().endsWith(", with evidence")) {
                JsonObject task = new JsonObject();
                task.addProperty("TITLE", "Give us a letter from your employer");
                task.addProperty("DESCRIPTION", "Upload the letter about the job you are moving for.");
                tasks.add(task);
            }
            if (change.has("CARE_NOT_MOVING") && !change.get("CARE_NOT_MOVING").getAsString().isEmpty()) {
                receipt.addProperty("CARER_TASK", change.get("CARE_NOT_MOVING").getAsString());
            }
        }
        receipt.add("TASKS", tasks);
    }

    private static boolean validContact(String type, String value) {
        return ("EMAIL".equals(type) && EMAIL.matcher(value).matches()) || ("MOB".equals(type) && MOBILE.matcher(value).matches())
                || (("HOME".equals(type) || "WORK".equals(type)) && LANDLINE.matcher(value).matches())
                || ("OTH".equals(type) && (LANDLINE.matcher(value).matches() || MOBILE.matcher(value).matches()))
                || ("FAX".equals(type) && LANDLINE.matcher(value).matches()) || ("ISP".equals(type) && value.trim().length() > 0 && value.length() <= 40)
                || (("EMR".equals(type) || "SILENT".equals(type) || "IN_YOUR_NAME".equals(type) || "HOME_PARTNER".equals(type)) && (value.equals("X") || value.isEmpty()));
    }

    /**
     * An address: street and suburb given; in Australia a state and a 4 digit postcode, overseas a country;
     * a start date after the current one's and not after today.
     */
    private static boolean validAddress(JsonObject details, JsonObject change, String today) {
        JsonObject current = address(details, change.get("ADDRESS_TYPE").getAsString());
        String start = change.get("START_DATE").getAsString();
        String country = change.get("COUNTRY").getAsString();
        boolean place = "AU".equals(country)
                ? STATES.contains(change.get("STATE").getAsString()) && POSTCODE.matcher(change.get("POSTCODE").getAsString()).matches()
                : COUNTRY.matcher(country).matches() && !change.get("COUNTRY_NAME").getAsString().isEmpty();
        String partner = change.has("PARTNER_MOVING") ? change.get("PARTNER_MOVING").getAsString() : "";
        // Where letters go is told when a postal address is held (the residential or the postal one); a temporary
        // address tells whether the customer is away from home, with another education provider and the same family home.
        String mailing = change.has("MAILING") ? change.get("MAILING").getAsString() : "";
        boolean mailed = "HOM".equals(change.get("ADDRESS_TYPE").getAsString()) && address(details, "POS") != null
                ? mailing.equals("HOM") || mailing.equals("POS") : mailing.isEmpty();
        // (those two only when away from home), and until when: after it starts.
        boolean away = current == null || current.get("END_DATE").getAsString().isEmpty()
                || (change.has("AWAY_FROM_HOME") && change.get("AWAY_FROM_HOME").getAsString().matches("X?")
                    && (change.get("AWAY_FROM_HOME").getAsString().isEmpty() || (change.has("DIFFERENT_PROVIDER") && change.has("FAMILY_HOME")
                        && (change.get("DIFFERENT_PROVIDER").getAsString() + change.get("FAMILY_HOME").getAsString()).matches("X*")))
                    && change.has("END_DATE") && DATE.matcher(change.get("END_DATE").getAsString()).matches()
                    && change.get("END_DATE").getAsString().compareTo(start) > 0);
        // A residential address in an area with fewer jobs (the backend's postcodes) is moved to for a reason the customer gives.
        boolean reasoned = !"HOM".equals(change.get("ADDRESS_TYPE").getAsString()) || !details.has("LOWER_EMPLOYMENT_POSTCODES")
                || !details.getAsJsonArray("LOWER_EMPLOYMENT_POSTCODES").contains(change.get("POSTCODE"))
                || (change.has("MOVING_REASON") && !change.get("MOVING_REASON").getAsString().isEmpty());
        return current != null && mailed && away && reasoned && !change.get("LINE1").getAsString().isEmpty() && !change.get("SUBURB").getAsString().isEmpty()
                && (partner.equals("X") || partner.isEmpty()) && place && DATE.matcher(start).matches() && start.compareTo(today) <= 0 && start.compareTo(current.get("START_DATE").getAsString()) > 0;
    }

    /** A phone the customer has, removed from a date not after today (whether the partner stopped using it: yes, no or not asked). */
    private static boolean validPhoneRemoval(JsonObject details, JsonObject change, String today) {
        String type = change.get("PHONE_TYPE").getAsString();
        boolean held = false;
        for (JsonElement phone : details.getAsJsonObject("TELEPHONES").getAsJsonArray("TELEPHONELIST")) {
            held |= type.equals(phone.getAsJsonObject().getAsJsonObject("TYPE").get("CODE").getAsString());
        }
        String end = change.get("END_DATE").getAsString();
        return held && DATE.matcher(end).matches() && end.compareTo(today) <= 0
                && (!change.has("PARTNER_ENDING") || change.get("PARTNER_ENDING").getAsString().matches("X?"));
    }

    /** An address other than the residential one, removed from a date after it began and not after today. */
    private static boolean validRemoval(JsonObject details, JsonObject change, String today) {
        JsonObject current = address(details, change.get("ADDRESS_TYPE").getAsString());
        String end = change.get("END_DATE").getAsString();
        return current != null && !"HOM".equals(change.get("ADDRESS_TYPE").getAsString()) && DATE.matcher(end).matches()
                && end.compareTo(today) <= 0 && end.compareTo(current.get("START_DATE").getAsString()) > 0;
    }

    /**
     * A temporary address (one with an end date) extended to a later end date, saying whether the customer studies
     * with a different education provider and whether the family home is unchanged.
     */
    private static boolean validExtension(JsonObject details, JsonObject change) {
        JsonObject current = address(details, change.get("ADDRESS_TYPE").getAsString());
        String end = change.get("END_DATE").getAsString();
        return current != null && change.has("DIFFERENT_PROVIDER") && change.has("FAMILY_HOME")
                && change.get("DIFFERENT_PROVIDER").getAsString().matches("X?") && change.get("FAMILY_HOME").getAsString().matches("X?") && !current.get("END_DATE").getAsString().isEmpty() && DATE.matcher(end).matches()
                && end.compareTo(current.get("END_DATE").getAsString()) > 0;
    }

    /**
     * Someone sharing the home: a name, a gender, whether they are considered a couple (else how they are related), moved in on a
     * date not after today.
     */
    private static boolean validSharer(JsonObject change, String today) {
        String couple = change.get("COUPLE").getAsString();
        String movedIn = change.get("MOVED_IN").getAsString();
        for (String answer : new String[] {"SHARED_PARENTING", "LIVED_ELSEWHERE", "IN_RELATIONSHIP", "OTHER_RELATIONSHIP", "SAFETY", "JOINT_FINANCES"}) {
            if (change.has(answer) && (!couple.equals("X") || !change.get(answer).getAsString().matches("X?"))) {
                return false;
            }
        }
        boolean related = change.has("RELATIONSHIP") && !change.get("RELATIONSHIP").getAsString().isEmpty();
        return !change.get("GENDER").getAsString().isEmpty() && (couple.equals("X") ? !related : couple.isEmpty() && related)
                && change.has("FIRST_NAME") && !change.get("FIRST_NAME").getAsString().isEmpty()
                && change.has("SURNAME") && !change.get("SURNAME").getAsString().isEmpty()
                && change.has("AGE") && change.get("AGE").getAsString().matches("\\d{1,3}")
                && DATE.matcher(movedIn).matches() && movedIn.compareTo(today) <= 0;
    }

    /**
     * Owning a home, being homeless with where the customer stays, or renting or paying board and lodging an amount
     * above nothing that often (lodging only, when told, not more than board and lodging; a renter's part, when the home's
     * total rent is told, not more than the total; a renter's kind of government housing or retirement facility told with
     * it); from a date not after
     * today nor before the residential address began.
     */
    private static boolean validAccommodation(JsonObject details, JsonObject change, String today) {
        String arrangement = change.get("ARRANGEMENT").getAsString();
        String start = change.get("START_DATE").getAsString();
        boolean paying = ("RNT".equals(arrangement) || "BRD".equals(arrangement)) && validAmount(change, "AMOUNT", "FREQUENCY");
        if (paying && change.has("LODGING_AMOUNT") && !change.get("LODGING_AMOUNT").getAsString().isEmpty()) {
            paying = "BRD".equals(arrangement) && validAmount(change, "LODGING_AMOUNT", "LODGING_FREQUENCY")
                    && weekly(change, "LODGING_AMOUNT", "LODGING_FREQUENCY") <= weekly(change, "AMOUNT", "FREQUENCY");
        }
        if (paying && change.has("TOTAL_AMOUNT") && !change.get("TOTAL_AMOUNT").getAsString().isEmpty()) {
            paying = "RNT".equals(arrangement) && validAmount(change, "TOTAL_AMOUNT", "TOTAL_FREQUENCY")
                    && weekly(change, "AMOUNT", "FREQUENCY") <= weekly(change, "TOTAL_AMOUNT", "TOTAL_FREQUENCY");
        }
        if (paying && change.has("RENT_TYPE") && !change.get("RENT_TYPE").getAsString().isEmpty()) {
            String kind = change.get("RENT_KIND").getAsString();
            paying = "RNT".equals(arrangement) && RENT_TYPES.containsKey(change.get("RENT_TYPE").getAsString())
                    && !kind.isEmpty();
        }
        boolean owner = "OWN".equals(arrangement) && change.has("LAND_OVER_2HA") && change.has("MORE_TITLES") && change.has("SITE_FEES")
                && change.has("COMPANY") && change.has("INCOME") && change.has("CO_OWNED") && (change.get("LAND_OVER_2HA").getAsString()
                + change.get("MORE_TITLES").getAsString() + change.get("SITE_FEES").getAsString() + change.get("COMPANY").getAsString()
                + change.get("INCOME").getAsString() + change.get("CO_OWNED").getAsString()).matches("X*")
                && change.has("PURCHASE_DATE") && DATE.matcher(change.get("PURCHASE_DATE").getAsString()).matches()
                && change.get("PURCHASE_DATE").getAsString().compareTo(today) <= 0;
        boolean free = "FRE".equals(arrangement) && change.has("FREE_KIND") && !change.get("FREE_KIND").getAsString().isEmpty();
        return (paying || owner || free || ("HML".equals(arrangement) && !change.get("SITUATION").getAsString().isEmpty()
                    && change.has("HOMELESSNESS") && change.get("HOMELESSNESS").getAsString().matches("NOW|RISK")))
                && DATE.matcher(start).matches() && start.compareTo(today) <= 0
                && start.compareTo(address(details, "HOM").get("START_DATE").getAsString()) >= 0;
    }

    /**
     * What goes with an accommodation change: the address it is for (the residential one, or a temporary one the customer
     * lives at away from home: on the parents' block, else why not at home and who with); a home owner moving out of the
     * home says whether it is sold, else from when it was left (not after today); a caravan owner paying site fees gives
     * the date it was bought (not after today).
     */
    private static boolean validOtherHome(JsonObject details, JsonObject change, String today) {
        String type = text(change, "ADDRESS_TYPE");
        JsonObject address = type.isEmpty() ? null : address(details, type);
        boolean place = type.isEmpty() || "HOM".equals(type) || (address != null && !address.get("END_DATE").getAsString().isEmpty()
                && text(change, "SAME_BLOCK").matches("X?") && change.has("SAME_BLOCK")
                && ("X".equals(text(change, "SAME_BLOCK")) || (!text(change, "AWAY_REASON").isEmpty() && !text(change, "LIVE_WITH").isEmpty())));
        boolean owned = "OWN".equals(details.getAsJsonObject("LIVINGARRANGEMENTS").getAsJsonObject("HOMEOWNERTYPE").get("CODE").getAsString());
        boolean former = !owned || "OWN".equals(text(change, "ARRANGEMENT")) || "X".equals(text(change, "FORMER_SOLD"))
                || (change.has("FORMER_SOLD") && pastDate(text(change, "LEFT_DATE"), today));
        boolean caravan = !"X".equals(text(change, "SITE_FEES")) || !"RNT".equals(text(change, "ARRANGEMENT"))
                || pastDate(text(change, "PURCHASE_DATE"), today);
        return place && former && caravan;
    }

    private static String text(JsonObject change, String field) {
        return change.has(field) && !change.get(field).isJsonNull() ? change.get(field).getAsString() : "";
    }

    private static boolean pastDate(String date, String today) {
        return DATE.matcher(date).matches() && date.compareTo(today) <= 0;
    }

    /** Stores what goes with an accommodation change: with the address it is for, the former home, the caravan's site. */
    private static void otherHome(JsonObject details, JsonObject change) {
        JsonObject living = details.getAsJsonObject("LIVINGARRANGEMENTS");
        String type = text(change, "ADDRESS_TYPE");
        living.addProperty("ADDRESS_TYPE", type.isEmpty() ? "HOM" : type);
        if (!type.isEmpty() && !"HOM".equals(type)) {
            JsonObject address = address(details, type);
            for (String field : new String[] {"SAME_BLOCK", "AWAY_REASON", "LIVE_WITH"}) {
                address.addProperty(field, text(change, field));
            }
        }
        if (change.has("FORMER_SOLD")) {
            JsonObject former = new JsonObject();
            former.addProperty("SOLD", text(change, "FORMER_SOLD"));
            former.addProperty("LEFT_DATE", text(change, "LEFT_DATE"));
            living.add("FORMERHOME", former);
        }
        if ("RNT".equals(text(change, "ARRANGEMENT")) && change.has("SITE_FEES")) {
            living.addProperty("SITEFEES", text(change, "SITE_FEES"));
            living.addProperty("PURCHASEDATE", text(change, "PURCHASE_DATE"));
        }
    }

    private static boolean validAmount(JsonObject change, String amount, String frequency) {
        return change.has(amount) && AMOUNT.matcher(change.get(amount).getAsString()).matches()
                && Double.parseDouble(change.get(amount).getAsString()) > 0 && FREQUENCIES.containsKey(change.get(frequency).getAsString());
    }

    private static double weekly(JsonObject change, String amount, String frequency) {
        String often = change.get(frequency).getAsString();
        return Double.parseDouble(change.get(amount).getAsString()) / ("W".equals(often) ? 1 : "F".equals(often) ? 2 : 52.0 / 12);
    }

    /**
     * Stores an accommodation change: a home owner pays no rent; a homeless customer is in emergency accommodation;
     * a renter or boarder pays the amount that often.
     */
    private static void accommodation(JsonObject living, JsonObject change) {
        String arrangement = change.get("ARRANGEMENT").getAsString();
        if ("RNT".equals(arrangement) || "BRD".equals(arrangement)) {
            boolean renter = "RNT".equals(arrangement);
            living.add("HOMEOWNERTYPE", renter ? code("REN", "Renter") : code("BRD", "Boarder"));
            String rented = change.has("RENT_TYPE") ? change.get("RENT_TYPE").getAsString() : "";
            // A new rent amount alone keeps what a renter rents.
            if (!renter || !rented.isEmpty()) {
                living.add("RENTTYPE", renter ? code(rented, RENT_TYPES.get(rented)) : code("BRD", "Board and lodging"));
                living.addProperty("RENTKIND", renter ? change.get("RENT_KIND").getAsString() : "");
            }
            living.addProperty("RENTAMOUNT", change.get("AMOUNT").getAsString());
            living.add("RENTFREQUENCY", code(change.get("FREQUENCY").getAsString(), FREQUENCIES.get(change.get("FREQUENCY").getAsString())));
            String lodging = change.has("LODGING_AMOUNT") ? change.get("LODGING_AMOUNT").getAsString() : "";
            living.addProperty("LODGINGAMOUNT", lodging);
            living.add("LODGINGFREQUENCY", lodging.isEmpty() ? code("", "")
                    : code(change.get("LODGING_FREQUENCY").getAsString(), FREQUENCIES.get(change.get("LODGING_FREQUENCY").getAsString())));
            String total = change.has("TOTAL_AMOUNT") ? change.get("TOTAL_AMOUNT").getAsString() : "";
            living.addProperty("RENTTOTALAMOUNT", total);
            living.add("RENTTOTALFREQUENCY", total.isEmpty() ? code("", "")
                    : code(change.get("TOTAL_FREQUENCY").getAsString(), FREQUENCIES.get(change.get("TOTAL_FREQUENCY").getAsString())));
            living.addProperty("RENTSITUATION", renter ? "Renting" : "Paying board and lodging");
            // Living with the person who rents the home: whether they live there and the customer's name is on the contract.
            living.addProperty("PRIMARYTENANT", change.has("PRIMARY_TENANT") ? change.get("PRIMARY_TENANT").getAsString() : "");
            living.addProperty("NAMEONCONTRACT", change.has("ON_CONTRACT") ? change.get("ON_CONTRACT").getAsString() : "");
            living.addProperty("PAYINGFOR", change.has("PAYING_FOR") ? change.get("PAYING_FOR").getAsString() : "");
            // Whether that person pays market rent and, if not, whether the customer's income worked it out.
            living.addProperty("MARKETRENT", change.has("MARKET_RENT") ? change.get("MARKET_RENT").getAsString() : "");
            living.addProperty("INCOMEUSED", change.has("INCOME_USED") ? change.get("INCOME_USED").getAsString() : "");
            living.addProperty("START_DATE", change.get("START_DATE").getAsString());
            return;
        }
        boolean owner = "OWN".equals(arrangement);
        if (owner) {
            JsonObject home = new JsonObject();
            for (String field : new String[] {"LAND_OVER_2HA", "MORE_TITLES", "SITE_FEES", "COMPANY", "INCOME", "CO_OWNED", "PURCHASE_DATE"}) {
                home.addProperty(field, change.get(field).getAsString());
            }
            living.add("HOMEOWNERSHIP", home);
        }
        boolean free = "FRE".equals(arrangement);
        if (!owner) {
            living.add("ACCOMODATIONTYPE", free ? code("FRE", "Rent free") : code("EMG", "Emergency accommodation"));
        }
        living.add("HOMEOWNERTYPE", owner ? code("OWN", "Home owner") : free ? code("FRE", "Rent free") : code("HML", "Homeless"));
        living.add("RENTTYPE", code("", ""));
        living.addProperty("RENTAMOUNT", "");
        living.addProperty("RENTSITUATION", free ? change.get("FREE_KIND").getAsString() : change.get("SITUATION").getAsString());
        if ("HML".equals(arrangement)) {
            living.addProperty("HOMELESSNESS", change.get("HOMELESSNESS").getAsString());
        }
        living.addProperty("START_DATE", change.get("START_DATE").getAsString());
    }

    private static JsonObject code(String code, String literal) {
        JsonObject value = new JsonObject();
        value.addProperty("CODE", code);
        value.addProperty("LITERAL", literal);
        return value;
    }

    /** The customer's address of a type (HOM, POS), or null. */
    private static JsonObject address(JsonObject details, String type) {
        for (JsonElement address : details.getAsJsonObject("ADDRESSES").getAsJsonArray("ADDRESSLIST")) {
            if (type.equals(address.getAsJsonObject().getAsJsonObject("TYPE").get("CODE").getAsString())) {
                return address.getAsJsonObject();
            }
        }
        return null;
    }

    /** The customer's phone entry of a type (MOB, HOME, WORK, OTH), added when there is none. */
    private static JsonObject phone(JsonObject details, String type) {
        JsonArray phones = details.getAsJsonObject("TELEPHONES").getAsJsonArray("TELEPHONELIST");
        for (JsonElement phone : phones) {
            if (type.equals(phone.getAsJsonObject().getAsJsonObject("TYPE").get("CODE").getAsString())) {
                return phone.getAsJsonObject();
            }
        }
        JsonObject phone = JsonParser.parseString("{\"TYPE\":{\"CODE\":\"" + type + "\",\"LITERAL\":\""
                + ("MOB".equals(type) ? "Mobile" : "HOME".equals(type) ? "Home" : "WORK".equals(type) ? "Work" : "FAX".equals(type) ? "Fax" : "Other") + "\"}}").getAsJsonObject();
        phones.add(phone);
        return phone;
    }
}
