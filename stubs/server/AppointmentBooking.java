package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.time.LocalDateTime;
import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in backend's appointment booking (ZGEN_APPT_BOOKING_SRV BookingSet(GSK='...',CLAIM_ID='...')):
 * GET gives what the claim's appointment is (TYPE, CHANNEL PHONE or OFFICE, LOCATION, INTERPRETER), who may
 * attend (ATTENDEES), the customer's phone numbers (PHONES) and the free times (SLOTS, "yyyy-MM-ddTHH:mm",
 * each 30 minutes), from the customer's seeded "Booking"; POST (START, ATTENDEE, PHONE) books a free time:
 * the time is taken out of SLOTS, the appointment joins the customer's "Appointments" and the answer holds
 * the receipt number and the time it was made. A time not free gives 409. REPLACES names an appointment the
 * new one takes the place of (a reschedule or another phone number): it leaves the appointments and its time
 * is free again (or kept, when the same time is booked). A video chat booking names its CHANNEL (VIDEO) and
 * LOCATION, which the appointment keeps in place of the seeded ones. POST (CANCELS) cancels the appointment it
 * names: it leaves the appointments and its time is free again; one the customer doesn't hold gives 404.
 */
final class AppointmentBooking {

    static final String SERVICE = "/sap/opu/odata/sap/ZGEN_APPT_BOOKING_SRV/BookingSet";
    private static final Pattern CALL = Pattern.compile("^" + Pattern.quote(SERVICE) + "\\(GSK='([^']*)',CLAIM_ID='([^']*)'\\)$");
    private static int receiptCounter = 730000;

    private AppointmentBooking() {
    }

    static void handle(HttpExchange exchange, String path, JsonObject data) throws IOException {
        Matcher m = CALL.matcher(path);
        JsonObject customers = data.getAsJsonObject("customers");
        if (!m.matches() || !customers.has(m.group(1)) || !customers.getAsJsonObject(m.group(1)).has("Booking")) {
            BackendServer.sendError(exchange, 404, "No booking for this customer");
            return;
        }
        JsonObject customer = customers.getAsJsonObject(m.group(1));
        JsonObject booking = customer.getAsJsonObject("Booking");
        if (!"POST".equals(exchange.getRequestMethod())) {
            JsonObject result = booking.deepCopy();
            result.addProperty("CLAIM_ID", m.group(2));
            BackendServer.sendJson(exchange, 200, BackendServer.rfcEnvelope(result));
            return;
        }
        JsonObject body = JsonParser.parseString(BackendServer.readBody(exchange)).getAsJsonObject();
        String start = body.has("START") ? body.get("START").getAsString() : "";
        JsonArray slots = booking.getAsJsonArray("SLOTS");
        JsonElement slot = null;
        for (JsonElement each : slots) {
            if (each.getAsString().equals(start)) {
                slot = each;
            }
        }
        if (!customer.has("Appointments")) {
            customer.add("Appointments", new JsonArray());
        }
        JsonArray appointments = customer.getAsJsonArray("Appointments");
        String replaces = body.has("REPLACES") ? body.get("REPLACES").getAsString() : "";
        JsonObject replaced = null;
        for (JsonElement each : appointments) {
            if (each.getAsJsonObject().get("APPOINTMENT_ID").getAsString().equals(replaces)) {
                replaced = each.getAsJsonObject();
            }
        }
        if (body.has("CANCELS")) {
            cancel(exchange, body.get("CANCELS").getAsString(), appointments, slots);
            return;
        }
        boolean sameTime = replaced != null && replaced.get("START").getAsString().equals(start);
        if (slot == null && !sameTime) {
            BackendServer.sendError(exchange, 409, "That time is no longer free");
            return;
        }
        slots.remove(slot);
        if (replaced != null) {
            appointments.remove(replaced);
            if (!sameTime) {
                slots.add(replaced.get("START"));
                slots.asList().sort(Comparator.comparing(JsonElement::getAsString));
            }
        }
        String receipt = String.valueOf(++receiptCounter);
        JsonObject appointment = new JsonObject();
        appointment.addProperty("APPOINTMENT_ID", "B" + receipt);
        appointment.addProperty("TITLE", booking.get("TYPE").getAsString());
        appointment.addProperty("START", start);
        appointment.add("LOCATION", body.has("LOCATION") ? body.get("LOCATION") : booking.get("LOCATION"));
        appointment.addProperty("CLAIM_ID", m.group(2));
        appointment.add("CHANNEL", body.has("CHANNEL") ? body.get("CHANNEL") : booking.get("CHANNEL"));
        appointment.add("ATTENDEE", body.get("ATTENDEE"));
        appointment.add("PHONE", body.get("PHONE"));
        appointments.add(appointment);
        JsonObject result = new JsonObject();
        result.addProperty("RECEIPT_NUMBER", receipt);
        result.addProperty("TIMESTAMP", LocalDateTime.now().withNano(0).toString());
        result.add("APPOINTMENT", appointment);
        BackendServer.sendJson(exchange, 200, BackendServer.rfcEnvelope(result));
    }

    /** Drops the customer's appointment with this id and frees its time. */
    private static void cancel(HttpExchange exchange, String id, JsonArray appointments, JsonArray slots) throws IOException {
        for (JsonElement each : appointments) {
            if (each.getAsJsonObject().get("APPOINTMENT_ID").getAsString().equals(id)) {
                appointments.remove(each);
                slots.add(each.getAsJsonObject().get("START"));
                slots.asList().sort(Comparator.comparing(JsonElement::getAsString));
                JsonObject result = new JsonObject();
                result.addProperty("TIMESTAMP", LocalDateTime.now().withNano(0).toString());
                BackendServer.sendJson(exchange, 200, BackendServer.rfcEnvelope(result));
                return;
            }
        }
        BackendServer.sendError(exchange, 404, "No such appointment");
    }
}
