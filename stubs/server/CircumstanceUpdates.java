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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in backend's circumstance updates of study, caring and partner permission, kept in the
 * data's "circumstances" block by GSK (changes stay in memory):
 * ZGEN_PPE_SRV PermissionSet(GSK='..') reads whether the customer's partner may enquire (the
 * partner's name, the permission, a safety concern that stops online changes); a POST to
 * PermissionSet ({"GSK","Permitted"}) changes it, and the profile's PARTNERCANENQUIRE with it, and
 * gives a receipt.
 * ZGEN_UCD_SRV CareeSet(GSK='..') lists the people the customer cares for (CareeId, Name, DueDate,
 * Status); a POST to UpdateSet ({"GSK","CareeId", the answers}) stores the update on that person
 * (Status UPDATED, LastUpdate) and gives a receipt.
 * ZGEN_STUDY_SRV CourseSet(GSK='..') lists the customer's courses; InstitutionSet?search= finds
 * institutions by name, CourseNameSet(Institution='code')?search= an institution's courses by name,
 * CampusSet(Institution='code') its campuses (the block's "Institutions"); ProfileSet(GSK='..')
 * gives the customer's payment and home address on record (StudyProfile), LocationSet(Postcode='..')
 * a postcode's map position (the block's "Postcodes"); a POST to SubmitSet ({"GSK", the new course})
 * adds the course to the customer's courses and gives a receipt; a POST to RemoveSet ({"GSK",
 * "CourseCode", "Reason"}) takes that course off them (kept with its reason under RemovedCourses)
 * and gives a receipt; a POST to EditSet ({"GSK", "CourseCode", "EndDate"}) changes that course's
 * end date and gives a receipt.
 */
final class CircumstanceUpdates {

    private static final String ODATA = "/sap/opu/odata/sap/";
    private static final String PPE = ODATA + "ZGEN_PPE_SRV/";
    private static final String UCD = ODATA + "ZGEN_UCD_SRV/";
    private static final String STUDY = ODATA + "ZGEN_STUDY_SRV/";
    private static final Pattern INSTITUTION_KEY = Pattern.compile("Institution='([^']*)'");
    private static final Pattern POSTCODE_KEY = Pattern.compile("Postcode='([^']*)'");
    private static final Pattern GSK_KEY = Pattern.compile("GSK='([^']*)'");
    private static int receiptCounter = 51000;

    private CircumstanceUpdates() {
    }

    static boolean handles(String path) {
        return path.startsWith(PPE) || path.startsWith(UCD) || path.startsWith(STUDY);
    }

    static void handle(HttpExchange exchange, String path, JsonObject data) throws IOException {
        boolean post = "POST".equals(exchange.getRequestMethod());
        JsonObject body = post ? JsonParser.parseString(BackendServer.readBody(exchange)).getAsJsonObject() : null;
        String gsk = body != null && body.has("GSK") ? body.get("GSK").getAsString() : gsk(path);
        JsonObject customer = customer(data, gsk);
        if (customer == null) {
            BackendServer.sendError(exchange, 404, "Unknown customer");
            return;
        }
        if (path.startsWith(PPE + "PermissionSet")) {
            JsonObject permission = customer.getAsJsonObject("PartnerPermission");
            if (permission == null) {
                BackendServer.sendError(exchange, 404, "No partner");
                return;
            }
            if (!post) {
                send(exchange, permission);
                return;
            }
            if (permission.get("SafetyConcern").getAsBoolean()) {
                BackendServer.sendError(exchange, 403, "This permission can't be changed online");
                return;
            }
            permission.addProperty("Permitted", body.get("Permitted").getAsBoolean());
            JsonObject profile = data.getAsJsonObject("customers").getAsJsonObject(gsk == null || gsk.isEmpty() || "AndroidGSK".equals(gsk)
                    ? data.get("signedInGsk").getAsString() : gsk);
            if (profile != null && profile.has("PersonalDetails") && profile.getAsJsonObject("PersonalDetails").has("RELATIONSHIP")) {
                profile.getAsJsonObject("PersonalDetails").getAsJsonObject("RELATIONSHIP")
                        .addProperty("PARTNERCANENQUIRE", permission.get("Permitted").getAsBoolean() ? "X" : "");
            }
            JsonObject receipt = receipt();
            receipt.addProperty("Permitted", permission.get("Permitted").getAsBoolean());
            send(exchange, receipt);
            return;
        }
        if (path.startsWith(UCD + "CareeSet") && !post) {
            JsonObject list = new JsonObject();
            list.add("results", customer.has("Carees") ? customer.getAsJsonArray("Carees") : new JsonArray());
            send(exchange, list);
            return;
        }
        if (path.startsWith(UCD + "UpdateSet") && post) {
            JsonObject caree = null;
            if (customer.has("Carees")) {
                for (JsonElement e : customer.getAsJsonArray("Carees")) {
                    if (e.getAsJsonObject().get("CareeId").getAsString().equals(body.get("CareeId").getAsString())) {
                        caree = e.getAsJsonObject();
                    }
                }
            }
            if (caree == null) {
                BackendServer.sendError(exchange, 404, "Unknown person cared for");
                return;
            }
            body.remove("GSK");
            caree.addProperty("Status", "UPDATED");
            caree.add("LastUpdate", body);
            send(exchange, receipt());
            return;
        }
        if (path.startsWith(STUDY)) {
            study(exchange, path, data, customer, body);
            return;
        }
        BackendServer.sendError(exchange, 404, "No such resource: " + path);
    }

    private static void study(HttpExchange exchange, String path, JsonObject data, JsonObject customer, JsonObject body)
            throws IOException {
        if (!customer.has("Courses")) {
            customer.add("Courses", new JsonArray());
        }
        JsonObject list = new JsonObject();
        if (path.startsWith(STUDY + "CourseSet")) {
            list.add("results", customer.getAsJsonArray("Courses"));
        } else if (path.startsWith(STUDY + "SubmitSet") && body != null) {
            body.remove("GSK");
            customer.getAsJsonArray("Courses").add(body);
            send(exchange, receipt());
            return;
        } else if ((path.startsWith(STUDY + "RemoveSet") || path.startsWith(STUDY + "EditSet")) && body != null) {
            JsonArray courses = customer.getAsJsonArray("Courses");
            for (int i = 0; i < courses.size(); i++) {
                JsonObject course = courses.get(i).getAsJsonObject();
                if (course.get("CourseCode").getAsString().equals(body.get("CourseCode").getAsString())) {
                    if (path.startsWith(STUDY + "EditSet")) {
                        course.add("EndDate", body.get("EndDate"));
                        send(exchange, receipt());
                        return;
                    }
                    courses.remove(i);
                    course.add("Reason", body.get("Reason"));
                    if (!customer.has("RemovedCourses")) {
                        customer.add("RemovedCourses", new JsonArray());
                    }
                    customer.getAsJsonArray("RemovedCourses").add(course);
                    send(exchange, receipt());
                    return;
                }
            }
            BackendServer.sendError(exchange, 404, "No such course");
            return;
        } else if (path.startsWith(STUDY + "ProfileSet")) {
            send(exchange, customer.has("StudyProfile") ? customer.getAsJsonObject("StudyProfile") : new JsonObject());
            return;
        } else if (path.startsWith(STUDY + "LocationSet")) {
            Matcher m = POSTCODE_KEY.matcher(path);
            JsonObject postcodes = data.getAsJsonObject("circumstances").getAsJsonObject("Postcodes");
            if (!m.find() || !postcodes.has(m.group(1))) {
                BackendServer.sendError(exchange, 404, "Unknown postcode");
                return;
            }
            send(exchange, postcodes.getAsJsonObject(m.group(1)));
            return;
        } else if (path.startsWith(STUDY + "InstitutionSet")) {
            list.add("results", named(data.getAsJsonObject("circumstances").getAsJsonArray("Institutions"),
                    BackendServer.query(exchange, "search")));
        } else {
            Matcher m = INSTITUTION_KEY.matcher(path);
            JsonObject institution = null;
            if (m.find()) {
                for (JsonElement e : data.getAsJsonObject("circumstances").getAsJsonArray("Institutions")) {
                    if (e.getAsJsonObject().get("Code").getAsString().equals(m.group(1))) {
                        institution = e.getAsJsonObject();
                    }
                }
            }
            if (institution == null) {
                BackendServer.sendError(exchange, 404, "Unknown institution");
                return;
            }
            if (path.startsWith(STUDY + "CourseNameSet")) {
                list.add("results", named(institution.getAsJsonArray("Courses"), BackendServer.query(exchange, "search")));
            } else if (path.startsWith(STUDY + "CampusSet")) {
                list.add("results", institution.getAsJsonArray("Campuses"));
            } else {
                BackendServer.sendError(exchange, 404, "No such resource: " + path);
                return;
            }
        }
        send(exchange, list);
    }

    /** The entries whose Name holds the search text (any case), with their Code and Name. */
    private static JsonArray named(JsonArray entries, String search) {
        String text = search == null ? "" : search.trim().toLowerCase(Locale.ENGLISH);
        JsonArray found = new JsonArray();
        for (JsonElement e : entries) {
            JsonObject entry = e.getAsJsonObject();
            if (!text.isEmpty() && entry.get("Name").getAsString().toLowerCase(Locale.ENGLISH).contains(text)) {
                JsonObject result = new JsonObject();
                result.add("Code", entry.get("Code"));
                result.add("Name", entry.get("Name"));
                found.add(result);
            }
        }
        return found;
    }

    private static String gsk(String path) {
        Matcher m = GSK_KEY.matcher(path);
        return m.find() ? m.group(1) : null;
    }

    private static JsonObject customer(JsonObject data, String gsk) {
        if (gsk == null || gsk.isEmpty() || "AndroidGSK".equals(gsk)) {
            gsk = data.get("signedInGsk").getAsString();
        }
        JsonObject all = data.getAsJsonObject("circumstances");
        return all.has(gsk) ? all.getAsJsonObject(gsk) : null;
    }

    private static synchronized JsonObject receipt() {
        JsonObject receipt = new JsonObject();
        receipt.addProperty("ReceiptNumber", "CU" + (++receiptCounter));
        receipt.addProperty("Timestamp", new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.ENGLISH).format(new Date()));
        return receipt;
    }

    private static void send(HttpExchange exchange, JsonObject result) throws IOException {
        JsonObject envelope = new JsonObject();
        envelope.add("d", result);
        BackendServer.sendJson(exchange, 200, envelope.toString());
    }
}
