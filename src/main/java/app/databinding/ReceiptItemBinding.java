/*
 * Abstract data-binding holder for a layout that nests another binding, HeaderBinding, beside
 * title and body text views and a divider, with a ReceiptViewObservable as its bound variable and
 * an abstract setter for it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.uploaddocuments.viewobservables.ReceiptViewObservable;

public abstract class ReceiptItemBinding extends ViewDataBinding {

  /**
   * This is the binding object of an included layout, not a plain view, so the header's own views
   * and variables are reached through it.
   */
  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final View divider;

  @Bindable
  public ReceiptViewObservable viewObservable;

  public ReceiptItemBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, HeaderBinding header, TextView titleText, TextView bodyText,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.divider = divider;
  }

  public abstract void setViewObservable(@Nullable ReceiptViewObservable viewObservable);
}
