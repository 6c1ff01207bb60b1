/*
 * Shows a list of PaymentOption items in a RecyclerView, with one data-bound row per option.
 * onCreateViewHolder inflates the row binding and stores it as the root view's tag. The
 * BindingViewHolder constructor reads that tag back, so the tag has to be set before the holder is
 * built. setPaymentOptions swaps in a new list and refreshes the rows, moving to the UI thread
 * through a Bolts task when it is called from another thread. The list is held by reference and
 * stays null until it is first set.
 */
package au.gov.welsarix.elvinor.pch.options;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import bolts.Task;

import app.common.lib.feature.pch.LayoutIds;
import app.common.lib.feature.pch.databinding.PaymentOptionBinding;
import app.common.lib.feature.pch.model.PaymentOption;
import au.gov.welsarix.elvinor.expressplus.libs.log.lib.Logger;

import java.util.List;
import java.util.concurrent.Callable;

public class PaymentOptionsListAdapter extends RecyclerView.Adapter<PaymentOptionsListAdapter.BindingViewHolder>
{
  public List<PaymentOption> paymentOptions;

  @Override
  public void onBindViewHolder(final BindingViewHolder holder, final int position)
  {
    // Holders are reused, so each bind replaces the model left by an earlier position, and the row
    // layout's bindings re-render from it.
    BindingViewHolder.getBinding(holder).setModel(paymentOptions.get(position));
  }

  @Override
  public BindingViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType)
  {
    final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    final PaymentOptionBinding binding = DataBindingUtil.inflate(inflater, LayoutIds.paymentOptionItem, parent, false);

    final View itemView = binding.getRoot();
    // The tag is the only way the binding reaches BindingViewHolder, whose constructor reads it on
    // the next line.
    itemView.setTag(binding);

    return new BindingViewHolder(itemView);
  }

  public void setPaymentOptions(final List<PaymentOption> paymentOptions)
  {
    // A null list throws from size() here before anything is assigned, so callers pass an empty
    // list to clear the rows.
    Logger.withTag("PaymentOptionsListAdapt").log(String.format("setData: %1$d payment options added.", paymentOptions.size()));

    // When the current thread's looper is the main looper, the caller is already on the UI thread
    // and can assign and notify straight away.
    if (Looper.getMainLooper() == Looper.myLooper())
    {
      this.paymentOptions = paymentOptions;
      notifyDataSetChanged();
    } else
    {
      // The assignment and the notify run together on the UI thread, so the list RecyclerView
      // counts from never changes without being followed by notifyDataSetChanged.
      Task.call(new Callable<Void>()
      {
        @Override
        public Void call() throws Exception
        {
          PaymentOptionsListAdapter.this.paymentOptions = paymentOptions;
          notifyDataSetChanged();
          return null;
        }
      }, Task.UI_THREAD_EXECUTOR);
    }
  }

  @Override
  public int getItemCount()
  {
    // Before the first setPaymentOptions the list is null, and it is reported as zero rows.
    return paymentOptions == null ? 0 : paymentOptions.size();
  }

  public static class BindingViewHolder extends RecyclerView.ViewHolder
  {
    public PaymentOptionBinding binding;

    public BindingViewHolder(final View itemView)
    {
      super(itemView);
      // The cast relies on onCreateViewHolder having tagged the view with a PaymentOptionBinding.
      this.binding = (PaymentOptionBinding) itemView.getTag();
    }

    public static PaymentOptionBinding getBinding(final BindingViewHolder viewHolder)
    {
      return viewHolder.binding;
    }
  }
}
