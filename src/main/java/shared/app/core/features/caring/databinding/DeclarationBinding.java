package shared.app.core.features.caring.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.lib.updatecaringdetails.BR;
import au.gov.welsarix.lib.updatecaringdetails.view.declaration.DeclarationViewObservable;

/**
 * Binding of layout/declaration (caring details): the heading (binding_1), the declaration
 * (binding_2), accept (binding_3) and cancel (binding_4).
 */
public class DeclarationBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView heading;
    public final TextView message;
    public final Button accept;
    public final Button cancel;
    @Nullable
    private DeclarationViewObservable mViewObservable;
    private boolean mDirty;

    public DeclarationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DeclarationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3);
        this.heading = (TextView) bindings[1];
        this.message = (TextView) bindings[2];
        this.accept = (Button) bindings[3];
        this.cancel = (Button) bindings[4];
        for (int i = 1; i < bindings.length; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BR.viewObservable) {
            mViewObservable = (DeclarationViewObservable) variable;
            invalidateAll();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        invalidateAll();
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        DeclarationViewObservable data = mViewObservable;
        updateRegistration(0, data);
        if (data == null) {
            return;
        }
        updateRegistration(1, data.getNextCancelButtonViewObservable().getNextButton());
        updateRegistration(2, data.getNextCancelButtonViewObservable().getCancelButton());
        heading.setText(data.getHeading());
        message.setText(data.getMessage());
        UcdFragmentPersonalCareBinding.bindButton(accept, data.getNextCancelButtonViewObservable().getNextButton());
        UcdFragmentPersonalCareBinding.bindButton(cancel, data.getNextCancelButtonViewObservable().getCancelButton());
    }
}
