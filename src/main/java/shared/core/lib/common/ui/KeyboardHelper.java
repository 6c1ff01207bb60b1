package shared.core.lib.common.ui;

import android.view.View;

/**
 * Keeps the keyboard overlay view a card has inflated and brings it forward when refreshed.
 */
public class KeyboardHelper {
    private View keyboardView;

    public void bind(View keyboardView) {
        this.keyboardView = keyboardView;
    }

    public void refresh() {
        if (keyboardView != null) {
            keyboardView.bringToFront();
            keyboardView.requestLayout();
        }
    }
}
