package au.gov.welsarix.lib.updatecontactaddress.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.widget.OptionsListView;
import lib.app.base.design.res.BindingVariables;
import lib.app.base.ui.options.OptionItem;

/**
 * Binding of layout/item_option and layout/item_option_checkable (a row of an options list; variables
 * "item" and "listener"): the option's text on its colours (binding_1); a tap toggles it through the
 * list's listener.
 */
public class OptionRowBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView text;
    @Nullable
    private OptionItem mItem;
    @Nullable
    private OptionsListView.ItemToggleListener mListener;
    private boolean mDirty;

    public OptionRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private OptionRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.text = (TextView) bindings[1];
        for (Object view : bindings) {
            if (view != null) {
                ((View) view).setTag(null);
            }
        }
        root.setOnClickListener(v -> {
            if (mItem != null && mListener != null) {
                mListener.onItemToggled(mItem);
            }
        });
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
        if (variableId == BindingVariables.item) {
            mItem = (OptionItem) variable;
        } else if (variableId == BindingVariables.listener) {
            mListener = (OptionsListView.ItemToggleListener) variable;
        } else {
            return false;
        }
        mDirty = true;
        requestRebind();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        mDirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        OptionItem item = mItem;
        updateRegistration(0, item);
        text.setText(item != null ? item.getText() : null);
        if (item != null) {
            text.setTextColor(item.getCurrentTextColor());
            getRoot().setBackgroundColor(item.getCurrentBackgroundColor());
        }
    }
}
