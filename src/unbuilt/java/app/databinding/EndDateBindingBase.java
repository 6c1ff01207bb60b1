/*
 * Abstract binding base for an end-date layout. It holds the bindable EndDateViewObservable and a
 * final reference to the included AmountInputBinding, dateInput, which the subclass passes to the
 * constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.views.enddate.EndDateViewObservable;

public abstract class EndDateBindingBase extends ViewDataBinding {
  public final AmountInputBinding dateInput;

  @Bindable
  public EndDateViewObservable mEndDateViewObservable;

  public EndDateBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AmountInputBinding dateInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateInput = dateInput;
  }
}
