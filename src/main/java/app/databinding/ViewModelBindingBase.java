/*
 * Abstract binding base holding a DeductionItem view model. Subclasses pass their observed-field
 * count up and must implement setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import deductionitems.DeductionItem;

public abstract class ViewModelBindingBase extends ViewDataBinding {
  @Bindable
  public DeductionItem mViewModel;

  public ViewModelBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(DeductionItem viewModel);
}
