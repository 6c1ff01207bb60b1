/*
 * Declares an abstract binding with title, value and subtitle texts and a divider view, plus a
 * bindable UcdTextMessageViewItem.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import ui.viewitems.UcdTextMessageViewItem;

public abstract class ItemSummaryBinding extends ViewDataBinding {
  public final View divider;

  public final TextView subtitleText;

  public final TextView titleText;

  public final TextView valueText;

  @Bindable
  public UcdTextMessageViewItem item;

  /**
   * Views arrive as title, divider, value, subtitle, an order unlike the field list, so a subclass
   * must match this parameter order.
   */
  public ItemSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, View divider, TextView valueText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.divider = divider;
    this.valueText = valueText;
    this.subtitleText = subtitleText;
  }
}
