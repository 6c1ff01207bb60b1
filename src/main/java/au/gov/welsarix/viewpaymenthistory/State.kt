/*
 * Lists the states of the payment history flow, from INITIALISING to DONE.
 */
package au.gov.welsarix.viewpaymenthistory

enum class State {
  INITIALISING,
  PAYMENTS_LIST_VIEW,
  PAYMENTS_DETAIL_VIEW,
  PAYMENTS_LIST_SEARCH_VIEW,
  ADVANCE_SEARCH_RESULTS_VIEW,
  HELP,
  DONE
}
