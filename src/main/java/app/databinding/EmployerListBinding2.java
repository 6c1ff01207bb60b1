/*
 * Holds the employer list RecyclerView and two bindable variables, an employment summary and a
 * presenter. Subclasses must implement both abstract setters, through which callers hand those
 * values to the binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.erdi.views.earnings.EmploymentSummary;
import au.gov.welsarix.elvinor.erdi.views.earnings.employerlist.EmployerListContract;

public abstract class EmployerListBinding2 extends ViewDataBinding {
  public final RecyclerView list;

  @Bindable
  public EmploymentSummary mSummary;

  @Bindable
  public EmployerListContract.Presenter mPresenter;

  public EmployerListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
  }

  public abstract void setSummary(EmploymentSummary summary);

  public abstract void setPresenter(EmployerListContract.Presenter presenter);
}
