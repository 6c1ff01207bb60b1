/*
 * Screens of the reconciliation flow, matched by name against state strings from the script.
 */
package au.gov.welsarix.lib.sellanor.reconcilliation

enum class State {
    INITIALISING,
    YEAR_SELECT,
    NO_PAYMENT_BALANCING,
    BALANCE_DETAIL,
    HISTORICAL_SELECT,
    HISTORICAL_DETAIL
}
