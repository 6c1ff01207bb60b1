package shared.app.core.data.remote.json.model

import org.json.JSONArray
import org.json.JSONObject

/**
 * A JSON object read from a task service response. Missing keys read as null arrays and empty
 * strings.
 */
open class TaskObject(private val json: JSONObject?) {

    fun getArray(key: String): TaskArray? = json?.optJSONArray(key)?.let { TaskArray(it) }

    fun getString(key: String): String = json?.optString(key, "") ?: ""

    fun toJSONObject(): JSONObject? = json

    override fun toString(): String = json?.toString() ?: "null"

    class TaskArray(private val array: JSONArray) {

        fun length(): Int = array.length()

        fun getObject(index: Int): TaskObject? = array.optJSONObject(index)?.let { TaskObject(it) }
    }
}
