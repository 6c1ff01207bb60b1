package au.gov.welsarix.elvinor.common.context;

import android.app.Fragment;

/**
 * A screen of a fragment-driven activity (sign-up), asked first when back is pressed.
 */
public class BaseFragment extends Fragment {

    /** Returns true when the fragment consumed back itself. */
    public boolean handleBackPressed() {
        return false;
    }
}
