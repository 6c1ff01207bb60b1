package app.common.base.features.deductions.states;

import app.core.common.features.deductions.StringIds;
import au.gov.welsarix.elvinor.common.events.ConfirmEvent;
import au.gov.welsarix.elvinor.ddn.activities.DeductionsMainActivity;
import au.gov.welsarix.elvinor.ddn.events.DdnStateEvent;
import au.gov.welsarix.elvinor.ddn.model.DdnUserContext;
import au.gov.welsarix.elvinor.ddn.ui.OpenDialogResult;

public class ConfirmCancelEditState extends UiState {

    @Override
    public String getFragmentName() {
        return "confirmCancelEditFragment";
    }

    @Override
    public int getOrder() {
        return 100;
    }

    @Override
    public boolean isDialog() {
        return true;
    }

    /**
     * Asks (with the script's cancellation message) whether to leave the change made on the edit
     * screen: yes drops it (the script's Done here), no stays on the edit screen (its Back).
     */
    @Override
    public OpenDialogResult openDialog(DeductionsMainActivity activity, DdnStateEvent previousStateEvent) {
        DdnUserContext context = activity.getUserContext();
        new ConfirmEvent("Warning", context.getDeductionEditCancellationMessage(), false, false,
                activity.getString(StringIds.yes_text), context::didSelectDone,
                activity.getString(StringIds.no_text), context::didSelectBack).postSticky();
        return OpenDialogResult.none();
    }
}
