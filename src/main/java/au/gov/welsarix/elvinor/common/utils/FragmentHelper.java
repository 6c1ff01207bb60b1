package au.gov.welsarix.elvinor.common.utils;

import android.app.Activity;
import android.app.Fragment;

public class FragmentHelper {
    private static final FragmentHelper instance = new FragmentHelper();

    public static FragmentHelper getInstance() {
        return instance;
    }

    /** See FragmentUtils.replaceFragment. */
    public void showFragment(Activity activity, Fragment fragment, String tag, int enter, int exit, int popEnter,
                             int popExit, boolean addToBackStack, int containerId, boolean allowStateLoss) {
        FragmentUtils.getInstance().replaceFragment(activity, fragment, tag, enter, exit, popEnter, popExit,
                addToBackStack, containerId, allowStateLoss);
    }
}
