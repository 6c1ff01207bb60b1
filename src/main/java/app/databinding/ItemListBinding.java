/*
 * Abstract data binding for a titled list row that holds a title TextView and a LinearLayout
 * container and is bound from one AmountPaidRow.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.messages.AmountPaidRow;

public abstract class ItemListBinding extends ViewDataBinding {
  public final LinearLayout itemContainer;

  public final TextView titleText;

  @Bindable
  public AmountPaidRow mItemModel;

  public ItemListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, LinearLayout itemContainer) {
    // The title comes before the container in the parameters, the reverse of the field order.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.itemContainer = itemContainer;
  }
}
