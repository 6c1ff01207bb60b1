package app.common.base.features.deductions.states;

import androidx.fragment.app.Fragment;

import au.gov.welsarix.elvinor.ddn.activities.DeductionsMainActivity;
import au.gov.welsarix.elvinor.ddn.events.DdnStateEvent;
import au.gov.welsarix.elvinor.ddn.states.StateEnum;
import au.gov.welsarix.elvinor.ddn.ui.CloseDialogResult;
import au.gov.welsarix.elvinor.ddn.ui.OpenDialogResult;

/**
 * One screen state of the deductions flow, owned by one StateEnum constant. Defaults: a
 * script-driven full screen (not a dialog) with no parent fragment, order 0 and no fragment.
 */
public abstract class UiState {

    private StateEnum state;

    public abstract String getFragmentName();

    public StateEnum getState() {
        return state;
    }

    public void setState(StateEnum state) {
        this.state = state;
    }

    public int getOrder() {
        return 0;
    }

    public String getParentFragmentName() {
        return null;
    }

    public boolean isDialog() {
        return false;
    }

    /**
     * States the script moves between; native screens (help) are not.
     */
    public boolean isJavaScriptState() {
        return true;
    }

    /**
     * Entering this state from oldState goes backwards when this state comes earlier in the flow.
     */
    public boolean isMovingBackwards(StateEnum oldState) {
        return oldState != null && getOrder() < oldState.getOrder();
    }

    public Fragment createFragment() {
        return null;
    }

    /**
     * Called on the state being left: a dialog state closes its dialog; a screen keeps any dialog.
     */
    public CloseDialogResult handleClose(DdnStateEvent event) {
        return isDialog() ? CloseDialogResult.closeDialog() : CloseDialogResult.keepDialogOpen();
    }

    public OpenDialogResult openDialog(DeductionsMainActivity activity, DdnStateEvent previousStateEvent) {
        return OpenDialogResult.none();
    }

    @Override
    public String toString() {
        return state == null ? getFragmentName() : state.getCode();
    }
}
