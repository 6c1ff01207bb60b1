package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the sign-up and PIN sign-in service (SignUpActivity's and SignInActivity's LoginService),
 * seed data "pinSignIn": CRN -> {"password", "questions" (question -> answer), "pin" once registered}.
 * Sign-up checks the CRN's password and asks its secret questions; answering them lets the next logon
 * register its PIN; a logon with the registered PIN opens a session (a token); three wrong PINs in a row
 * lock the PIN; sign-out ends the token.
 */
final class PinSignIn {

    static final String SERVICE = "/login/";
    private static final int TRIES = 3;

    private final JsonObject registrations;
    private final Map<String, Integer> failures = new HashMap<>();
    /** CRNs whose secret questions were answered, so their next logon registers the PIN. */
    private final Set<String> verified = new HashSet<>();
    /** Open sessions: token -> CRN. */
    private final Map<String, String> sessions = new HashMap<>();

    PinSignIn(JsonObject registrations) {
        this.registrations = registrations;
    }

    void handle(HttpExchange exchange, String path) throws IOException {
        JsonObject request = JsonParser.parseString(BackendServer.readBody(exchange)).getAsJsonObject();
        String crn = string(request, "crn");
        JsonObject registration = registrations.has(crn) ? registrations.getAsJsonObject(crn) : null;
        JsonObject answer = new JsonObject();
        switch (path.substring(SERVICE.length())) {
            case "signup":
                if (registration != null && registration.has("password")
                        && registration.get("password").getAsString().equals(string(request, "password"))) {
                    answer.addProperty("status", "CORRECT");
                    answer.add("secretQuestions", questions(registration));
                } else {
                    answer.addProperty("status", "INCORRECT");
                    answer.addProperty("message", "Your CRN or password is incorrect.");
                }
                break;
            case "verify":
                answer.addProperty("status", registration != null && answered(registration, request.getAsJsonObject("answers")) ? "CORRECT" : "INCORRECT");
                if (answer.get("status").getAsString().equals("CORRECT")) {
                    verified.add(crn);
                } else {
                    answer.addProperty("message", "One or more answers are incorrect.");
                    answer.add("secretQuestions", registration == null ? new JsonArray() : questions(registration));
                }
                break;
            case "logon":
                answer = logon(crn, registration, string(request, "pin"));
                break;
            case "signout":
                sessions.remove(string(request, "token"));
                break;
            default:
                BackendServer.sendError(exchange, 404, "No such resource: " + path);
                return;
        }
        BackendServer.sendJson(exchange, 200, answer.toString());
    }

    private JsonObject logon(String crn, JsonObject registration, String pin) {
        JsonObject answer = new JsonObject();
        int failed = failures.getOrDefault(crn, 0);
        if (registration != null && verified.remove(crn)) {
            registration.addProperty("pin", pin);
            failures.remove(crn);
            failed = 0;
        }
        if (registration == null || !registration.has("pin")) {
            answer.addProperty("message", "This device is not registered for PIN sign-in.");
        } else if (failed >= TRIES) {
            answer.addProperty("message", "Your PIN is locked. Reset your PIN to sign in.");
        } else if (registration.get("pin").getAsString().equals(pin)) {
            failures.remove(crn);
            String token = UUID.randomUUID().toString();
            sessions.put(token, crn);
            answer.addProperty("token", token);
        } else {
            failures.put(crn, ++failed);
            answer.addProperty("message", failed >= TRIES
                    ? "Your PIN is locked. Reset your PIN to sign in."
                    : "The PIN you entered is incorrect. You have " + (TRIES - failed) + " tries left.");
        }
        return answer;
    }

    private static JsonArray questions(JsonObject registration) {
        JsonArray questions = new JsonArray();
        registration.getAsJsonObject("questions").keySet().forEach(questions::add);
        return questions;
    }

    private static boolean answered(JsonObject registration, JsonObject answers) {
        JsonObject expected = registration.getAsJsonObject("questions");
        for (String question : expected.keySet()) {
            if (answers == null || !answers.has(question)
                    || !expected.get(question).getAsString().equalsIgnoreCase(answers.get(question).getAsString().trim())) {
                return false;
            }
        }
        return true;
    }

    private static String string(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
    }
}
