/*
 * Lists the flow's screens; the view model parses bridge-supplied state names into these
 * constants.
 */
package au.gov.welsarix.ccswithholdings

enum class State {
    INITIALISING,
    SUMMARY,
    UPDATE_WITHHOLDING,
    UPDATE_REASON,
    DISCLAIMER,
    RECEIPT
}
