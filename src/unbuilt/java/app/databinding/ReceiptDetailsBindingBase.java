/*
 * Abstract data-binding base holding a Button, a LinearLayout container and a bindable
 * ReceiptModel field. The constructor passes the binding component, root and local field count to
 * ViewDataBinding and stores the two views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import receipt.ReceiptModel;

public abstract class ReceiptDetailsBindingBase extends ViewDataBinding {
  @NonNull
  public final Button button;
  @NonNull
  public final LinearLayout container;
  @Bindable
  public ReceiptModel mModel;
  public ReceiptDetailsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.container = container;
  }
}
