/*
 * Feeds a RecyclerView one row per item card of the current ReceiptViewModel, inflating each row
 * through data binding and binding the card at that position as the row's model. An empty model is
 * used until setViewModel replaces it, which then refreshes the whole list.
 */
package au.gov.welsarix.elvinor.ha.views.receipt;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.ha.R;
import au.gov.welsarix.elvinor.ha.databinding.HaListItemReceiptBinding;

public class ReceiptItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must stay non-null, since getItemCount and onBindViewHolder both read it without a check.
     */
    private ReceiptViewModel viewModel;

    public ReceiptItemAdapter() {
        viewModel = new ReceiptViewModel();
    }

    @Override
    public int getItemCount() {
        // The default model has no item cards until one is set
        if (viewModel.getItemCards() == null) {
            return 0;
        }
        return viewModel.getItemCards().size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Only holders made by onCreateViewHolder carry a binding, so any other holder is left
        // untouched.
        if (!(viewHolder instanceof ViewHolder)) {
            return;
        }

        HaListItemReceiptBinding binding = ((ViewHolder) viewHolder).getViewDataBinding();
        binding.setModel(viewModel.getItemCards().get(position));
        // Applies the card at once rather than on the next frame, so a recycled row does not
        // briefly show its previous card.
        binding.executePendingBindings();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        HaListItemReceiptBinding binding =
                DataBindingUtil.inflate(layoutInflater, R.layout.ha_list_item_receipt, parent, false);
        return new ViewHolder(binding);
    }

    public void setViewModel(ReceiptViewModel viewModel) {
        this.viewModel = viewModel;
        // Every row is rebound, since any part of the new model may differ.
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final HaListItemReceiptBinding itemBinding;

        public ViewHolder(@NonNull HaListItemReceiptBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
        }

        public HaListItemReceiptBinding getViewDataBinding() {
            return itemBinding;
        }
    }
}
