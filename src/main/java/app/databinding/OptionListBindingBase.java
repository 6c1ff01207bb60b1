/*
 * Abstract binding that holds a bindable ChildDetailsItem model in mModel and leaves it to
 * subclasses how setModel stores the model and triggers a rebind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import childdetails.ChildDetailsItem;

public abstract class OptionListBindingBase extends ViewDataBinding {

  @Bindable public ChildDetailsItem mModel;

  public OptionListBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setModel(@Nullable ChildDetailsItem model);
}
