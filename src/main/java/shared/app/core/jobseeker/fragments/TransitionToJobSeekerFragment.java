package shared.app.core.jobseeker.fragments;

import androidx.fragment.app.Fragment;

import au.gov.welsarix.transitiontojobseeker.TransitionToJobSeekerActivity;
import au.gov.welsarix.transitiontojobseeker.TransitionToJobSeekerViewModel;

/**
 * Base of the transition-to-jobseeker screens: each screen works on its activity's view model.
 */
public abstract class TransitionToJobSeekerFragment extends Fragment {

    public TransitionToJobSeekerViewModel getViewModel() {
        return ((TransitionToJobSeekerActivity) requireActivity()).getViewModel();
    }
}
