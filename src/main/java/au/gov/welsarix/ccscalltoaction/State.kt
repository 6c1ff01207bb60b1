/*
 * Enumerates thirteen top-level states, from INITIALISING through DASHBOARD to RECEIPT.
 */
package au.gov.welsarix.ccscalltoaction

enum class State {
    INITIALISING,
    DASHBOARD,
    FIE,
    TAX,
    SCHOOLING,
    GRANDPARENTS,
    ENROLMENTS,
    ACTIVITY_TEST,
    TFN,
    CSD,
    NEXT_STEPS,
    REVIEW,
    RECEIPT
}
