/*
 * Outer response wrapper; the result sits under the single key d.
 */
package au.gov.welsarix.elvinor.uploaddocuments.services.models

data class SubmitSetResponse(
    val d: SubmitSetResult?
)
