/*
 * Abstract data-binding base that holds one bindable MakeAPaymentAmountPresentationModel and
 * forwards its constructor arguments unchanged to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.advances.presentationmodel.MakeAPaymentAmountPresentationModel;

public abstract class MakeAPaymentAmountBinding extends ViewDataBinding {
  /**
   * Public and initially null; this class never assigns it itself.
   */
  @Bindable
  public MakeAPaymentAmountPresentationModel mMakeAPaymentAmountModel;

  public MakeAPaymentAmountBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
