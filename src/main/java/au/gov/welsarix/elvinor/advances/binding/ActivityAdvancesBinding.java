package au.gov.welsarix.elvinor.advances.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.advances.presentationmodel.AdvancesPresentationModel;

/**
 * Binding of adv_activity_advances: holds the advances presentation model (variable 47). The
 * layout has no bound views yet, since the card bindings it hosts are not written.
 */
public class ActivityAdvancesBinding extends ViewDataBinding {

    @Nullable
    private AdvancesPresentationModel model;

    public ActivityAdvancesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        mapBindings(bindingComponent, root, 1, null, null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (47 == variableId) {
            model = (AdvancesPresentationModel) variable;
            return true;
        }
        return false;
    }

    @Nullable
    public AdvancesPresentationModel getModel() {
        return model;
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
