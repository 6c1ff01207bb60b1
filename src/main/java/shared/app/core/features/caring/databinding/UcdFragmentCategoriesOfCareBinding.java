package shared.app.core.features.caring.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.lib.updatecaringdetails.BR2;
import au.gov.welsarix.lib.updatecaringdetails.view.categoriesofcare.CategoriesOfCareViewObservable;

/**
 * Binding of layout/ucd_fragment_categories_of_care: the categories of care text (binding_1), next
 * (binding_2) and cancel (binding_3).
 */
public class UcdFragmentCategoriesOfCareBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView text;
    public final Button next;
    public final Button cancel;
    @Nullable
    private CategoriesOfCareViewObservable mViewObservable;
    private boolean mDirty;

    public UcdFragmentCategoriesOfCareBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private UcdFragmentCategoriesOfCareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3);
        this.text = (TextView) bindings[1];
        this.next = (Button) bindings[2];
        this.cancel = (Button) bindings[3];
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
        if (variableId == BR2.viewObservable) {
            mViewObservable = (CategoriesOfCareViewObservable) variable;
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
        CategoriesOfCareViewObservable data = mViewObservable;
        updateRegistration(0, data);
        if (data == null) {
            return;
        }
        updateRegistration(1, data.getNextCancelButton().getNextButton());
        updateRegistration(2, data.getNextCancelButton().getCancelButton());
        text.setText(data.getText());
        UcdFragmentPersonalCareBinding.bindButton(next, data.getNextCancelButton().getNextButton());
        UcdFragmentPersonalCareBinding.bindButton(cancel, data.getNextCancelButton().getCancelButton());
    }

}
