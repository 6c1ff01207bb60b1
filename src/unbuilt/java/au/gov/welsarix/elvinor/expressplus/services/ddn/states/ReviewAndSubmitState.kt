/*
 * Dialog state for reviewing and submitting a deduction change. The dialog it opens gets two
 * values, a declaration fragment name and a declaration HTML path, and both are chosen from the
 * state the event came from. The two lookup functions must cover the same set of old states, or
 * opening fails with an exception. closeDialog reports noFurtherActionRequired when the new state
 * is one of the add or edit states that can open this dialog.
 */
package au.gov.welsarix.elvinor.expressplus.services.ddn.states

import au.gov.welsarix.elvinor.expressplus.services.ddn.activities.DeductionsMainActivity
import au.gov.welsarix.elvinor.expressplus.services.ddn.events.DdnStateEvent
import au.gov.welsarix.elvinor.expressplus.services.ddn.fragments.ReviewAndSubmitFragment
import au.gov.welsarix.elvinor.expressplus.services.ddn.ui.CloseDialogResult
import au.gov.welsarix.elvinor.expressplus.services.ddn.ui.OpenDialogResult

class ReviewAndSubmitState : DdnUiState() {
    override fun isDialog() = true
    override fun getFragmentName() = "reviewAndSubmitFragment"
    override fun getOrder() = 200
    /**
     * The six states listed are the add and edit states the declaration lookups accept.
     * CENTREPAY_SUMMARY and TAX_SUMMARY are not listed, so returning to a summary reports
     * closedDialog.
     */
    override fun closeDialog(stateChangeEvent: DdnStateEvent) = when {
        stateChangeEvent.newStateIs(
                StateEnum.CENTREPAY_DEDUCTION_ADD,
                StateEnum.TAX_DEDUCTION_ADD,
                StateEnum.TAX_DEDUCTION_EDIT_SUBMITTABLE,
                StateEnum.EDIT_CENTREPAY_WITH_TARGET_AMOUNT_SUBMITTABLE,
                StateEnum.EDIT_CENTREPAY_WITH_TARGET_DATE_SUBMITTABLE,
                StateEnum.EDIT_CENTREPAY_WITHOUT_TARGET_SUBMITTABLE) -> CloseDialogResult.noFurtherActionRequired
        else -> CloseDialogResult.closedDialog
    }

    /**
     * Both lookups run before the dialog is built, name first and then URL. An unsupported old
     * state therefore throws from getDeclarationFragmentName, and no dialog is created.
     */
    override fun openDialog(activity: DeductionsMainActivity, stateChangeEvent: DdnStateEvent) =
            OpenDialogResult.of(ReviewAndSubmitFragment.newInstance(
                    getDeclarationFragmentName(stateChangeEvent),
                    getDeclarationUrl(stateChangeEvent))
            )

    // Declaration page depends on the state the review was opened from.
    fun getDeclarationUrl(stateEvent: DdnStateEvent) = when (stateEvent.oldState) {
        // Example: an event whose old state is TAX_DEDUCTION_EDIT_SUBMITTABLE maps here to the tax
        // add/edit declaration page and, in the name lookup, to "EditTaxDdnFragment". A null old
        // state falls to the else branch, where !! throws a NullPointerException instead.
        StateEnum.CENTREPAY_SUMMARY, StateEnum.TAX_SUMMARY -> "jssrc_ded/src/html/ded_cancel_declaration.html"
        StateEnum.CENTREPAY_DEDUCTION_ADD, StateEnum.EDIT_CENTREPAY_WITH_TARGET_AMOUNT_SUBMITTABLE, StateEnum.EDIT_CENTREPAY_WITH_TARGET_DATE_SUBMITTABLE, StateEnum.EDIT_CENTREPAY_WITHOUT_TARGET_SUBMITTABLE -> "jssrc_ded/src/html/ded_centrepay_add_edit_declaration.html"
        StateEnum.TAX_DEDUCTION_ADD, StateEnum.TAX_DEDUCTION_EDIT_SUBMITTABLE -> "jssrc_ded/src/html/ded_tax_add_edit_declaration.html"
        else -> throw IllegalArgumentException("Unknown old state: ${stateEvent.oldState!!.code}")
    }

    /**
     * Maps the same old states as getDeclarationUrl, but splits add from edit: the three Centrepay
     * edit states share one name, while add has its own. Any new source state needs an entry in
     * both functions.
     */
    fun getDeclarationFragmentName(stateEvent: DdnStateEvent) = when (stateEvent.oldState) {
        StateEnum.CENTREPAY_SUMMARY, StateEnum.TAX_SUMMARY -> "DdnsSummaryFragment"
        StateEnum.CENTREPAY_DEDUCTION_ADD -> "AddCentrepayDdnFragment"
        StateEnum.EDIT_CENTREPAY_WITH_TARGET_AMOUNT_SUBMITTABLE, StateEnum.EDIT_CENTREPAY_WITH_TARGET_DATE_SUBMITTABLE, StateEnum.EDIT_CENTREPAY_WITHOUT_TARGET_SUBMITTABLE -> "EditCentrepayDdnFrag"
        StateEnum.TAX_DEDUCTION_ADD -> "AddTaxDeductionFragment"
        StateEnum.TAX_DEDUCTION_EDIT_SUBMITTABLE -> "EditTaxDdnFragment"
        else -> throw IllegalArgumentException("Unknown old state: ${stateEvent.oldState!!.code}")
    }

}
