package au.gov.welsarix.addressaccommodationcontact.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.shared.core.design.resources.BindingVariables;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TappableLabelModel;

/**
 * Binding of layout/dhs_editable_review_heading_label and layout/dhs_editable_review_field_label
 * (variable "viewModel", a review information heading or field label): the label (binding_1) and
 * its edit link (binding_2), shown when the label has an edit action, which a tap sends on.
 */
public class ReviewLabelBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView label;
    public final TextView edit;
    @Nullable
    private TappableLabelModel mViewModel;
    private boolean mDirty;

    public ReviewLabelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ReviewLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.label = (TextView) bindings[1];
        this.edit = (TextView) bindings[2];
        for (Object view : bindings) {
            if (view != null) {
                ((View) view).setTag(null);
            }
        }
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable TappableLabelModel viewModel) {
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
            setViewModel((TappableLabelModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        TappableLabelModel model = mViewModel;
        label.setText(model != null ? model.getLabel() : null);
        label.setVisibility(model != null ? model.getLabelVisibility() : View.GONE);
        edit.setVisibility(model != null ? model.getTapVisibility() : View.GONE);
        edit.setOnClickListener(model != null ? v -> model.onTap() : null);
    }
}
