/*
 * Sends long clicks to a shared handler along with the index fixed at construction.
 */
package app.listeners;

import android.view.View;

public final class LongClickListener implements View.OnLongClickListener {
    public final int index;
    public final LongClickHandler target;

    public interface LongClickHandler {
        boolean handleLongClick(int index, View view);
    }

    public LongClickListener(LongClickHandler target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public boolean onLongClick(View view) {
        return target.handleLongClick(index, view);
    }
}
