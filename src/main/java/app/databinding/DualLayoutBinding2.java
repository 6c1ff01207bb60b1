/*
 * Wraps a LinearLayout root view. bind casts that same view into both fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

public final class DualLayoutBinding2 {
    public final LinearLayout layout;
    public final LinearLayout rootLayout;

    public DualLayoutBinding2(LinearLayout rootView, LinearLayout layout) {
        this.rootLayout = rootView;
        this.layout = layout;
    }

    public static DualLayoutBinding2 bind(View rootView) {
        // A null root throws NullPointerException with the message rootView. A root that is not a
        // LinearLayout fails the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        LinearLayout layout = (LinearLayout) rootView;
        return new DualLayoutBinding2((LinearLayout) rootView, layout);
    }
}
