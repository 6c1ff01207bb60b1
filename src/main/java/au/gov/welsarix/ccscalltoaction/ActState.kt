/*
 * Enumerates seven named states; declaration order sets each constant's ordinal.
 */
package au.gov.welsarix.ccscalltoaction

enum class ActState {
    INITIALISING,
    SUMMARY,
    CURRENT_ACTIVITIES,
    ACTIVITY_DETAILS,
    REMOVE,
    YOUR_CIRCUMSTANCES,
    PARTNERS_CIRCUMSTANCES,
}
