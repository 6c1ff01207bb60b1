/*
 * Converts nullable epoch-millisecond Long values to and from Date, passing null through.
 */
package app.date

import java.util.Date

class DateConverter {

    fun toDate(value: Long?): Date? = value?.let { Date(it) }

    fun toLong(date: Date?): Long? = date?.time
}
