/*
 * Abstract data-binding base whose bindable variable is an
 * AbstractNonLodgementTaxReturnNextButtonViewObservable, with an abstract setter that subclasses
 * implement.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.common.viewobservables.AbstractNonLodgementTaxReturnNextButtonViewObservable;

public abstract class NextButtonBinding extends ViewDataBinding {
  @Bindable
  public AbstractNonLodgementTaxReturnNextButtonViewObservable mViewObservable;

  public NextButtonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The parameter is nullable, and the body is left to the concrete subclass, so this class
   * defines no rebind behaviour for it.
   */
  public abstract void setNextButtonViewObservable(
      @Nullable AbstractNonLodgementTaxReturnNextButtonViewObservable nextButtonViewObservable);
}
