package common.app.shared.core.data.json.model

import org.json.JSONArray

/**
 * A JSON array of objects; entries that are not objects are skipped.
 */
class JspJsonArray(private val array: JSONArray) : Iterable<JspJsonObject> {

    fun length(): Int = array.length()

    override fun iterator(): Iterator<JspJsonObject> =
        (0 until array.length()).mapNotNull { array.optJSONObject(it)?.let { json -> JspJsonObject(json) } }.iterator()
}
