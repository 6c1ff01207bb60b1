/*
 * Lists the flow's screens, each mapped to a view by createViewForState.
 */
package au.gov.welsarix.lib.sellanor.withholdings

enum class State {
    INITIALISING, SUMMARY, UPDATE_WITHHOLDING, UPDATE_REASON, DISCLAIMER, RECEIPT
}
