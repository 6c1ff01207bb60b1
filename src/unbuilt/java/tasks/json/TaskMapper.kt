/*
 * Converts task service JSON into DHSTask lists and task ids. Both parsers expect an outer object
 * whose "d" member holds a "result" string that is itself JSON and must be parsed again before
 * "DATA" is read. parseTaskList turns a null string or any exception into an empty list, while
 * parseTasks and extractTaskId let JSONException propagate. The name helpers join FIRSTNAME,
 * MIDDLENAME and LASTNAME with spaces.
 */
package tasks.json

import android.content.Context
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.DhsLogger
import au.gov.welsarix.elvinor.expressplus.libs.network.DhsConnectionManager
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.DHSTask
import au.gov.welsarix.elvinor.expressplus.services.tasks.model.TaskTypeEnum
import kotlinx.coroutines.CoroutineDispatcher
import org.json.JSONException
import org.json.JSONObject

object TaskMapper {

    fun logFailure(msg: String) {
        DhsLogger.tag("MapperUtil").d( "Failed to get tasks. $msg" )
    }

    @Throws(JSONException::class)
    fun buildFullName(jsonObj: JSONObject?): String? {
        // Null input gives null; without FIRSTNAME the result starts with a space, so only
        // LASTNAME "Lee" gives " Lee".
        if (jsonObj == null) {
            return null
        }
        val nameBuilder = StringBuilder()
        if (jsonObj.has("FIRSTNAME")) {
            nameBuilder.append(jsonObj.getString("FIRSTNAME"))
        }
        if (jsonObj.has("MIDDLENAME")) {
            nameBuilder.append(" ")
            nameBuilder.append(jsonObj.getString("MIDDLENAME"))
        }
        if (jsonObj.has("LASTNAME")) {
            nameBuilder.append(" ")
            nameBuilder.append(jsonObj.getString("LASTNAME"))
        }
        return nameBuilder.toString()
    }

    @Throws(JSONException::class)
    fun getChildName(jsonObject: JSONObject?): String {

        if (jsonObject == null) {
            return "this child"
        }

        val nameBuilder = StringBuilder()
        if (jsonObject.has("FIRSTNAME")) {
            nameBuilder.append(jsonObject.getString("FIRSTNAME"))
        } else {
            // Unlike buildFullName, a missing FIRSTNAME returns the placeholder instead of a
            // partial name.
            return "this child"
        }

        if (jsonObject.has("MIDDLENAME")) {
            nameBuilder.append(" ")
            nameBuilder.append(jsonObject.getString("MIDDLENAME"))
        }

        if (jsonObject.has("LASTNAME")) {
            nameBuilder.append(" ")
            nameBuilder.append(jsonObject.getString("LASTNAME"))
        }

        return nameBuilder.toString()

    }

    @Throws(JSONException::class)
    fun parseTasks(context: Context,
                           jsonObject: JSONObject,
                           visibiltyMap: Map<TaskTypeEnum, Boolean>?,
                           dhsConnectionManager: DhsConnectionManager,
                           ioDispatcher: CoroutineDispatcher
    ): List<DHSTask> {

        val tasks = ArrayList<DHSTask>()

        if (!jsonObject.has("d")) {
            logFailure( "d is missing" )
            return tasks
        }

        val d = jsonObject.getJSONObject("d")

        if (!d.has("result")) {
            logFailure( "result is missing" )
            return tasks
        }

        // result is a JSON string, not a nested object, so it is parsed a second time; invalid
        // text throws JSONException to the caller.
        val tasksObj = JSONObject(d.getString("result"))

        // A missing DATA or TASKS returns an empty list without logging.
        if (!tasksObj.has("DATA")) return tasks

        val data = tasksObj.getJSONObject("DATA")

        if (!data.has("TASKS")) return tasks

        val tasksArray = data.getJSONArray("TASKS")

        for (i in 0 until tasksArray.length()) {

            val taskJsonObject = tasksArray.getJSONObject(i)
            val dhsTask = DHSTask.createTask(context, taskJsonObject, dhsConnectionManager, ioDispatcher)

            // Entries for which createTask returns null are dropped without logging.
            if( dhsTask != null ) {
                // With a map present, a task is kept only when its type maps to true, and absent
                // or false types are logged and filtered out; a null map keeps every task.
                if(visibiltyMap != null && visibiltyMap[dhsTask.type] != true) {
                    DhsLogger.tag("MapperUtil").f("getTasksfromJSON: Based on remote config; "  + dhsTask.type.name + " task has been filtered.")
                } else {
                    tasks.add(dhsTask)
                }
            }

        }

        return tasks

    }

    fun parseTaskList(context: Context,
                              jsonString: String?,
                              visibiltyMap: Map<TaskTypeEnum, Boolean>?,
                              dhsConnectionManager: DhsConnectionManager,
                              ioDispatcher: CoroutineDispatcher
    ) : List<DHSTask> {

        return jsonString?.let {
            try {
                val jsonObject = JSONObject(it)
                // This return exits parseTaskList directly, so the emptyList below is reached only
                // after an exception has been logged.
                return parseTasks(context, jsonObject, visibiltyMap, dhsConnectionManager, ioDispatcher )
            } catch (e: Exception) {
                DhsLogger.tag("MapperUtil").i(e,"Can not convert to task list:'$it'" )
            }
            // return an empty list
            emptyList()
        }?: emptyList()  // input was null so return an empty list

    }

    fun parseTaskId(jsonString: String?): String {
        return jsonString?.let {
            // Null input gives "0", but an unparsable string throws from JSONObject here, since
            // nothing catches it.
            return extractTaskId( JSONObject(it) )
        } ?: "0"
    }

    @Throws(JSONException::class)
    fun extractTaskId(jsonObject: JSONObject): String {

        if (!jsonObject.has("d")) return "0"

        val d = jsonObject.getJSONObject("d")

        if (!d.has("result")) return "0"

        val obj = JSONObject(d.getString("result"))

        if (!obj.has("DATA")) {
            return "0"
        }

        // Here DATA is read as an array, whereas parseTasks reads it as an object.
        val data = obj.getJSONArray("DATA")
        for( i in 0 until data.length() ) {

            val item = data[i] as JSONObject

            if (!item.has("TASK_ID")) {
                continue
            }

            // Only the first entry carrying TASK_ID is used; optString returns its value as text
            // even when it is stored as a number.
            val taskId = item.optString("TASK_ID")

            return taskId

        }

        return "0"
    }

}
