/*
 * millis is nullable but defaults to 0L; isCompleted defaults false.
 */
package au.gov.welsarix.jscore.events

class JsCountdownEvent(var isCompleted: Boolean = false, var millis: Long? = 0L) : JsEvent()
