package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDate;

/**
 * The stand-in backend's review services that the review scripts call (carer review "ccr", check
 * your details "prao", earnings review "erdi"; "my reviews" reads the history). Seed data: the
 * "reviewForms" block of backend-data.json, one entry per customer (GSK) holding each open review.
 * GET /review/{flow}?gsk= reads the customer's review; POST /review/{flow}?gsk= (the answers in JSON)
 * submits it: the answers are stored, the review is closed with a new receipt and an entry is added
 * to the customer's history (answers naming an employer the customer stopped working for ask for
 * that employer's separation certificate: the review's documents, sent back with the receipt); POST /review/{flow}/extend?gsk= moves an extendable due date on 14 days
 * (once); POST /review/{flow}/{documentId}?gsk= marks one of the review's documents as provided;
 * GET /review/{flow}/addresses?gsk=&q= lists the addresses of the review's address book that hold the text.
 * GET /review/history?gsk= lists the submitted reviews, /review/history/{guid}?gsk= one of them.
 */
final class ReviewForms {

    static final String SERVICE = "/review/";

    private ReviewForms() {
    }

    /** One separation certificate for each employer the answers say the customer stopped working for. */
    private static JsonArray separationCertificates(JsonObject answers) {
        JsonArray documents = new JsonArray();
        if (answers.has("employers")) {
            for (JsonElement e : answers.getAsJsonArray("employers")) {
                JsonObject employer = e.getAsJsonObject();
                if (employer.has("ceasedDate") && !employer.get("ceasedDate").isJsonNull()) {
                    JsonObject document = new JsonObject();
                    document.addProperty("id", "SC-" + employer.get("id").getAsString());
                    document.addProperty("category", "SEPARATION_CERTIFICATE");
                    document.add("employerName", employer.get("employerName"));
                    document.add("employerAbn", employer.get("employerAbn"));
                    document.add("ceasedDate", employer.get("ceasedDate"));
                    document.addProperty("completed", false);
                    documents.add(document);
                }
            }
        }
        return documents;
    }

    static void handle(HttpExchange exchange, String path, JsonObject data) throws IOException {
        JsonObject block = data.getAsJsonObject("reviewForms");
        String gsk = BackendServer.query(exchange, "gsk");
        if (gsk == null || !block.has(gsk)) {
            gsk = data.get("signedInGsk").getAsString();
        }
        JsonObject customer = block.getAsJsonObject(gsk);
        if (customer == null) {
            BackendServer.sendError(exchange, 404, "Unknown customer");
            return;
        }
        if (!customer.has("history")) {
            customer.add("history", new JsonArray());
        }
        JsonArray history = customer.getAsJsonArray("history");
        String[] parts = path.substring(SERVICE.length()).split("/");
        String flow = parts[0];
        boolean post = "POST".equals(exchange.getRequestMethod());

        if ("history".equals(flow)) {
            if (parts.length == 1) {
                JsonObject result = new JsonObject();
                result.add("assessments", history);
                BackendServer.sendJson(exchange, 200, result.toString());
                return;
            }
            for (JsonElement entry : history) {
                if (entry.getAsJsonObject().get("reviewGuid").getAsString().equals(parts[1])) {
                    BackendServer.sendJson(exchange, 200, entry.toString());
                    return;
                }
            }
            BackendServer.sendError(exchange, 404, "No such review: " + parts[1]);
            return;
        }
        JsonObject review = customer.getAsJsonObject(flow);
        if (review == null) {
            BackendServer.sendError(exchange, 404, "No " + flow + " review for this customer");
            return;
        }
        if (parts.length == 2 && "extend".equals(parts[1]) && post) {
            if (!review.get("canExtend").getAsBoolean()) {
                BackendServer.sendError(exchange, 409, "This review can't be extended");
                return;
            }
            review.addProperty("dueDate", LocalDate.parse(review.get("dueDate").getAsString()).plusDays(14).toString());
            review.addProperty("canExtend", false);
            BackendServer.sendJson(exchange, 200, review.toString());
        } else if (parts.length == 2 && post && review.has("documents")) {
            JsonObject document = null;
            for (JsonElement d : review.getAsJsonArray("documents")) {
                if (d.getAsJsonObject().get("id").getAsString().equals(parts[1])) {
                    document = d.getAsJsonObject();
                }
            }
            if (document == null) {
                BackendServer.sendError(exchange, 404, "No such document: " + parts[1]);
                return;
            }
            document.addProperty("completed", true);
            BackendServer.sendJson(exchange, 200, review.toString());
        } else if (parts.length == 1 && post) {
            if (!"OPEN".equals(review.get("status").getAsString())) {
                BackendServer.sendError(exchange, 409, "This review is already submitted");
                return;
            }
            JsonObject answers = JsonParser.parseString(BackendServer.readBody(exchange)).getAsJsonObject();
            String receipt = flow.toUpperCase() + "-" + (7001 + history.size());
            review.add("answers", answers);
            review.addProperty("status", "SUBMITTED");
            review.addProperty("receipt", receipt);
            JsonObject entry = new JsonObject();
            entry.addProperty("reviewGuid", receipt);
            entry.addProperty("title", review.get("title").getAsString());
            entry.addProperty("submitted", data.getAsJsonObject("customers").getAsJsonObject(gsk)
                    .getAsJsonObject("CustomerContext").get("SYSTEM_DATE").getAsString());
            entry.addProperty("receipt", receipt);
            entry.add("answers", answers);
            history.add(entry);
            JsonObject answer = entry.deepCopy();
            JsonArray documents = separationCertificates(answers);
            if (documents.size() > 0) {
                review.add("documents", documents);
                answer.add("documents", documents);
            }
            BackendServer.sendJson(exchange, 200, answer.toString());
        } else if (parts.length == 2 && "addresses".equals(parts[1]) && review.has("addressBook")) {
            String query = String.valueOf(BackendServer.query(exchange, "q")).toLowerCase();
            JsonArray addresses = new JsonArray();
            for (JsonElement a : review.getAsJsonArray("addressBook")) {
                JsonObject address = a.getAsJsonObject();
                String text = address.get("line1").getAsString() + ", " + address.get("suburb").getAsString() + " "
                        + address.get("state").getAsString() + " " + address.get("postcode").getAsString();
                if (text.toLowerCase().contains(query)) {
                    addresses.add(address);
                }
            }
            JsonObject result = new JsonObject();
            result.add("addresses", addresses);
            BackendServer.sendJson(exchange, 200, result.toString());
        } else if (parts.length == 1) {
            BackendServer.sendJson(exchange, 200, review.toString());
        } else {
            BackendServer.sendError(exchange, 404, "No such resource: " + path);
        }
    }
}
