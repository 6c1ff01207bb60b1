package au.gov.welsarix.addressaccommodationcontact.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.shared.core.design.resources.BindingVariables;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel;

/**
 * Binding of layout/dhs_label_text_item_horizontal_bt and its bold twin (variable "viewModel", a
 * two-cell review information row): the label (binding_1) and the value (binding_2).
 */
public class ReviewRowBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView label;
    public final TextView value;
    @Nullable
    private IconButtonModel mViewModel;
    private boolean mDirty;

    public ReviewRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ReviewRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.label = (TextView) bindings[1];
        this.value = (TextView) bindings[2];
        for (Object view : bindings) {
            if (view != null) {
                ((View) view).setTag(null);
            }
        }
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable IconButtonModel viewModel) {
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
            setViewModel((IconButtonModel) variable);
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
        IconButtonModel model = mViewModel;
        updateRegistration(0, model);
        label.setText(model != null ? model.getLabel() : null);
        value.setText(model != null ? model.getValue() : null);
    }
}
