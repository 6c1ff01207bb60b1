package au.gov.welsarix.addressaccommodationcontact.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.shared.core.design.resources.BindingVariables;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable;

/**
 * Binding of layout/dhs_text_view_bindable (variable "viewModel", a review information text): the
 * text (binding_1), gone when empty.
 */
public class ReviewTextBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView text;
    @Nullable
    private DhsLabelObservable mViewModel;
    private boolean mDirty;

    public ReviewTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ReviewTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.text = (TextView) bindings[1];
        for (Object view : bindings) {
            if (view != null) {
                ((View) view).setTag(null);
            }
        }
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable DhsLabelObservable viewModel) {
        mViewModel = viewModel;
        mDirty = true;
        requestRebind();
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
        if (variableId == BindingVariables.viewModel) {
            setViewModel((DhsLabelObservable) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        mDirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        DhsLabelObservable model = mViewModel;
        updateRegistration(0, model);
        text.setText(model != null ? model.getLabel() : null);
        text.setVisibility(model != null ? model.getVisibility() : View.GONE);
    }
}
