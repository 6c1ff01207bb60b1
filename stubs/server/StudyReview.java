package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in backend's study review (ZCLK_STUDY_REVIEW_SRV, with or without ";v=3"), by CRN from
 * "studyReviewLists": StudyLevelSet(ServiceReason=..) gives the study levels of a service reason
 * (its JSON text in {"d":{"Result":..}}).
 * "studyReview": SummarySet(Crn=..) gives the review due (DueDate, IsStarted, ReviewId, ReviewGUID;
 * no due date once submitted), SummarySet(Crn=..)/HistoricalAssessmentsSet the submitted ones;
 * DetailsSet(ReviewId=..,ReviewGUID=..) the review's studies as JSON text in {"d":{"Result":..}}.
 * A POST to DetailsSet (headers reviewid, reviewguid) stores the review sent; one marked
 * CUSTOMERCOMPLETED ("X") is assessed (details correct: outcome CUR, else MFU with a document to upload),
 * given a receipt (ASSESSMENT_RESULTS, read back through the same DetailsSet) and listed as assessed.
 * InstitutionSet?$filter=AddressStateCode eq '..' lists the institutions of a state and
 * CampusSet?$filter=InstId eq '..' an institution's campuses ("studyReviewLists": "Institutions").
 * ValidateAddressSet(Line1=..,Suburb=..,PostCode=..,StateCode=..,..) checks a home address: found with
 * confidence when a street and suburb are given and the four-digit postcode lies in the state's range.
 */
final class StudyReview {

    static final String SERVICE = "/sap/opu/odata/sap/ZCLK_STUDY_REVIEW_SRV";
    private static final Pattern SUMMARY = Pattern.compile("^/SummarySet\\(Crn='([^']*)'\\)(/HistoricalAssessmentsSet)?$");
    private static final Pattern STUDY_LEVELS = Pattern.compile("^/StudyLevelSet\\(ServiceReason='([^']*)'\\)$");
    private static final Pattern DETAILS = Pattern.compile("^/DetailsSet\\(ReviewId='([^']*)',ReviewGUID='([^']*)'\\)$");
    private static final Pattern ADDRESS = Pattern.compile("^/ValidateAddressSet\\((.*)\\)$");
    private static final Pattern KEY = Pattern.compile("(\\w+)='((?:[^']|'')*)'");
    private static final Pattern FILTER = Pattern.compile("\\$filter=\\w+ eq '([^']*)'");
    private static int receiptCounter = 83000;

    private StudyReview() {
    }

    static void handle(HttpExchange exchange, String path, JsonObject data) throws IOException {
        String call = path.substring(SERVICE.length());
        if (call.startsWith(";v=3")) {
            call = call.substring(4);
        }
        JsonObject reviews = data.getAsJsonObject("studyReview");
        Matcher summary = SUMMARY.matcher(call);
        Matcher details = DETAILS.matcher(call);
        Matcher studyLevels = STUDY_LEVELS.matcher(call);
        Matcher address = ADDRESS.matcher(call);
        if (address.matches()) {
            sendD(exchange, validateAddress(address.group(1)));
        } else if (studyLevels.matches()) {
            // The study levels a customer paid for this service reason can choose from.
            JsonObject levels = data.getAsJsonObject("studyReviewLists").getAsJsonObject("StudyLevels");
            JsonElement list = levels.has(studyLevels.group(1)) ? levels.get(studyLevels.group(1)) : new JsonArray();
            JsonObject d = new JsonObject();
            d.addProperty("Result", list.toString());
            sendD(exchange, d);
        } else if (call.equals("/InstitutionSet") || call.equals("/CampusSet")) {
            Matcher filter = FILTER.matcher(String.valueOf(exchange.getRequestURI().getQuery()));
            String key = filter.find() ? filter.group(1) : "";
            JsonArray results = new JsonArray();
            for (JsonElement e : data.getAsJsonObject("studyReviewLists").getAsJsonArray("Institutions")) {
                JsonObject institution = e.getAsJsonObject();
                if (call.equals("/CampusSet") && institution.get("InstId").getAsString().equals(key)) {
                    results = institution.getAsJsonArray("Campuses");
                } else if (call.equals("/InstitutionSet") && institution.get("AddressStateCode").getAsString().equals(key)) {
                    JsonObject listed = institution.deepCopy();
                    listed.remove("Campuses");
                    results.add(listed);
                }
            }
            JsonObject d = new JsonObject();
            d.add("results", results);
            sendD(exchange, d);
        } else if (summary.matches()) {
            JsonObject customer = reviews.has(summary.group(1)) ? reviews.getAsJsonObject(summary.group(1)) : null;
            if (customer == null) {
                BackendServer.sendError(exchange, 404, "No study review for this customer");
                return;
            }
            JsonObject d = new JsonObject();
            if (summary.group(2) != null) {
                d.add("results", customer.getAsJsonArray("HistoricalAssessments"));
            } else {
                for (String key : new String[]{"DueDate", "IsStarted", "ReviewId", "ReviewGUID"}) {
                    d.add(key, customer.get(key));
                }
            }
            sendD(exchange, d);
        } else if (details.matches() && "GET".equals(exchange.getRequestMethod())) {
            String crn = find(reviews, details.group(1), details.group(2));
            if (crn == null) {
                BackendServer.sendError(exchange, 404, "No such review");
                return;
            }
            sendD(exchange, shell(crn, reviews.getAsJsonObject(crn)));
        } else if (call.equals("/DetailsSet") && "POST".equals(exchange.getRequestMethod())) {
            String crn = find(reviews, exchange.getRequestHeaders().getFirst("reviewid"), exchange.getRequestHeaders().getFirst("reviewguid"));
            if (crn == null) {
                BackendServer.sendError(exchange, 404, "No such review");
                return;
            }
            JsonObject customer = reviews.getAsJsonObject(crn);
            String result = JsonParser.parseString(BackendServer.readBody(exchange)).getAsJsonObject()
                    .getAsJsonObject("d").get("Result").getAsString();
            JsonObject review = JsonParser.parseString(result).getAsJsonObject();
            review.add("SERVICE_REASON_SUMMARY", customer.getAsJsonObject("Review").get("SERVICE_REASON_SUMMARY"));
            customer.add("Review", review);
            customer.addProperty("IsStarted", true);
            if (flag(review, "CUSTOMERCOMPLETED")) {
                assess(crn, customer, review);
            }
            sendD(exchange, shell(crn, customer));
        } else {
            BackendServer.sendError(exchange, 404, "No such study review call: " + call);
        }
    }

    /** The first digits of the postcodes of each state and territory. */
    private static boolean postcodeInState(String postcode, String state) {
        String firsts = state == null ? "" : switch (state) {
            case "NSW" -> "12"; case "ACT" -> "02"; case "VIC" -> "38"; case "QLD" -> "49";
            case "SA" -> "5"; case "WA" -> "6"; case "TAS" -> "7"; case "NT" -> "0";
            default -> "";
        };
        return postcode.matches("\\d{4}") && firsts.indexOf(postcode.charAt(0)) >= 0;
    }

    private static JsonObject validateAddress(String keys) {
        JsonObject in = new JsonObject();
        Matcher key = KEY.matcher(keys);
        while (key.find()) {
            in.addProperty(key.group(1), java.net.URLDecoder.decode(key.group(2), java.nio.charset.StandardCharsets.UTF_8).replace("''", "'"));
        }
        String postcode = in.has("PostCode") ? in.get("PostCode").getAsString() : "";
        String state = in.has("StateCode") ? in.get("StateCode").getAsString() : null;
        boolean found = in.has("Line1") && !in.get("Line1").getAsString().isBlank() && in.has("Suburb")
                && !in.get("Suburb").getAsString().isBlank() && postcodeInState(postcode, state);
        JsonObject stateCode = code(state);
        stateCode.add("LITERAL", in.get("State"));
        JsonObject address = new JsonObject();
        address.add("LINE1", in.get("Line1"));
        address.add("LINE2", in.get("Line2"));
        address.addProperty("SUBURB", in.has("Suburb") ? in.get("Suburb").getAsString().toUpperCase() : "");
        address.addProperty("POSTCODE", postcode);
        address.add("STATE", stateCode);
        JsonObject country = code("AU");
        country.addProperty("LITERAL", "Australia");
        address.add("COUNTRY", country);
        JsonObject boundary = new JsonObject();
        boundary.addProperty("CONFIDENCE_IND", String.valueOf(found));
        JsonObject validation = new JsonObject();
        validation.addProperty("ISVALIDATED", String.valueOf(found));
        JsonObject result = new JsonObject();
        result.add("LS_ADDR", address);
        result.add("LS_BNDRY", boundary);
        result.add("VALIDATIONRESULT", validation);
        JsonObject d = new JsonObject();
        d.addProperty("Result", result.toString());
        return d;
    }

    private static void assess(String crn, JsonObject customer, JsonObject review) {
        boolean correct = flag(review, "DETAILSCORRECT");
        LocalDate today = LocalDate.now();
        JsonObject outcome = new JsonObject();
        outcome.add("OUTCOME_CODE", code(correct ? "CUR" : "MFU"));
        outcome.addProperty("REVIEW_CREATION_DATE", today.toString());
        JsonObject receipt = new JsonObject();
        receipt.addProperty("RECEIPT_ID", String.valueOf(++receiptCounter));
        receipt.addProperty("DATE", today.toString());
        receipt.addProperty("TIME", LocalTime.now().format(DateTimeFormatter.ofPattern("h:mma")).toLowerCase());
        receipt.addProperty("CRN", crn);
        receipt.addProperty("FULL_NAME", customer.get("FullName").getAsString());
        receipt.addProperty("DATE_OF_EFFECT", today.toString());
        JsonObject results = new JsonObject();
        results.add("OUTCOME", outcome);
        results.add("RECEIPT", receipt);
        if (!correct) {
            outcome.add("NEXT_STEPS_CODE", code("DOC"));
            JsonObject documentClass = new JsonObject();
            documentClass.addProperty("LITERAL", "Proof of enrolment");
            JsonObject document = new JsonObject();
            document.add("DOC_CLASS", documentClass);
            JsonObject step = new JsonObject();
            step.add("DOCUMENT", document);
            JsonArray steps = new JsonArray();
            steps.add(step);
            results.add("NEXT_STEPS", steps);
        }
        review.add("ASSESSMENT_RESULTS", results);
        JsonObject assessed = new JsonObject();
        assessed.addProperty("AssessmentDate", today.toString());
        assessed.addProperty("Crn", crn);
        assessed.add("ReviewGUID", customer.get("ReviewGUID"));
        assessed.add("ReviewId", customer.get("ReviewId"));
        assessed.addProperty("Status", "SUBMITTED");
        customer.getAsJsonArray("HistoricalAssessments").add(assessed);
        customer.addProperty("DueDate", "");
    }

    /** The app sends its flags as ABAP does: "X" is yes, "-" no, " " not answered. */
    private static boolean flag(JsonObject review, String name) {
        JsonElement value = review.get(name);
        return value != null && value.isJsonPrimitive()
                && ("X".equals(value.getAsString()) || "true".equals(value.getAsString()));
    }

    private static JsonObject code(String code) {
        JsonObject o = new JsonObject();
        o.addProperty("CODE", code);
        return o;
    }

    private static String find(JsonObject reviews, String reviewId, String reviewGuid) {
        for (String crn : reviews.keySet()) {
            JsonObject customer = reviews.getAsJsonObject(crn);
            if (customer.get("ReviewId").getAsString().equals(reviewId) && customer.get("ReviewGUID").getAsString().equals(reviewGuid)) {
                return crn;
            }
        }
        return null;
    }

    private static JsonObject shell(String crn, JsonObject customer) {
        JsonObject d = new JsonObject();
        d.addProperty("Crn", crn);
        d.add("ReviewId", customer.get("ReviewId"));
        d.add("ReviewGUID", customer.get("ReviewGUID"));
        d.addProperty("Result", customer.getAsJsonObject("Review").toString());
        return d;
    }

    private static void sendD(HttpExchange exchange, JsonElement d) throws IOException {
        JsonObject envelope = new JsonObject();
        envelope.add("d", d);
        BackendServer.sendJson(exchange, 200, envelope.toString());
    }
}
