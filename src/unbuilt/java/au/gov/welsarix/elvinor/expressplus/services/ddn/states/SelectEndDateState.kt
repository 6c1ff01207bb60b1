/*
 * Dialog state for choosing a target end date. It opens a TargetDateSelectorDialog, passing on the
 * event's dataForNewState unchanged.
 */
package au.gov.welsarix.elvinor.expressplus.services.ddn.states

import app.ddn.fragments.TargetDateSelectorDialog
import au.gov.welsarix.elvinor.expressplus.services.ddn.activities.DeductionsMainActivity
import au.gov.welsarix.elvinor.expressplus.services.ddn.events.DdnStateEvent
import au.gov.welsarix.elvinor.expressplus.services.ddn.ui.CloseDialogResult
import au.gov.welsarix.elvinor.expressplus.services.ddn.ui.OpenDialogResult

class SelectEndDateState : DdnUiState() {
    override fun isDialog() = true
    override fun getFragmentName() = "selectEndDateFragment"
    /**
     * Reports false, so this dialog is not treated as a step to navigate back to.
     */
    override fun isBackNavigable() = false
    /**
     * Every close reports noFurtherActionRequired, whatever the new state is.
     */
    override fun closeDialog(stateChangeEvent: DdnStateEvent) = CloseDialogResult.noFurtherActionRequired
    override fun openDialog(activity: DeductionsMainActivity, stateChangeEvent: DdnStateEvent) =
        OpenDialogResult.of(TargetDateSelectorDialog.newInstance(stateChangeEvent.dataForNewState))
}
