/*
 * Abstract data-binding base for a card with amount, subtitle and title text views and a bindable
 * ItemCardModel; the constructor stores the three views after ViewDataBinding's own setup.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ha.views.receipt.ItemCardModel;

public abstract class ItemCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @Bindable
  public ItemCardModel mItemCardModel;

  public ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountView, TextView subtitleView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountView = amountView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  /**
   * Abstract; each implementation defines how the model is stored and bound.
   */
  public abstract void setItemCardModel(@Nullable ItemCardModel itemCardModel);
}
