/*
 * Exposes one bindable OptionPermissionItem field and leaves setViewModel to concrete subclasses,
 * so callers can pass an item without knowing the layout's views.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.option.ui.OptionPermissionItem;

public abstract class ObservableBinding extends ViewDataBinding {
  @Bindable
  public OptionPermissionItem mViewModel;

  public ObservableBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(OptionPermissionItem viewModel);
}
