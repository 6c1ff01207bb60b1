package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in backend's requests for information (ZGEN_RFI_SRV RequestSet(GSK='...',ReviewID='...')):
 * GET gives the review's request (customer "InformationRequests" by review id: DOCUMENTS with ID,
 * DOC_TYPE, NAME and RECEIVED); POST records one document as received (ID, the upload's RECEIPT_NO)
 * and, once none is outstanding, gives the request its receipt number and date.
 */
final class InformationRequests {

    static final String SERVICE = "/sap/opu/odata/sap/ZGEN_RFI_SRV/RequestSet";
    private static final Pattern CALL = Pattern.compile("^" + Pattern.quote(SERVICE) + "\\(GSK='([^']*)',ReviewID='([^']*)'\\)$");
    private static int receiptCounter = 61000;

    private InformationRequests() {
    }

    static void handle(HttpExchange exchange, String path, JsonObject data) throws IOException {
        Matcher m = CALL.matcher(path);
        JsonObject customers = data.getAsJsonObject("customers");
        JsonObject customer = m.matches() && customers.has(m.group(1)) ? customers.getAsJsonObject(m.group(1)) : null;
        JsonObject requests = customer == null ? null : customer.getAsJsonObject("InformationRequests");
        if (requests == null || !requests.has(m.group(2))) {
            BackendServer.sendError(exchange, 404, "No such request for information");
            return;
        }
        JsonObject request = requests.getAsJsonObject(m.group(2));
        if ("POST".equals(exchange.getRequestMethod())) {
            String id = JsonParser.parseString(BackendServer.readBody(exchange)).getAsJsonObject().get("ID").getAsString();
            JsonObject document = null;
            boolean outstanding = false;
            for (JsonElement e : request.getAsJsonArray("DOCUMENTS")) {
                JsonObject d = e.getAsJsonObject();
                if (d.get("ID").getAsString().equals(id)) {
                    document = d;
                } else if (!d.has("RECEIVED") || !d.get("RECEIVED").getAsBoolean()) {
                    outstanding = true;
                }
            }
            if (document == null) {
                BackendServer.sendError(exchange, 400, "No such document: " + id);
                return;
            }
            document.addProperty("RECEIVED", true);
            if (!outstanding) {
                request.addProperty("RECEIPT_NO", String.valueOf(++receiptCounter));
                request.addProperty("RECEIVED_DATE", LocalDate.now().toString());
            }
        }
        BackendServer.sendJson(exchange, 200, BackendServer.rfcEnvelope(request));
    }
}
