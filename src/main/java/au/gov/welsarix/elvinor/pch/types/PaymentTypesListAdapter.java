/*
 * Supplies a RecyclerView with one row per payment type, followed by a single receipt row when a
 * receipt has been set. Positions below the payment-type count map to payment-type rows, and the
 * one position after them maps to the receipt row. setPaymentTypes and setReceipt change the held
 * data on the calling thread, then run notifyDataSetChanged on the UI thread through a bolts Task.
 * Each ViewHolder carries whichever of the two bindings was inflated for it, plus the container
 * view used to hide payment-type rows.
 */
package au.gov.welsarix.elvinor.pch.types;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.pch.presentationmodel.PaymentTypePresentationModel;
import au.gov.welsarix.elvinor.pch.presentationmodel.ReceiptPresentationModel;

import bolts.Task;

import app.common.core.modules.pch.LayoutIds;
import app.common.core.modules.pch.ViewIds;
import app.common.core.modules.pch.databinding.PaymentTypeItemBinding;
import app.common.core.modules.pch.databinding.ReceiptItemBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class PaymentTypesListAdapter extends RecyclerView.Adapter<PaymentTypesListAdapter.ViewHolder> {

    /**
     * getItemViewType returns these view types, and onCreateViewHolder reads them back to choose
     * which layout to inflate.
     */
    private static final int ITEM_VIEW_TYPE_PAYMENT_TYPE = 1;
    private static final int ITEM_VIEW_TYPE_RECEIPT = 2;

    /**
     * A null receipt means there is no receipt row, because getItemCount adds the extra row only
     * when this is non-null.
     */
    public ReceiptPresentationModel receipt;
    /**
     * This list is the adapter's own. setPaymentTypes copies the caller's elements into it, so
     * later changes to the caller's list object are not seen here.
     */
    public final List<PaymentTypePresentationModel> paymentTypes = new ArrayList<>(4);

    /**
     * The row is inflated without attaching it to the parent, since RecyclerView attaches rows
     * itself. The binding is kept on the holder so onBindViewHolder can set the model later.
     */
    public final ViewHolder createPaymentTypeViewHolder(ViewGroup parent) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final PaymentTypeItemBinding paymentTypeBinding = DataBindingUtil.inflate(layoutInflater, LayoutIds.paymentTypeItem, parent, false);
        final View itemView = paymentTypeBinding.getRoot();
        final ViewHolder viewHolder = new ViewHolder(itemView);
        viewHolder.setPaymentTypeBinding(paymentTypeBinding);
        return viewHolder;
    }

    public final ViewHolder createReceiptViewHolder(ViewGroup parent) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final ReceiptItemBinding receiptBinding = DataBindingUtil.inflate(layoutInflater, LayoutIds.receiptItem, parent, false);
        final View itemView = receiptBinding.getRoot();
        final ViewHolder viewHolder = new ViewHolder(itemView);
        viewHolder.setReceiptBinding(receiptBinding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // This test matches getItemViewType, so the holder here carries the binding this branch
        // needs. For example, with 3 payment types and a receipt, positions 0 to 2 bind payment
        // types and position 3 binds the receipt.
        if (position < paymentTypes.size()) {
            final PaymentTypePresentationModel paymentType = paymentTypes.get(position);
            viewHolder.getPaymentTypeBinding().setModel(paymentType);
            // Visibility is set on every bind, so a recycled holder never keeps a hidden or shown
            // state left over from an earlier row.
            viewHolder.getContainer().setVisibility(paymentType.isContainerHidden()? View.GONE: View.VISIBLE);
        } else {
            // This branch runs only when receipt is non-null, because getItemCount counts the
            // receipt row only then.
            viewHolder.getReceiptBinding().setModel(receipt);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than the payment-type one gets a receipt holder.
        return viewType == ITEM_VIEW_TYPE_PAYMENT_TYPE ? createPaymentTypeViewHolder(parent) : createReceiptViewHolder(parent);
    }

    public void setPaymentTypes(List<PaymentTypePresentationModel> paymentTypes) {
        this.paymentTypes.clear();
        this.paymentTypes.addAll(paymentTypes);
        // The list is already replaced when this runs; only the notification is handed to the UI
        // thread executor.
        Task.call(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                notifyDataSetChanged();
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public int getItemCount() {
        if (receipt == null) {
            return paymentTypes.size();
        } else {
            return paymentTypes.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position < paymentTypes.size() ? ITEM_VIEW_TYPE_PAYMENT_TYPE : ITEM_VIEW_TYPE_RECEIPT;
    }

    public void setReceipt(ReceiptPresentationModel receipt) {
        this.receipt = receipt;
        // As in setPaymentTypes, the field changes right away and the row refresh follows on the
        // UI thread.
        Task.call(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                notifyDataSetChanged();
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public PaymentTypeItemBinding paymentTypeBinding;
        public ReceiptItemBinding receiptBinding;
        public View container;

        /**
         * The container is looked up once per holder, so binding a row never repeats the
         * findViewById.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(ViewIds.container);
        }

        private PaymentTypeItemBinding getPaymentTypeBinding() {
            return paymentTypeBinding;
        }

        private View getContainer() {
            return container;
        }

        private ReceiptItemBinding getReceiptBinding() {
            return receiptBinding;
        }

        public void setPaymentTypeBinding(PaymentTypeItemBinding paymentTypeBinding) {
            this.paymentTypeBinding = paymentTypeBinding;
        }

        public void setReceiptBinding(ReceiptItemBinding receiptBinding) {
            this.receiptBinding = receiptBinding;
        }
    }
}
