package app.core.common.features.deductions.fragments;

import androidx.fragment.app.Fragment;

import au.gov.welsarix.elvinor.ddn.activities.DeductionsMainActivity;
import au.gov.welsarix.elvinor.ddn.events.DdnStateEvent;
import au.gov.welsarix.elvinor.ddn.events.ValidationErrorEvent;
import galsara.DoneSelectionListener;

/**
 * A deductions screen. A state change goes to the screen's onStateEvent, which by default leaves
 * it to the activity's navigator; a validation error goes to a screen that takes Done
 * (DoneSelectionListener), or else to the generic display.
 */
public abstract class BaseFragment extends Fragment {

    public void handleStateEvent(DdnStateEvent event) {
        onStateEvent(event);
    }

    public void onStateEvent(DdnStateEvent event) {
        DeductionsMainActivity activity = (DeductionsMainActivity) getActivity();
        if (activity != null) {
            activity.dispatchStateEvent(event);
        }
    }

    /**
     * @return true when this screen showed the error itself.
     */
    public boolean handleValidationError(ValidationErrorEvent event) {
        return this instanceof DoneSelectionListener && ((DoneSelectionListener) this).onValidationError(event);
    }
}
