package shared.mobile.core.library.common.support

import app.common.core.childcare.subsidy.attendance.ItemConverter

/**
 * Turns one entry of an enrolment script list (an enrolment, a session, a child) into the map its
 * item view model reads; an entry that is no map gives an empty one.
 */
object MapConverter {
    @JvmStatic
    fun toMap(item: Any?): Map<String, Any> = ItemConverter.convert(item)

    @JvmStatic
    fun jsToSession(item: Any?): Map<String, Any?> = ItemConverter.convert(item)

    /** A child's entries are read as text. */
    @JvmStatic
    fun jsToChild(item: Any?): Map<String, String> = ItemConverter.convert(item).mapValues { it.value.toString() }
}
