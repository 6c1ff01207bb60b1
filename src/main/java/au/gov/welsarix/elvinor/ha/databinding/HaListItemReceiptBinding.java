/*
 * Declares the typed view handles and model slot for the receipt list-item layout, along with
 * factory methods that produce a binding for it. Each public factory passes DataBindingUtil's
 * default component to a deprecated overload. That overload either inflates the
 * ha_list_item_receipt layout through ViewDataBinding.inflateInternal or attaches to an inflated
 * view through ViewDataBinding.bind. The model slot is filled by the subclass's setModel and read
 * back through getModel.
 */
package au.gov.welsarix.elvinor.ha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ha.R;
import au.gov.welsarix.elvinor.ha.views.receipt.ItemCardModel;

public abstract class HaListItemReceiptBinding extends ViewDataBinding {
  @NonNull
  public final TextView receiptItemPrimary;

  @NonNull
  public final TextView receiptItemSecondary;

  @NonNull
  public final TextView receiptItemTitle;

  /**
   * Holds the last value given to setModel and may be null. Assigning it directly sets no dirty
   * bit and schedules no rebind, so the views are not refreshed.
   */
  @Bindable
  public ItemCardModel mModel;

  /**
   * The three TextViews arrive already resolved from the inflated layout. _localFieldCount tells
   * ViewDataBinding how many observable slots to reserve; HaListItemReceiptBindingImpl passes 0.
   */
  public HaListItemReceiptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView receiptItemPrimary, TextView receiptItemSecondary, TextView receiptItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.receiptItemPrimary = receiptItemPrimary;
    this.receiptItemSecondary = receiptItemSecondary;
    this.receiptItemTitle = receiptItemTitle;
  }

  public abstract void setModel(@Nullable ItemCardModel model);

  @Nullable
  public ItemCardModel getModel() {
    return mModel;
  }

  @NonNull
  public static HaListItemReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HaListItemReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HaListItemReceiptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Each inflate overload on this class ends here. The layout id is fixed, so callers choose only
   * the parent, whether to attach, and the component.
   */
  @Deprecated
  @NonNull
  public static HaListItemReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HaListItemReceiptBinding>inflateInternal(inflater, R.layout.ha_list_item_receipt, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HaListItemReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HaListItemReceiptBinding>inflateInternal(inflater, R.layout.ha_list_item_receipt, null, false, component);
  }

  @Deprecated
  @NonNull
  public static HaListItemReceiptBinding bind(@NonNull View view, @Nullable Object component) {
    return (HaListItemReceiptBinding)bind(component, view, R.layout.ha_list_item_receipt);
  }
}
