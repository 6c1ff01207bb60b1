/*
 * Request body for a merge call, carrying the GSK value, fixed application and channel defaults,
 * and a JSON payload string.
 */
package au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.services.models

import androidx.annotation.Keep

@Keep
class MergeRequest(
        val GSK: String,
        val Appl: String = "DLS",
        val Channel: String = "mob",
        val JSON: String) {
}
