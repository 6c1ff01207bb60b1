/*
 * Abstract data-binding base exposing two bindable variables, an IncomeTypesContract presenter and
 * an IncomeTypeEnum value, while passing the binding component, root view and local field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.inc.incometypes.IncomeTypesContract;
import au.gov.welsarix.elvinor.inc.model.IncomeTypeEnum;

public abstract class IncomeTypesBinding extends ViewDataBinding {

    @Bindable
    public IncomeTypesContract.Presenter presenter;

    @Bindable
    public IncomeTypeEnum incomeType;

    public IncomeTypesBinding(Object bindingComponent, View root, int localFieldCount
        ) {
        super(bindingComponent, root, localFieldCount
        );
    }
}
