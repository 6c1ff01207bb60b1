package app.shared.base.common.util.device;

import android.content.Context;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

/**
 * Screen helpers: hides the soft keyboard shown for a window.
 */
public final class ScreenUtils {
    private static final ScreenUtils INSTANCE = new ScreenUtils();

    private ScreenUtils() {
    }

    public static ScreenUtils getInstance() {
        return INSTANCE;
    }

    public void hideKeyboard(Context context, IBinder windowToken) {
        hideKeyboard(context, windowToken, 0);
    }

    public void hideKeyboard(Context context, IBinder windowToken, int flags) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && windowToken != null) {
            imm.hideSoftInputFromWindow(windowToken, flags);
        }
    }
}
