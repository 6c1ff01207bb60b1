/*
 * Request fields; JSON alone has no default, so callers must supply it.
 */
package au.gov.welsarix.elvinor.uploaddocuments.services.models

class SubmitSetRequest(
    val GSK: String? = "",
    val Appl: String? = "DLS",
    val Channel: String = "mob",
    val JSON: String
)
