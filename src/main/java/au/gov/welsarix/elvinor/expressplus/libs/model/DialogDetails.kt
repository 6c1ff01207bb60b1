/*
 * Immutable value holding a dialog's title, body, alert type and blocking flag.
 */
package au.gov.welsarix.elvinor.expressplus.libs.model

data class DialogDetails(
        val body: String,
        val title: String,
        val alertType: String,
        val blocking: Boolean
)
