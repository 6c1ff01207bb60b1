/*
 * Abstract data-binding base for a layout that binds only an IncomeTypesContract presenter.
 * Concrete subclasses must implement setPresenter, through which callers hand the presenter to the
 * layout's expressions.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.inc.incometypes.IncomeTypesContract;

public abstract class IncomeTypesBinding4 extends ViewDataBinding {

    @Bindable
    public IncomeTypesContract.Presenter mPresenter;

    public IncomeTypesBinding4(Object _bindingComponent, View _root, int _localFieldCount
              ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setPresenter(IncomeTypesContract.Presenter presenter);
}
