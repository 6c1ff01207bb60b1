package shared.app.paidleave.ui;

import androidx.fragment.app.Fragment;

import au.gov.elvinor.paidparentalleave.PaidParentalLeaveActivity;
import au.gov.elvinor.paidparentalleave.PaidParentalLeaveViewModel;

/**
 * A Paid Parental Leave screen: it reads the flow's view model from its activity (the screens name
 * it viewModel, parentViewModel or requireViewModel()).
 */
public class BaseFragment extends Fragment {

    public PaidParentalLeaveViewModel getViewModel() {
        return ((PaidParentalLeaveActivity) requireActivity()).viewModel;
    }

    public PaidParentalLeaveViewModel getParentViewModel() {
        return getViewModel();
    }

    public PaidParentalLeaveViewModel requireViewModel() {
        return getViewModel();
    }

    /** Called once the screen is created, before its view: the flow's screens need nothing more. */
    public void setupScreen() {
    }

    /** Called once the screen is created, before its view: the flow's screens need nothing more. */
    public void setupViews() {
    }
}
