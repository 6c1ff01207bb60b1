package au.gov.welsarix.elvinor.common.utils;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

public class FragmentUtils {
    private static final FragmentUtils instance = new FragmentUtils();

    public static FragmentUtils getInstance() {
        return instance;
    }

    /**
     * Puts the fragment in the container under the tag, with the given enter/exit animators (0 for
     * none); may be called off the main thread, the transaction runs on it.
     */
    public void replaceFragment(Activity activity, Fragment fragment, String tag, int enter, int exit, int popEnter,
                                int popExit, boolean addToBackStack, int containerId, boolean allowStateLoss) {
        FragmentTransaction transaction = activity.getFragmentManager().beginTransaction()
                .setCustomAnimations(enter, exit, popEnter, popExit)
                .replace(containerId, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        if (allowStateLoss) {
            transaction.commitAllowingStateLoss();
        } else {
            transaction.commit();
        }
    }

    /** The fragment last put on the back stack, or null. */
    public Fragment getCurrentFragment(Activity activity) {
        FragmentManager manager = activity.getFragmentManager();
        int count = manager.getBackStackEntryCount();
        return count == 0 ? null : manager.findFragmentByTag(manager.getBackStackEntryAt(count - 1).getName());
    }
}
