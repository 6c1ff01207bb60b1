package app.mobile.core.ui.navigation.back;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Finds what should take a back press before the activity's own flow: a fragment the activity has
 * put on its back stack.
 */
public final class BackHandler {
    private static final BackHandler instance = new BackHandler();

    private BackHandler() {
    }

    public static BackHandler getInstance() {
        return instance;
    }

    /**
     * The top fragment of the activity's back stack, or null when the back stack is empty.
     */
    public Fragment find(Activity activity) {
        if (!(activity instanceof FragmentActivity)) {
            return null;
        }
        FragmentManager fragmentManager = ((FragmentActivity) activity).getSupportFragmentManager();
        if (fragmentManager.getBackStackEntryCount() == 0) {
            return null;
        }
        List<Fragment> fragments = fragmentManager.getFragments();
        return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
    }
}
