package app.common.base.features.deductions.states;

import app.ddn.fragments.FirstUseDialogFragment;
import au.gov.welsarix.elvinor.ddn.activities.DeductionsMainActivity;
import au.gov.welsarix.elvinor.ddn.events.DdnStateEvent;
import au.gov.welsarix.elvinor.ddn.ui.OpenDialogResult;

public class FirstUseState extends UiState {

    @Override
    public String getFragmentName() {
        return "firstUseFragment";
    }

    @Override
    public boolean isDialog() {
        return true;
    }

    @Override
    public String getParentFragmentName() {
        return "readyFragment";
    }

    /** The first-use overlay, whose done goes to the script. */
    @Override
    public OpenDialogResult openDialog(DeductionsMainActivity activity, DdnStateEvent previousStateEvent) {
        return OpenDialogResult.withDialog(new FirstUseDialogFragment());
    }
}
