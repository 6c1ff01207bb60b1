package au.gov.welsarix.addressaccommodationcontact.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.base.resources.generated.BindingVariables;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel;

/**
 * Binding of layout/label_text_list_item (variable "item", one label/text row): the label
 * (binding_1) and its text (binding_2); a hidden row is gone.
 */
public class LabelTextListItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView label;
    public final TextView value;
    private final View root;
    @Nullable
    private IconButtonModel mItem;
    private boolean mDirty;

    public LabelTextListItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LabelTextListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.root = (View) bindings[0];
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

    public void setItem(@Nullable IconButtonModel item) {
        mItem = item;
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
        if (variableId == BindingVariables.item) {
            setItem((IconButtonModel) variable);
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
        IconButtonModel item = mItem;
        updateRegistration(0, item);
        label.setText(item != null ? item.getLabel() : null);
        value.setText(item != null ? item.getValue() : null);
        root.setVisibility(item != null ? item.getHiddenVisibility() : View.GONE);
    }
}
