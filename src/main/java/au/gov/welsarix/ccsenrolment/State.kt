/*
 * Steps of the enrolment flow, matched by name against JavaScript state strings.
 */
package au.gov.welsarix.ccsenrolment

enum class State {
    INITIALISING, CHILD_SELECTION, SUMMARY, ENROLMENT_SUMMARY, CONFIRM_SESSIONS, REASON, RECEIPT
}
