/*
 * Declares typed handles for the fifteen views of the receipt screen and two bindable slots, a
 * ReceiptViewModel model and a ReceiptContract.Presenter, along with factories that produce a
 * binding for the ha_receipt layout. The views are the outcome label and web view, the receipt
 * card with its number, name, crn and date label/value pairs, a description, a subtitle, and the
 * RecyclerView of item cards. Non-deprecated factories pass DataBindingUtil's default component to
 * deprecated overloads, which inflate through ViewDataBinding.inflateInternal or attach to an
 * existing view through ViewDataBinding.bind. HaReceiptBindingImpl fills the slots and decides
 * which views follow the model.
 */
package au.gov.welsarix.elvinor.ha.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.ha.R;
import au.gov.welsarix.elvinor.ha.views.CustomWebView;
import au.gov.welsarix.elvinor.ha.views.receipt.ReceiptContract;
import au.gov.welsarix.elvinor.ha.views.receipt.ReceiptViewModel;

public abstract class HaReceiptBinding extends ViewDataBinding {
  @NonNull
  public final TextView outcomeLabel;

  /**
   * HaReceiptBindingImpl hands this view the whole model rather than one of its fields.
   */
  @NonNull
  public final CustomWebView outcomeWebview;

  @NonNull
  public final CardView receiptCard;

  @NonNull
  public final TextView receiptCrnLabel;

  @NonNull
  public final TextView receiptCrnValue;

  @NonNull
  public final TextView receiptDateLabel;

  @NonNull
  public final TextView receiptDateValue;

  @NonNull
  public final TextView receiptDescription;

  /**
   * Both its visibility and its content come from the model's item cards in HaReceiptBindingImpl.
   */
  @NonNull
  public final RecyclerView receiptItems;

  @NonNull
  public final TextView receiptLabel;

  @NonNull
  public final TextView receiptNameLabel;

  @NonNull
  public final TextView receiptNameValue;

  @NonNull
  public final TextView receiptNumberLabel;

  @NonNull
  public final TextView receiptNumberValue;

  @NonNull
  public final TextView receiptSubtitle;

  /**
   * Written by setModel in HaReceiptBindingImpl, which also registers it for whole-object change
   * notifications.
   */
  @Bindable
  public ReceiptViewModel mModel;

  /**
   * Only stored: HaReceiptBindingImpl neither marks it dirty nor reads it while binding, so
   * setting it changes no view.
   */
  @Bindable
  public ReceiptContract.Presenter mPresenter;

  /**
   * Views arrive resolved from the inflated layout in this fixed order. _localFieldCount sets the
   * number of observable slots; HaReceiptBindingImpl passes 1, for the model.
   */
  public HaReceiptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView outcomeLabel, CustomWebView outcomeWebview, CardView receiptCard,
      TextView receiptCrnLabel, TextView receiptCrnValue, TextView receiptDateLabel,
      TextView receiptDateValue, TextView receiptDescription, RecyclerView receiptItems,
      TextView receiptLabel, TextView receiptNameLabel, TextView receiptNameValue,
      TextView receiptNumberLabel, TextView receiptNumberValue, TextView receiptSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.outcomeLabel = outcomeLabel;
    this.outcomeWebview = outcomeWebview;
    this.receiptCard = receiptCard;
    this.receiptCrnLabel = receiptCrnLabel;
    this.receiptCrnValue = receiptCrnValue;
    this.receiptDateLabel = receiptDateLabel;
    this.receiptDateValue = receiptDateValue;
    this.receiptDescription = receiptDescription;
    this.receiptItems = receiptItems;
    this.receiptLabel = receiptLabel;
    this.receiptNameLabel = receiptNameLabel;
    this.receiptNameValue = receiptNameValue;
    this.receiptNumberLabel = receiptNumberLabel;
    this.receiptNumberValue = receiptNumberValue;
    this.receiptSubtitle = receiptSubtitle;
  }

  public abstract void setModel(@Nullable ReceiptViewModel model);

  @Nullable
  public ReceiptViewModel getModel() {
    return mModel;
  }

  public abstract void setPresenter(@Nullable ReceiptContract.Presenter presenter);

  @Nullable
  public ReceiptContract.Presenter getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static HaReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HaReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HaReceiptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The other inflate overloads end here, and the layout id is fixed to ha_receipt.
   */
  @Deprecated
  @NonNull
  public static HaReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HaReceiptBinding>inflateInternal(inflater, R.layout.ha_receipt, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HaReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HaReceiptBinding>inflateInternal(inflater, R.layout.ha_receipt, null, false, component);
  }

  @Deprecated
  @NonNull
  public static HaReceiptBinding bind(@NonNull View view, @Nullable Object component) {
    return (HaReceiptBinding)bind(component, view, R.layout.ha_receipt);
  }
}
