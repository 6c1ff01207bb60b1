/*
 * Merge request payload; only JSON has no default value.
 */
package au.gov.welsarix.elvinor.uploaddocuments.services.models

class MergeRequest(
    val GSK: String? = "",
    val Appl: String? = "DLS",
    val Channel: String = "mob",
    val JSON: String
)
