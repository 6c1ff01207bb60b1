package mobile.client.shared.core.util.common;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

/**
 * Finds the fragment the user is looking at.
 */
public final class FragmentLocator {
    private static final FragmentLocator instance = new FragmentLocator();

    public static FragmentLocator getInstance() {
        return instance;
    }

    /** @return the last added visible fragment, following child fragments down, or null. */
    public Fragment findCurrentFragment(FragmentActivity activity) {
        Fragment current = null;
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        while (fragments != null) {
            Fragment top = null;
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment.isVisible()) {
                    top = fragment;
                }
            }
            if (top == null) {
                break;
            }
            current = top;
            fragments = top.getChildFragmentManager().getFragments();
        }
        return current;
    }
}
