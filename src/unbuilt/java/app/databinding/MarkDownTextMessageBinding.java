/*
 * Abstract data-binding class for a message row bound to a MarkDownTextMessageViewItem. It keeps
 * the message text view from its constructor, and its setViewItem setter, which accepts null, is
 * left to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.ppe.viewitems.MarkDownTextMessageViewItem;

public abstract class MarkDownTextMessageBinding extends ViewDataBinding {
  @Bindable
  public MarkDownTextMessageViewItem mViewItem;
  public final TextView messageText;

  public MarkDownTextMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
  }

  public abstract void setViewItem(@Nullable MarkDownTextMessageViewItem viewItem);
}
