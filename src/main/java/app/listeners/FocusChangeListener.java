/*
 * Relays focus gained or lost events to a shared handler, adding the index fixed at construction
 * so one handler can track several views.
 */
package app.listeners;

import android.view.View;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int index;
    public final FocusChangeHandler target;

    public interface FocusChangeHandler {
        void handleFocusChange(int index, View view, boolean hasFocus);
    }

    public FocusChangeListener(FocusChangeHandler target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        target.handleFocusChange(index, view, hasFocus);
    }
}
