package au.gov.welsarix.update.employment.income.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.shared.core.features.updateincome.ui.resources.BindingVariables;

/**
 * Binding of an update employment income screen (update_income_fragment_*): holds the screen's view
 * observable (variable viewObservable); the screen finds its views by id, so nothing is bound.
 */
public class UpdateIncomeScreenBinding extends ViewDataBinding {

    @Nullable
    public Object viewObservable;

    public UpdateIncomeScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BindingVariables.viewObservable) {
            viewObservable = variable;
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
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
