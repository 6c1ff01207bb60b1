package mobile.client.shared.core.util.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import au.gov.welsarix.elvinor.common.context.DHSApplication;

/**
 * Screen size and the soft keyboard.
 */
public final class ScreenUtils {
    private static final ScreenUtils instance = new ScreenUtils();

    public static ScreenUtils getInstance() {
        return instance;
    }

    /** The theme's action bar height in pixels, or 0 when the theme sets none. */
    public int getActionBarHeight(Context context) {
        android.util.TypedValue value = new android.util.TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, value, true)) {
            return android.util.TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
        }
        return 0;
    }

    /** Hides the soft keyboard of a screen that goes to the background. */
    public void onActivityPaused(Activity activity) {
        View focused = activity.getCurrentFocus();
        if (focused != null) {
            hideKeyboard(activity, focused);
        }
    }

    public int getScreenHeight() {
        return DHSApplication.getInstance().getResources().getDisplayMetrics().heightPixels;
    }

    public int getScreenWidth() {
        return DHSApplication.getInstance().getResources().getDisplayMetrics().widthPixels;
    }

    /** Hides the soft keyboard from the activity's focused view, if it has one. */
    public void hideKeyboard(Activity activity) {
        onActivityPaused(activity);
    }

    public void hideKeyboard(Activity activity, View view) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showKeyboard(Activity activity, View view) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            view.requestFocus();
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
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

    /** Hides the soft keyboard from the given view's window. */
    public void hideKeyboard(View view) {
        hideKeyboard(view.getContext(), view.getWindowToken());
    }

    /** Focuses the view and shows the soft keyboard for it. */
    public void showKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            view.requestFocus();
            manager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** Hides the soft keyboard from the activity's focused view, if it has one. */
    public void hideKeyboardForActivity(Activity activity) {
        View focused = activity.getCurrentFocus();
        if (focused != null) {
            hideKeyboard(activity, focused);
        }
    }

    /** A 1dp line of the given colour, for LinearLayout dividers. */
    public static Drawable dividerDrawable(Context context, int color) {
        ShapeDrawable drawable = new ShapeDrawable(new RectShape());
        drawable.setIntrinsicHeight(Math.round(context.getResources().getDisplayMetrics().density));
        drawable.getPaint().setColor(color);
        return drawable;
    }
}
