/*
 * Abstract data binding that holds a RecyclerView of payment options and one bindable
 * PaymentOptionsView variable.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.pch.options.PaymentOptionsView;

public abstract class PaymentOptionsBinding3 extends ViewDataBinding {
  public final RecyclerView optionsList;

  @Bindable
  public PaymentOptionsView mPaymentOptions;

  public PaymentOptionsBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView optionsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionsList = optionsList;
  }

  /**
   * Typed setter for mPaymentOptions; the implementing subclass decides how the new value triggers
   * a rebind.
   */
  public abstract void setPaymentOptions(PaymentOptionsView paymentOptions);
}
