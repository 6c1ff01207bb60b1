/*
 * Shows a list of CcbReason models in a RecyclerView, with one data-bound row per item. At
 * creation each row's binding is stored as the tag of its root view, and the view holder reads it
 * back, so binding a position only swaps the model. setData replaces the whole list and moves to
 * the UI thread when it is called from elsewhere. selectByLabel only changes the selected flags on
 * the current items and does not notify the adapter.
 */
package au.gov.welsarix.elvinor.pch.telletia;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import bolts.Task;

import app.main.shared.features.pch.LayoutIds;
import app.main.shared.features.pch.databinding.CcbReasonItemViewBinding;
import app.main.shared.features.pch.model.CcbReason;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

import java.util.List;
import java.util.concurrent.Callable;

public class TelleTiaListAdapter extends RecyclerView.Adapter<TelleTiaListAdapter.ItemViewHolder> {

    public List<CcbReason> items;

    /**
     * Selects every item whose label equals the argument and clears all the others. For example,
     * labels A, B, A with "A" give true, false, true, and a null argument clears every item. It
     * does nothing before setData or after setData with null, and item labels must be non-null
     * because equals is called on them.
     */
    public void selectByLabel(String label) {
        if (items == null) {
            return;
        }
        for (CcbReason reason : items) {
            reason.setSelected(reason.getLabel().equals(label));
        }
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        CcbReasonItemViewBinding binding = ItemViewHolder.getBinding(holder);
        binding.setModel(items.get(position));
    }

    @Override
    public ItemViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        CcbReasonItemViewBinding binding = DataBindingUtil.inflate(
                layoutInflater,
                LayoutIds.pch_view_ccb_reason_item,
                parent,
                false);

        View rootView = binding.getRoot();
        // The tag must be set before the holder is built, because the ItemViewHolder constructor
        // reads the binding from it.
        rootView.setTag(binding);
        return new ItemViewHolder(rootView);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView can query the adapter before setData
        // has run.
        return items == null ? 0 : items.size();
    }

    public void setData(List<CcbReason> items) {
        Logger.forTag("TelleTiaListAdapter").debug(
                items == null
                        ? "setData with null object."
                        : String.format("setData with %1$d elements.", items.size()));


        // The adapter may only be notified on the UI thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            this.items = items;
            notifyDataSetChanged();
        } else {
            // Off the main thread, the list is swapped and the notify run together on the UI
            // executor, after this method returns.
            Task.call(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    TelleTiaListAdapter.this.items = items;
                    TelleTiaListAdapter.this.notifyDataSetChanged();
                    return null;
                }
            }, Task.UI_THREAD_EXECUTOR);
        }
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public CcbReasonItemViewBinding binding;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Relies on onCreateViewHolder having tagged the root with its binding; any other tag
            // makes this cast fail.
            this.binding = (CcbReasonItemViewBinding) itemView.getTag();
        }

        public static CcbReasonItemViewBinding getBinding(ItemViewHolder viewHolder) {
            return viewHolder.binding;
        }
    }

}
