/*
 * Abstract data-binding base for a payment option item, whose single bindable variable is a
 * PaymentOptionItemPresentationModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.advances.presentationmodel.PaymentOptionItemPresentationModel;

public abstract class PaymentOptionItemBinding extends ViewDataBinding {
  @Bindable
  public PaymentOptionItemPresentationModel mPresentationModel;

  /**
   * Only forwards the binding component, root and local field count to ViewDataBinding.
   */
  public PaymentOptionItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
