/*
 * Lists one row per employer of a ReceiptModel, followed by a single receipt row at the end. View
 * type 0 inflates the read-only employer layout and type 1 the receipt layout. Binding then puts
 * either the employer at that position or the whole model into binding variable 307.
 */
package app.receipts.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemBinding7;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.AppLog;
import au.gov.welsarix.elvinor.expressplus.services.res.receipt.ReceiptModel;
import au.gov.welsarix.centrelinkexpressplus.R;

public class ReceiptsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ReceiptModel receiptModel;

    public ReceiptsAdapter(ReceiptModel receiptModel) {
        this.receiptModel = receiptModel;
    }

    @Override
    public int getItemCount() {
        // The extra one is the trailing receipt row, so 3 employers give 4 items.
        int count = receiptModel.getEmployers().size() + 1;
        AppLog.tag("ReceiptsAdapter").debug("getItemCount: " + count);
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the position equal to the employer count is the receipt row: with 3 employers,
        // positions 0 to 2 are type 0 and position 3 is type 1.
        if (receiptModel.getEmployers().size() == position) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof ReceiptViewHolder)) {
            return;
        }
        final ReceiptViewHolder receiptViewHolder = (ReceiptViewHolder) holder;
        final ViewDataBinding viewDataBinding = receiptViewHolder.getViewDataBinding();
        final Object viewModel;
        // The binding class, not the position, picks the model: an ItemBinding7 gets the employer
        // at this position, and any other binding gets the whole ReceiptModel.
        if (viewDataBinding instanceof ItemBinding7) {
            viewModel = receiptModel.getEmployers().get(position);
        } else {
            viewModel = receiptModel;
        }
        viewDataBinding.setVariable(307, viewModel);
        // Applies the new variable now rather than on the next frame, so a recycled row does not
        // briefly show its previous data.
        viewDataBinding.executePendingBindings();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int viewId;
        if (viewType == 0) {
            viewId = R.layout.res_list_view_item_employer_readonly;
        } else {
            viewId = R.layout.res_list_view_item_receipt;
        }

        ViewDataBinding viewDataBinding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(parent.getContext()),
                        viewId,
                        parent,
                        false);
        ReceiptViewHolder viewHolder = new ReceiptViewHolder(viewDataBinding);
        return viewHolder;
    }

    private static class ReceiptViewHolder extends RecyclerView.ViewHolder {
        ViewDataBinding binding;

        ReceiptViewHolder(ViewDataBinding viewDataBinding) {
            super(viewDataBinding.getRoot());
            binding = viewDataBinding;
            viewDataBinding.executePendingBindings();
        }

        public ViewDataBinding getViewDataBinding() {
            return binding;
        }
    }
}
