/*
 * Lists the screens the dashboard switches between; viewForState maps each one to a view class.
 */
package au.gov.welsarix.ccsdashboard

enum class State {
    INITIALISING, SUMMARY, CHILD_DETAILS, SUBSIDY_BREAKDOWN
}
