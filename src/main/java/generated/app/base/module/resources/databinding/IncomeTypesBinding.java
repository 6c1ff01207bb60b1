package generated.app.base.module.resources.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.inc.incometypes.IncomeTypesContract;
import au.gov.welsarix.elvinor.inc.incometypes.IncomeTypesModel;

/**
 * The binding of the income calculator's income types (inc_incometypes_view).
 */
public abstract class IncomeTypesBinding extends ViewDataBinding {
    @Bindable
    public IncomeTypesModel model;

    @Bindable
    public IncomeTypesContract.Presenter presenter;

    public IncomeTypesBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setModel(IncomeTypesModel model);

    public abstract void setPresenter(IncomeTypesContract.Presenter presenter);
}
