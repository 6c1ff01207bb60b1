/*
 * Abstract data binding for a pay amount screen whose only view reference is an included
 * InputBinding2, bound from one PayAmountViewObservable.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.reportemploymentincome.views.cam.notificationreporters.payamount.PayAmountViewObservable;

public abstract class PayAmountBinding extends ViewDataBinding {
  public final InputBinding2 amountSection;

  @Bindable
  public PayAmountViewObservable mPayAmount;

  public PayAmountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InputBinding2 amountSection) {
    // The included input layout is kept as a child binding so its own variables stay reachable.
    super(_bindingComponent, _root, _localFieldCount);
    this.amountSection = amountSection;
  }
}
