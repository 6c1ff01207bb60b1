/*
 * Abstract data-binding holder for a layout with one Button. The constructor hands the binding
 * component, root and field count to ViewDataBinding, then keeps the button beside a bindable
 * MessageBoxViewItem field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.models.MessageBoxViewItem;

public abstract class ActionButtonBinding3 extends ViewDataBinding {
  @Bindable
  public MessageBoxViewItem mButtonObservable;

  public final Button button;

  public ActionButtonBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }
}
