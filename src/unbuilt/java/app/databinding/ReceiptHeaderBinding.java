/*
 * Declares a binding for a layout with a divider view, six text views and a bindable
 * OutcomeOfBalanceItem model. Subclasses implement setModel and fill the views from that model.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import model.OutcomeOfBalanceItem;

public abstract class ReceiptHeaderBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final TextView headerLabel;

  @NonNull
  public final TextView detailLabel;

  @NonNull
  public final TextView valueLabel;

  @NonNull
  public final TextView actionLabel;

  @NonNull
  public final TextView footerLabel;

  @NonNull
  public final TextView noteLabel;

  @Bindable
  public OutcomeOfBalanceItem mModel;

  /**
   * The views arrive already found and are stored as given. The superclass gets the component, the
   * root and the number of local fields to observe.
   */
  public ReceiptHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, TextView headerLabel, TextView detailLabel, TextView valueLabel,
      TextView actionLabel, TextView footerLabel, TextView noteLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.headerLabel = headerLabel;
    this.detailLabel = detailLabel;
    this.valueLabel = valueLabel;
    this.actionLabel = actionLabel;
    this.footerLabel = footerLabel;
    this.noteLabel = noteLabel;
  }

  public abstract void setModel(@Nullable OutcomeOfBalanceItem model);
}
