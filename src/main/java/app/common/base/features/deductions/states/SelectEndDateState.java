package app.common.base.features.deductions.states;

import app.ddn.fragments.TargetDateSelectorDialog;
import au.gov.welsarix.elvinor.ddn.activities.DeductionsMainActivity;
import au.gov.welsarix.elvinor.ddn.events.DdnStateEvent;
import au.gov.welsarix.elvinor.ddn.ui.CloseDialogResult;
import au.gov.welsarix.elvinor.ddn.ui.OpenDialogResult;

public class SelectEndDateState extends UiState {

    @Override
    public String getFragmentName() {
        return "selectEndDateFragment";
    }

    @Override
    public boolean isDialog() {
        return true;
    }

    /** The end dates the what screen offers, which it sends with the state (the event being handled). */
    @Override
    public OpenDialogResult openDialog(DeductionsMainActivity activity, DdnStateEvent previousStateEvent) {
        return OpenDialogResult.withDialog(TargetDateSelectorDialog.newInstance(activity.lastStateEvent.getDataForNewState()));
    }

    /** The date picked goes back to the what screen under the dialog, which stays as it is. */
    @Override
    public CloseDialogResult handleClose(DdnStateEvent event) {
        return CloseDialogResult.closeDialogNoFurtherAction();
    }
}
