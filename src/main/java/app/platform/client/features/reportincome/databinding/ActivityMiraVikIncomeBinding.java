package app.platform.client.features.reportincome.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.reportemploymentincome.observables.MiraVikIncomeGlobalObservable;

/**
 * Binding of activity_report_employment_income: holds the report's global observable (variable
 * 80). The toolbar and the navigation host are found by id; nothing is bound to them yet.
 */
public class ActivityMiraVikIncomeBinding extends ViewDataBinding {

    @Nullable
    private MiraVikIncomeGlobalObservable globalObservable;

    public ActivityMiraVikIncomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        mapBindings(bindingComponent, root, 1, null, null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (80 == variableId) {
            globalObservable = (MiraVikIncomeGlobalObservable) variable;
            return true;
        }
        return false;
    }

    @Nullable
    public MiraVikIncomeGlobalObservable getGlobalObservable() {
        return globalObservable;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
