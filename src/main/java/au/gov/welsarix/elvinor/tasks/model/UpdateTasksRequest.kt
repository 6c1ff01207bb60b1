/*
 * Builds the JSON body for updating a customer's tasks, where a request holds a CRN and the single
 * task given to the constructor and toString serialises the two.
 */
package au.gov.welsarix.elvinor.tasks.model

import java.io.Serializable
import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class UpdateTasksRequest : Serializable {

    private var crn: String? = null
    private var tasks: MutableList<DHSTask>? = null

    constructor(crn: String, dhsTask: DHSTask) {
        this.crn = crn
        tasks = ArrayList()
        tasks?.add(dhsTask)
    }

    override fun toString(): String {
        try {
            val array = JSONArray()
            tasks?.forEach { array.put(it.toJSONObject()) }

            val tasksJson = JSONObject()
            tasksJson.put("CRN", crn)
            tasksJson.put("TASKS", array)

            // The inner CRN/TASKS object goes under JSON as a string, not as a nested object, so
            // it is encoded twice, giving output shaped like
            // {"Customer":"123","JSON":"{\"CRN\":\"123\",\"TASKS\":[...]}"}.
            val wrapper = JSONObject()
            wrapper.put("Customer", crn)
            wrapper.put("JSON", tasksJson.toString())

            return wrapper.toString()
        } catch (e: JSONException) {
            // A JSON failure surfaces as an unchecked RuntimeException rather than as a partly
            // built string.
            throw RuntimeException(e)
        }
    }
}
