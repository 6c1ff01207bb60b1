/*
 * Abstract data-binding base whose layout reads a ConfirmationViewObservable. The constructor only
 * forwards the binding component, root view and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.appointments.viewobservables.ConfirmationViewObservable;

public abstract class ConfirmationBinding extends ViewDataBinding {
  @Bindable
  public ConfirmationViewObservable mViewObservable;

  public ConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
