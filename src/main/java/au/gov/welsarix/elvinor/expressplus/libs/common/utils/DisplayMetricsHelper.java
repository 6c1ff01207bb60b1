package au.gov.welsarix.elvinor.expressplus.libs.common.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Screen helpers the input screens call.
 */
public final class DisplayMetricsHelper {

    private static final DisplayMetricsHelper instance = new DisplayMetricsHelper();

    public static DisplayMetricsHelper getInstance() {
        return instance;
    }

    /**
     * Hides the soft keyboard from the activity's focused view; nothing happens without one.
     */
    public void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focused = activity.getCurrentFocus();
        if (focused == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
    }
}
