/*
 * Bridges the data-binding item-selected callback to a shared handler, prefixing the index fixed
 * at construction and passing the parent, row view, position and id through unchanged.
 */
package app.listeners;

import android.view.View;

import androidx.databinding.adapters.AdapterViewBindingAdapter;

public final class ItemSelectedListener implements AdapterViewBindingAdapter.OnItemSelected {
    public final int index;
    public final ItemSelectedHandler target;

    public interface ItemSelectedHandler {
        void handleItemSelected(int index, android.widget.AdapterView parent, View view, int position, long id);
    }

    public ItemSelectedListener(ItemSelectedHandler target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public void onItemSelected(android.widget.AdapterView parent, View view, int position, long id) {
        target.handleItemSelected(index, parent, view, position, id);
    }
}
