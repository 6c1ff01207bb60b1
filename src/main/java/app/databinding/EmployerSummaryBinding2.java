/*
 * Abstract binding with no view fields of its own that carries two bindable variables, an
 * EmployerSummaryModel and an EmployerSummaryContract presenter, for subclasses to bind into the
 * layout rooted at the given view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.res.employersummary.EmployerSummaryContract;
import au.gov.welsarix.elvinor.res.employersummary.EmployerSummaryModel;

  public abstract class EmployerSummaryBinding2 extends ViewDataBinding {

    @Bindable
    public EmployerSummaryModel mSummaryModel;
    @Bindable
    public EmployerSummaryContract.Presenter mPresenter;

    public EmployerSummaryBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
