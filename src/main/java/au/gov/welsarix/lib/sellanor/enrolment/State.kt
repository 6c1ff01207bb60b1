/*
 * Lists the enrolment flow's screens; JS state strings must match these names exactly.
 */
package au.gov.welsarix.lib.sellanor.enrolment

enum class State {
    INITIALISING,
    CHILD_SELECTION,
    SUMMARY,
    ENROLMENT_SUMMARY,
    CONFIRM_SESSIONS,
    REASON,
    RECEIPT,
}
