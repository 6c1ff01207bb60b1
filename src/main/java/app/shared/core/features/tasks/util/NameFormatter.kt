package app.shared.core.features.tasks.util

import org.json.JSONObject

/**
 * Names of the people a task is about, from a NAME object with FIRSTNAME, MIDDLENAME and LASTNAME.
 */
object NameFormatter {

    fun formatFirstName(name: JSONObject?): String? = name?.optString("FIRSTNAME")

    /** First, middle and last names that are present, joined by single spaces. */
    fun formatFullName(name: JSONObject?): String? {
        if (name == null) {
            return null
        }
        return listOf("FIRSTNAME", "MIDDLENAME", "LASTNAME")
            .map { name.optString(it) }
            .filter { it.isNotEmpty() }
            .joinToString(" ")
    }

    /** The full name, or "this child" when there is no first name. */
    fun formatName(name: JSONObject?): String =
        if (name == null || name.optString("FIRSTNAME").isEmpty()) "this child" else formatFullName(name).orEmpty()
}
