/*
 * Names the initialising, summary and detail states for current and previous claims.
 */
package au.gov.welsarix.elvinor.ccm.model

enum class State {
    INITIALISING,
    CURRENT_CLAIMS_SUMMARY,
    CURRENT_CLAIMS_DETAILS,
    PREVIOUS_CLAIMS_SUMMARY,
    PREVIOUS_CLAIMS_DETAILS
}
