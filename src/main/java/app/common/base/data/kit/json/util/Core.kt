package app.common.base.data.kit.json.util

/**
 * Text helpers for values read from profile JSON.
 */
object Core {
    /** The non-empty parts joined by single spaces, e.g. ("Mr", "Sam", "", "Lee") gives "Mr Sam Lee". */
    @JvmStatic
    fun fullName(vararg parts: String?): String = parts.filter { !it.isNullOrEmpty() }.joinToString(" ")
}
