/*
 * Turns a JSON command string into a Command with an id, an Action and an Arguments bundle.
 * fromJson requires "id" and an "args" object, resolves "action" against the Action enum, and
 * passes "args" to parseArguments. parseArguments copies each key that is present, joins string
 * arrays into newline-separated text with joinJsonLines, and builds a task from a nested "task"
 * object through taskFromJson. An unknown or missing action is only logged, so a parsed Command
 * can have a null action while its id and arguments are filled.
 */
package au.gov.welsarix.centrelinkexpressplus.library.portal.model;

import au.gov.welsarix.elvinor.tasks.model.DHSTask;
import au.gov.welsarix.elvinor.tasks.model.StatusEnum;
import au.gov.welsarix.elvinor.tasks.model.TaskTypeEnum;
import au.gov.welsarix.elvinor.tasks.model.tasks.NLTRTask;

import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Command {
    /**
     * Log tag for every Logger call in this class.
     */
    public static final String TAG = "Command";

    public String commandId;

    /**
     * Stays null when the "action" value is missing or names no Action constant, so callers must
     * handle a null action.
     */
    public Action action;
    public Arguments arguments;

    // Only "NLTR" tasks are built; any other name yields null.
    public static DHSTask taskFromJson(final JSONObject json, final StatusEnum status) {
        DHSTask result = null;
        // optString returns an empty string when "name" is absent, so a task object without a name
        // yields null, as any unmatched name does.
        final String name = json.optString("name");
        if ("NLTR".equals(name)) {
            JSONObject taskData = new JSONObject();
            try {
                // FIN_YEAR is always written, as an empty string when "year" is absent; if put
                // fails, the error is only logged and the task is still built from whatever
                // taskData holds.
                taskData.put("FIN_YEAR", json.optString("year"));
            } catch (JSONException e) {
                Logger.tag(TAG).error(e, "Failed to set data.");
            }
            NLTRTask task = new NLTRTask(null, TaskTypeEnum.NLTR, taskData);
            // The URL also falls back to an empty string, and the status comes from the caller,
            // which passes ACTIONED for tasks reached through parseArguments.
            task.setUrl(json.optString("url"));
            task.setStatus(status);
            result = task;
        }
        return result;
    }

    /**
     * Appends each element's string form followed by a newline, so every line, including the last,
     * ends in one: ["a","b"] gives "a\nb\n", and an empty array gives an empty string.
     */
    public static String joinJsonLines(final JSONArray message) throws JSONException {
        final StringBuilder messageBuffer = new StringBuilder();
        int size = message.length();
        for (int i = 0; i < size; i++) {
            messageBuffer.append(message.get(i));
            messageBuffer.append("\n");
        }
        return messageBuffer.toString();
    }

    public static Command fromJson(final String json) throws JSONException {
        Command command = new Command();
        final JSONObject jsonObject = new JSONObject(json);
        // A missing "id" throws JSONException out of fromJson, as malformed JSON already does in
        // the JSONObject constructor above.
        command.setCommandId(jsonObject.getString("id"));
        try {
            // valueOf matches names exactly and is case-sensitive, so "alert" resolves but "Alert"
            // throws; the broad catch also absorbs the JSONException from a missing "action" key.
            command.setAction(Action.valueOf(jsonObject.getString("action")));
        } catch (Exception ex) {
            Logger.tag(TAG).error("Unknown action recieved in dhsapp command.");
        }
        // "args" is required: a missing key or a value that is not an object throws, and no
        // Command is returned.
        command.setArguments(parseArguments(jsonObject.getJSONObject("args")));
        return command;
    }

    /**
     * Every key is optional and checked with has() first, so absent keys leave their fields null;
     * a key that is present with the wrong shape still throws, for example "lines" given as a
     * plain string fails in getJSONArray.
     */
    public static Arguments parseArguments(final JSONObject argumentsJson) throws JSONException {
        Arguments arguments = new Arguments();
        if (argumentsJson.has("heading")) arguments.setHeading(argumentsJson.getString("heading"));
        if (argumentsJson.has("lines")) arguments.setLines(joinJsonLines(argumentsJson.getJSONArray("lines")));

        if (argumentsJson.has("buttonText")) arguments.setButtonText(argumentsJson.getString("buttonText"));
        if (argumentsJson.has("trueButtonText")) arguments.setTrueButtonText(argumentsJson.getString("trueButtonText"));
        if (argumentsJson.has("falseButtonText")) arguments.setFalseButtonText(argumentsJson.getString("falseButtonText"));

        if (argumentsJson.has("message")) arguments.setMessage(joinJsonLines(argumentsJson.getJSONArray("message")));
        if (argumentsJson.has("history")) arguments.setHistory(joinJsonLines(argumentsJson.getJSONArray("history")));
        if (argumentsJson.has("timestamp")) arguments.setTimestamp(argumentsJson.getString("timestamp"));
        if (argumentsJson.has("url"))  arguments.setUrl(argumentsJson.getString("url"));
        // A task whose name taskFromJson does not handle sets the task to null.
        if (argumentsJson.has("task")) arguments.setTask(taskFromJson(argumentsJson.getJSONObject("task"), StatusEnum.ACTIONED));
        if (argumentsJson.has("operation")) arguments.setOperation(argumentsJson.getString("operation"));

        return arguments;
    }

    public Action getAction() {
        return action;
    }

    public Arguments getArguments() {
        return arguments;
    }

    public String getCommandId() {
        return commandId;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public void setArguments(Arguments arguments) {
        this.arguments = arguments;
    }

    public void setCommandId(String commandId) {
        this.commandId = commandId;
    }



    /**
     * Plain holder filled by parseArguments; title and footer are not read from the JSON and stay
     * null unless they are set directly.
     */
    public static final class Arguments {

        public String title;
        public String heading;
        public String lines;
        public String buttonText;
        public String trueButtonText;
        public String falseButtonText;
        public String message;
        public String footer;
        public DHSTask task;

        public String operation;

        public String getButtonText() {
            return buttonText;
        }

        public String getTitle() {
            return title;
        }

        public String getFalseButtonText() {
            return falseButtonText;
        }

        public String getHeading() {
            return heading;
        }

        public String getLines() {
            return lines;
        }

        public String getMessage() {
            return message;
        }

        public String getOperation() {
            return operation;
        }

        public String getFooter() {
            return footer;
        }

        public DHSTask getTask() {
            return task;
        }

        public String getTrueButtonText() {
            return trueButtonText;
        }

        public void setButtonText(String buttonText) {
            this.buttonText = buttonText;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setFalseButtonText(String falseButtonText) {
            this.falseButtonText = falseButtonText;
        }

        public void setHeading(String heading) {
            this.heading = heading;
        }

        public void setHistory(String history) {
        }

        public void setLines(String lines) {
            this.lines = lines;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setOperation(String operation) {
            this.operation = operation;
        }

        public void setFooter(String footer) {
            this.footer = footer;
        }

        public void setTask(DHSTask task) {
            this.task = task;
        }

        public void setTimestamp(String timestamp) {
        }

        public void setTrueButtonText(String trueButtonText) {
            this.trueButtonText = trueButtonText;
        }

        public void setUrl(String url) {
        }
    }

    /**
     * Constant names must equal the "action" string exactly, because fromJson resolves them with
     * valueOf.
     */
    public enum Action {
        alert,
        confirm,
        receipt,
        showContactDetails,
        task
    }

}
