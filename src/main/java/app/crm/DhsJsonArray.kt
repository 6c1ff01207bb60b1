/*
 * Wraps an optional org.json array so indexed reads return null rather than throwing, and iterates
 * its elements as DhsJsonObject wrappers; a null array acts as empty.
 */
package app.crm

import org.json.JSONArray
import org.json.JSONObject

class DhsJsonArray(
    private val array: JSONArray?
) : Iterable<DhsJsonObject> {
    fun getObject(index: Int): DhsJsonObject? {
        val localArray = array
        // A null array, an out-of-range index or a non-object element all yield null.
        if (localArray == null || index < 0 || index >= localArray.length()) return null
        val obj = localArray.get(index)
        return if (obj is JSONObject) DhsJsonObject(obj) else null
    }
    fun getString(index: Int): String? {
        val localArray = array
        if (localArray == null || index < 0 || index >= localArray.length()) return null
        val value = localArray.get(index)
        return value as? String ?: value?.toString()
    }
    fun length(): Int = array?.length() ?: 0
    override fun iterator(): Iterator<DhsJsonObject> = DhsJsonArrayIterator()
    inner class DhsJsonArrayIterator : Iterator<DhsJsonObject> {
        private var index = -1
        override fun hasNext(): Boolean = (index + 1) < length()
        // A non-object element makes this throw, so looping over a mixed array stops with an
        // exception at that element.
        override fun next(): DhsJsonObject {
            // The position only advances once the next object was read successfully
            val next = getObject(index + 1)
                ?: throw RuntimeException("DhsJsonArrayIterator.next could not get the next object")
            index++
            return next
        }
    }

    companion object
}
