/*
 * Lists the steps of the paid parental leave flow. Each step pairs the view id shown for it with
 * the transition id that leads to it. The enum also turns state names sent from JavaScript into
 * constants.
 */
package au.gov.elvinor.paidparentalleave

import au.gov.elvinor.paidparentalleave.R

// states of the Paid Parental Leave
enum class State(val viewId: Int, val transitionId: Int) {
    INITIALISING(R.id.initialising_fragment, -1), // no transition leads into the initial state
    PPL_CLAIMS_LIST(R.id.ppl_claims_list_fragment, R.id.zero_to_one),

    DASHBOARD(R.id.dashboard_fragment, R.id.one_to_four),
    CLAIM_CONNECTED_LEAVE_DAYS(R.id.claim_connected_leave_days_fragment, R.id.one_to_two),
    DAYS_GRANTED_TO_OTHERS(R.id.days_granted_to_others_fragment, R.id.one_to_five),
    CLAIMED_FLEXI_DAYS(R.id.claimed_flexi_days_fragment, R.id.one_to_three),
    ADD_EDIT_FLEXIBLE_DAYS(R.id.add_edit_flexible_days_fragment, R.id.three_to_six),
    REVIEW_SUBMIT(R.id.review_submit_fragment, R.id.six_to_seven),
    DECLARATION(R.id.declaration_fragment, R.id.six_to_eight),
    RECEIPT(R.id.receipt_fragment, R.id.eight_to_nine);

    companion object {
        /**
         * valueOf needs an exact, case-sensitive match with a constant name and throws
         * IllegalArgumentException for any other string.
         */
        fun fromJavaScript(javaScriptState: String): State {
            return valueOf(javaScriptState)
        }
    }
}
