package app.core.common.features.deductions.fragments;

import androidx.fragment.app.Fragment;

import au.gov.welsarix.elvinor.ddn.activities.DeductionsMainActivity;
import au.gov.welsarix.elvinor.ddn.events.DdnStateEvent;
import au.gov.welsarix.elvinor.ddn.events.ValidationErrorEvent;

/**
 * A deductions screen. By default a state change is left to the activity's navigator and a
 * validation error to the generic display.
 */
public abstract class BaseFragment extends Fragment {

    public void handleStateEvent(DdnStateEvent event) {
        DeductionsMainActivity activity = (DeductionsMainActivity) getActivity();
        if (activity != null) {
            activity.dispatchStateEvent(event);
        }
    }

    /**
     * @return true when this screen showed the error itself.
     */
    public boolean handleValidationError(ValidationErrorEvent event) {
        return false;
    }
}
