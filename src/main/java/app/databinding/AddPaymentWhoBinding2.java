/*
 * Abstract data-binding base that carries a bindable AddPaymentWhoPresentationModel in viewModel
 * and forwards its constructor arguments to ViewDataBinding unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.inm.presentationmodel.AddPaymentWhoPresentationModel;

public abstract class AddPaymentWhoBinding2 extends ViewDataBinding {
  @Bindable
  public AddPaymentWhoPresentationModel viewModel;

  public AddPaymentWhoBinding2(Object _bindingComponent, View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
