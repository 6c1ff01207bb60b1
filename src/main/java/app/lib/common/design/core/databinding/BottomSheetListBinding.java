package app.lib.common.design.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.lib.common.design.core.BindingVariables;

/** Binding of bottom_sheet_list: variable "headingText" is the sheet's heading. */
public class BottomSheetListBinding extends ViewDataBinding {

    public final TextView heading;
    private String mHeadingText;
    private boolean mDirty;

    public BottomSheetListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private BottomSheetListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        heading = (TextView) bindings[1];
        heading.setTag(null);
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
    public boolean setVariable(int variableId, Object variable) {
        if (BindingVariables.headingText != variableId) {
            return false;
        }
        mHeadingText = (String) variable;
        invalidateAll();
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        heading.setText(mHeadingText);
    }
}
