package au.gov.welsarix.lib.sellanor.addchild;

import androidx.fragment.app.Fragment;

/**
 * Base of the add-child flow's screens: each screen drives the flow's view model, which the
 * hosting {@link SellaNorAddChildActivity} holds.
 */
public abstract class AddChildFragment extends Fragment {

    public SellaNorAddChildViewModel getViewModel() {
        return ((SellaNorAddChildActivity) requireActivity()).getViewModel();
    }

    public SellaNorAddChildViewModel addChildViewModel() {
        return getViewModel();
    }
}
