/*
 * Safe casts of loosely typed values into strings, string lists and string-keyed maps, each
 * yielding null instead of throwing when the value has another type. Generic element and key types
 * are erased, so only the outer type is checked.
 */
package app.mapping

fun Any?.asStringList(): List<String>? = this as? List<String>
fun Any?.asString(): String? = this as? String
fun Any.asMutableMap(): MutableMap<String, Any>? = this as? MutableMap<String, Any>
fun Any.asMapList(): List<Map<String, Any>>? = this as? List<Map<String, Any>>
fun Any.asMapArray(): Array<Map<String, Any>>? = this as? Array<Map<String, Any>>
fun Any.asMapArrayChecked(): Array<Map<String, Any>>? = this as? Array<Map<String, Any>>

/** The same casts for callers that name them as members of SafeCasts. */
object SafeCasts {
    @JvmStatic fun asStringList(value: Any?): List<String>? = value.asStringList()
    // A null value returns null here before reaching the extension, whose receiver is non-null.
    @JvmStatic fun asMutableMap(value: Any?): MutableMap<String, Any>? = value?.asMutableMap()
    @JvmStatic fun asMapList(value: Any?): List<Map<String, Any>>? = value?.asMapList()
}
