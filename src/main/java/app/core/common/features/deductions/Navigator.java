package app.core.common.features.deductions;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.core.common.features.deductions.fragments.BaseFragment;
import au.gov.welsarix.elvinor.ddn.activities.DeductionsMainActivity;
import au.gov.welsarix.elvinor.ddn.events.DdnStateEvent;
import au.gov.welsarix.elvinor.ddn.events.ValidationErrorEvent;
import au.gov.welsarix.elvinor.ddn.states.StateEnum;
import au.gov.welsarix.elvinor.ddn.ui.CloseDialogResult;
import au.gov.welsarix.elvinor.ddn.ui.OpenDialogResult;

/**
 * Turns the script's state changes into screens: a dialog state opens its dialog over the current
 * screen, a backward move pops back to the state's screen, any other state pushes its screen
 * (named after the state's fragment) onto the back stack.
 */
public class Navigator {

    private final DeductionsMainActivity activity;
    private DdnStateEvent previousEvent;

    public Navigator(DeductionsMainActivity activity) {
        this.activity = activity;
    }

    /**
     * Forgets the state changes seen so far.
     */
    public void clearHistory() {
        previousEvent = null;
    }

    /**
     * Takes a state change that the current screen shows itself (a receipt drawn in place).
     */
    public void record(DdnStateEvent event) {
        previousEvent = event;
    }

    public void navigate(DdnStateEvent event) {
        final DdnStateEvent previous = previousEvent;
        previousEvent = event;

        StateEnum oldState = event.getOldState();
        if (oldState != null && oldState.isDialog()) {
            CloseDialogResult closed = event.closeDialog();
            if (closed.isClosedDialog()) {
                activity.getDialogs().dismiss();
            }
            if (closed.isNoFurtherActionRequired()) {
                return;
            }
        }

        StateEnum newState = event.getNewState();
        if (newState == null) {
            return;
        }
        if (newState.isDialog()) {
            OpenDialogResult opened = event.openDialog(activity, previous);
            if (opened.isDismiss()) {
                activity.getDialogs().dismiss();
            }
            if (opened.getDialog() != null) {
                activity.getDialogs().show(opened.getDialog(), newState.getFragmentName());
            }
            return;
        }

        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (event.isMoveBackwards() && fragmentManager.findFragmentByTag(newState.getFragmentName()) != null) {
            fragmentManager.popBackStack(newState.getFragmentName(), 0);
            return;
        }

        Fragment fragment = newState.getUiState().createFragment();
        if (fragment == null) {
            return;
        }
        fragmentManager.beginTransaction()
                .replace(ViewIds.ddn_container, fragment, newState.getFragmentName())
                .addToBackStack(newState.getFragmentName())
                .commitAllowingStateLoss();
    }

    /**
     * @return true when the current screen showed the error itself.
     */
    public boolean handleValidationError(BaseFragment current, ValidationErrorEvent event) {
        return current != null && current.handleValidationError(event);
    }
}
