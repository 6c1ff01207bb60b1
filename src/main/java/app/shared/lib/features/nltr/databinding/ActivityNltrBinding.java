package app.shared.lib.features.nltr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.nltr.presentationmodel.NLTRPresentationModel;

/**
 * Binding of activity_nltr: holds the flow's presentation model (variable 50). The layout has no
 * bound views yet, since the card flow view it hosts is not in the build.
 */
public class ActivityNltrBinding extends ViewDataBinding {

    @Nullable
    private NLTRPresentationModel model;

    public ActivityNltrBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        mapBindings(bindingComponent, root, 1, null, null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (50 == variableId) {
            model = (NLTRPresentationModel) variable;
            return true;
        }
        return false;
    }

    @Nullable
    public NLTRPresentationModel getModel() {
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
