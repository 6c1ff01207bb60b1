/*
 * Forwards view clicks to a shared handler with the index fixed at construction, wrapping each
 * call in the Callback enter and exit hooks.
 */
package app.listeners;

import android.view.View;

import com.dynatrace.android.callback.Callback;

public final class ClickListener implements View.OnClickListener {
    public final int index;
    public final ClickHandler target;

    public interface ClickHandler {
        void handleClick(int index, View view);
    }

    public ClickListener(ClickHandler target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void onClick(android.view.View view) {
        Callback.onClick_ENTER(view);
        // The finally block runs onClick_EXIT even when the handler throws, so every onClick_ENTER
        // is paired with an exit.
        try {
            target.handleClick(index, view);
        } finally {
            Callback.onClick_EXIT();
        }
    }
}
