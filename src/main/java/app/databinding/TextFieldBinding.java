/*
 * Ties one DhsTextView, messageText, to a MessageModel layout variable; a concrete subclass
 * provides the view and this class only stores it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.models.MessageModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;

public abstract class TextFieldBinding extends ViewDataBinding {
  public final DhsTextView messageText;

  @Bindable
  public MessageModel mViewModel;

  public TextFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DhsTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
  }
}
