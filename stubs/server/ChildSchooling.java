package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The stand-in backend's child schooling service (ZGEN_CHILD_SCHOOLING_SRV): a child's schooling
 * details are read (ChildSet, the child's CRN in ChildCrn) with the study levels to choose from, and
 * new details are posted (DetailsSet), kept as the child's details and answered with a receipt; a
 * change of study level asks for proof of enrolment (a document task).
 */
final class ChildSchooling {

    static final String[] STUDY_LEVELS = {"Not at school", "Primary school", "Secondary school", "Tertiary study"};
    private static int receiptCounter = 530000;

    private ChildSchooling() {
    }

    static JsonObject handle(JsonObject customer, String entitySet, String childCrn, String method, String body) {
        if ("POST".equals(method) && "DetailsSet".equals(entitySet)) {
            return submit(customer, JsonParser.parseString(body).getAsJsonObject());
        }
        if (!"ChildSet".equals(entitySet)) {
            throw new IllegalArgumentException("No such entity set: " + entitySet);
        }
        JsonObject result = child(customer, childCrn).deepCopy();
        JsonArray levels = new JsonArray();
        for (String level : STUDY_LEVELS) {
            levels.add(level);
        }
        result.add("STUDY_LEVELS", levels);
        return result;
    }

    private static JsonObject child(JsonObject customer, String childCrn) {
        JsonArray children = customer.getAsJsonArray("ChildSchooling");
        if (children != null) {
            for (JsonElement c : children) {
                if (c.getAsJsonObject().get("CRN").getAsString().equals(childCrn)) {
                    return c.getAsJsonObject();
                }
            }
        }
        throw new IllegalArgumentException("No such child: " + childCrn);
    }

    private static JsonObject submit(JsonObject customer, JsonObject details) {
        JsonObject child = child(customer, details.get("CHILD_CRN").getAsString());
        String level = details.get("STUDY_LEVEL").getAsString();
        if (java.util.Arrays.asList(STUDY_LEVELS).indexOf(level) < 0 || details.get("START_DATE").getAsString().isEmpty()) {
            throw new IllegalArgumentException("The study level and start date are required");
        }
        boolean levelChanged = !level.equals(child.has("STUDY_LEVEL") ? child.get("STUDY_LEVEL").getAsString() : "");
        for (String field : new String[]{"STUDY_LEVEL", "START_DATE", "DISABLED", "LEFT_ALONE", "SUITABLE_CARE"}) {
            child.add(field, details.get(field));
        }
        JsonObject receipt = new JsonObject();
        receipt.addProperty("RECEIPT_NO", String.valueOf(++receiptCounter));
        receipt.addProperty("TIMESTAMP", new SimpleDateFormat("d MMMM yyyy h:mm a", Locale.ENGLISH).format(new Date()));
        JsonArray tasks = new JsonArray();
        if (levelChanged) {
            JsonObject task = new JsonObject();
            task.addProperty("ID", "CSD-" + receiptCounter);
            task.addProperty("TASK_GUID", "DOC-" + receiptCounter);
            task.addProperty("ACTION_ID", "PROOF_OF_ENROLMENT");
            task.addProperty("SOA_GUID", "SOA-" + receiptCounter);
            task.addProperty("LABEL", "Proof of enrolment");
            tasks.add(task);
        }
        receipt.add("TASKS", tasks);
        return receipt;
    }
}
