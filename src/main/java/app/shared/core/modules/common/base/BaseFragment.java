package app.shared.core.modules.common.base;

import androidx.fragment.app.Fragment;

/**
 * Base of a flow's screens. A screen that handles back itself returns true from
 * handleBackPressed.
 */
public class BaseFragment extends Fragment {

    public boolean handleBackPressed() {
        return false;
    }
}
