/*
 * Reads one task entry from a JavaScript NativeObject by key. Its text fields are trimmed and its
 * flags are returned as booleans, and the object is re-read on every access.
 */
package au.gov.welsarix.elvinor.ccm.model

import org.mozilla.javascript.NativeObject

class NextStep(nativeObject: NativeObject?) : BaseModel(nativeObject) {

    /**
     * The trim predicate removes leading and trailing spaces and every character whose code is
     * below a space.
     */
    val dlsCategory: String get() = getString("dlsCategory").trim { it <= ' ' }

    val dlsCategoryTitle: String get() = getString("dlsCategoryTitle").trim { it <= ' ' }

    val id: String get() = getString("id")

    val label: String get() = getString("label").trim { it <= ' ' }

    val statusLabel get() = getString("statusLabel")

    val isAppointment get() = getBoolean("isAppointment")

    /**
     * This and isProvided both read the completed key, so they always return the same value.
     */
    val isAppointmentBooked get() = getBoolean("completed")

    val isDls get() = getBoolean("isDls")

    val isJsci get() = getBoolean("isJsci")

    val isProvided get() = getBoolean("completed")

    val isRequired get() = getBoolean("required")

    val isVerifyRelationship get() = getBoolean("isVerifyRelationship")

    private val isOptional get() = getBoolean("optional")
}
