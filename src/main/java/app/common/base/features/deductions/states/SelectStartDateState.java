package app.common.base.features.deductions.states;

import app.ddn.fragments.StartDateSelectorDialog;
import au.gov.welsarix.elvinor.ddn.activities.DeductionsMainActivity;
import au.gov.welsarix.elvinor.ddn.events.DdnStateEvent;
import au.gov.welsarix.elvinor.ddn.ui.CloseDialogResult;
import au.gov.welsarix.elvinor.ddn.ui.OpenDialogResult;

public class SelectStartDateState extends UiState {

    @Override
    public String getFragmentName() {
        return "selectStartDateFragment";
    }

    @Override
    public boolean isDialog() {
        return true;
    }

    /** The dates the when screen offers, which it sends with the state (the event being handled). */
    @Override
    public OpenDialogResult openDialog(DeductionsMainActivity activity, DdnStateEvent previousStateEvent) {
        return OpenDialogResult.withDialog(StartDateSelectorDialog.newInstance(activity.lastStateEvent.getDataForNewState()));
    }

    /** The date picked goes back to the when screen under the dialog, which stays as it is. */
    @Override
    public CloseDialogResult handleClose(DdnStateEvent event) {
        return CloseDialogResult.closeDialogNoFurtherAction();
    }
}
