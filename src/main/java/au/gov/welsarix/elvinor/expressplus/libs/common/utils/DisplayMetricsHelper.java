package au.gov.welsarix.elvinor.expressplus.libs.common.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard for a screen or a field.
 */
public class DisplayMetricsHelper {

    private static final DisplayMetricsHelper INSTANCE = new DisplayMetricsHelper();

    public static DisplayMetricsHelper getInstance() {
        return INSTANCE;
    }

    public void hideKeyboard(Activity activity) {
        if (activity != null && activity.getCurrentFocus() != null) {
            hideKeyboard(activity.getCurrentFocus());
        }
    }

    public void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showKeyboard(View view) {
        if (view.requestFocus()) {
            InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public void requestFocus(View view) {
        showKeyboard(view);
    }
}
