/*
 * Lists the activity test screens; TransitionToViewEvent carries one of these values.
 */
package au.gov.welsarix.activitytest

enum class State {
    INITIALISING,
    SUMMARY,
    CURRENT_ACTIVITIES,
    ACTIVITY_DETAILS,
    REMOVE,
    YOUR_CIRCUMSTANCES,
    PARTNERS_CIRCUMSTANCES,
    CIRCUMSTANCE_DETAILS,
    REVIEW_AND_SUBMIT,
    RECEIPT
}
