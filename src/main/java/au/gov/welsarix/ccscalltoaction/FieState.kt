/*
 * Enumerates five FIE states, from INITIAL through to REASON_DECREASED.
 */
package au.gov.welsarix.ccscalltoaction

enum class FieState {
    INITIAL,
    SUMMARY,
    EDIT,
    INPUT,
    REASON_DECREASED
}
