/*
 * Abstract data-binding holder for a layout with a ScrollView, keeping a bindable
 * FinancialYearViewObservable field. The constructor forwards the binding component, root and
 * local field count to ViewDataBinding before storing the ScrollView; subclasses must implement
 * setObservable, which accepts null.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.financialyear.FinancialYearViewObservable;

public abstract class FinancialYearBinding extends ViewDataBinding {
  @Bindable
  public FinancialYearViewObservable mFinancialYearObservable;

  public final ScrollView scrollView;

  public FinancialYearBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
  }

  public abstract void setObservable(@Nullable FinancialYearViewObservable observable);
}
