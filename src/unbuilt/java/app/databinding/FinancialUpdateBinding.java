/*
 * Pairs one amount TextView with a bindable FinancialUpdateViewObservable. The view handle is
 * fixed at construction. The abstract setFinancialObservable accepts null and is left to a
 * concrete subclass to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables.FinancialUpdateViewObservable;

public abstract class FinancialUpdateBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountText;

  @Bindable
  public FinancialUpdateViewObservable financialObservable;

  /**
   * Forwards the root, binding component and local field count to ViewDataBinding and keeps only
   * the amount view itself.
   */
  public FinancialUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView amountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountText = amountText;
  }

  public abstract void setFinancialObservable(@Nullable FinancialUpdateViewObservable financialObservable);
}
