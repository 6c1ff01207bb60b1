/*
 * Submit-set request where only GSK and the JSON string must be given, while Appl and Channel have
 * defaults.
 */
package au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.services.models

import androidx.annotation.Keep

@Keep
data class SubmitSetRequest(
    val GSK: String,
    val Appl: String = "DLS",
    val Channel: String = "mob",
    val JSON: String
)
