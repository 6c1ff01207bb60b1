package common.util.android.view.input.keyboard;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard for a view.
 */
public final class FontScaler {
    private static final FontScaler INSTANCE = new FontScaler();

    private FontScaler() {
    }

    public static FontScaler getInstance() {
        return INSTANCE;
    }

    public void showKeyboard(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** The action bar height for the current font scale. */
    public int getActionBarHeight(Context context) {
        return mobile.client.shared.core.util.common.ScreenUtils.getInstance().getActionBarHeight(context);
    }

    /** The screen width in pixels. */
    public int getScreenWidth() {
        return mobile.client.shared.core.util.common.ScreenUtils.getInstance().getScreenWidth();
    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
