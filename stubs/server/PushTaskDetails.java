package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in backend's push task details (ZGEN_PUSH_NTFN_SRV GetTaskDetailsSet(TaskType='...')
 * with $filter=GUID eq '...'): the task that a push message names by its GUID, as TASK_DATA (JSON
 * text of an array holding the task's DATA; empty when the GUID names no task of that type). Seed
 * data: backend-data.json "pushTasks", per GUID its TYPE and DATA.
 */
final class PushTaskDetails {

    static final String SERVICE = "/sap/opu/odata/sap/ZGEN_PUSH_NTFN_SRV;v=1/GetTaskDetailsSet";
    private static final Pattern CALL = Pattern.compile("^" + Pattern.quote(SERVICE) + "\\(TaskType='([^']*)'\\)$");
    private static final Pattern GUID = Pattern.compile("GUID eq '([^']*)'");

    private PushTaskDetails() {
    }

    static void handle(HttpExchange exchange, String path, JsonObject data) throws IOException {
        Matcher call = CALL.matcher(path);
        String filter = BackendServer.query(exchange, "$filter");
        Matcher guid = GUID.matcher(filter == null ? "" : filter);
        if (!call.matches() || !guid.find()) {
            BackendServer.sendError(exchange, 400, "A task type and GUID are needed");
            return;
        }
        JsonObject tasks = data.has("pushTasks") ? data.getAsJsonObject("pushTasks") : new JsonObject();
        JsonArray taskData = new JsonArray();
        if (tasks.has(guid.group(1))) {
            JsonObject task = tasks.getAsJsonObject(guid.group(1));
            if (call.group(1).equals(task.get("TYPE").getAsString())) {
                taskData.add(task.get("DATA"));
            }
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("TASK_DATA", taskData.toString());
        JsonArray results = new JsonArray();
        results.add(entry);
        JsonObject d = new JsonObject();
        d.add("results", results);
        JsonObject reply = new JsonObject();
        reply.add("d", d);
        BackendServer.sendJson(exchange, 200, reply.toString());
    }
}
