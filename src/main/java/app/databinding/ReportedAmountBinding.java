/*
 * Abstract binding base that wraps a nested InputBinding2 for the amount entry and holds one
 * bindable ReportedAmountViewObservable, which starts null; the nested binding is fixed at
 * construction and exposed as a final field.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.reportemploymentincome.views.cam.transition.reportedamount.ReportedAmountViewObservable;

public abstract class ReportedAmountBinding extends ViewDataBinding {
  @NonNull
  public final InputBinding2 amountBinding;

  @Bindable
  public ReportedAmountViewObservable reportedAmount;

  public ReportedAmountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      InputBinding2 amountBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountBinding = amountBinding;
  }
}
