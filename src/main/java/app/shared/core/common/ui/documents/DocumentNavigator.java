package app.shared.core.common.ui.documents;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import mobile.client.shared.core.util.common.FragmentLocator;

/**
 * Tells a screen whether a document flow (the upload screens shown as fragments over it) is open.
 */
public final class DocumentNavigator {
    private static final DocumentNavigator instance = new DocumentNavigator();

    public static DocumentNavigator getInstance() {
        return instance;
    }

    /** @return the document flow's fragment the activity shows, or null when none is open. */
    public Fragment getActiveFlow(FragmentActivity activity) {
        return FragmentLocator.getInstance().findCurrentFragment(activity);
    }
}
