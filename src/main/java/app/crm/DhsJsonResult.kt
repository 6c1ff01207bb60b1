/*
 * Outcome of producing a DhsJsonObject: a possibly null object, or an error message with an
 * optional cause.
 */
package app.crm

sealed class DhsJsonResult {
    data class Success(val dhsJsonObject: DhsJsonObject?) : DhsJsonResult()
    data class Error(val msg: String, val throwable: Throwable? = null) : DhsJsonResult()
}
