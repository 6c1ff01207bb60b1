package app.modules.ppl.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import shared.app.paidleave.ui.BindingIds;

/** Binding of ppl_header_item: a section heading showing the variable "title". */
public class HeaderBinding extends ViewDataBinding {

    @Nullable private String mTitle;

    public HeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        mapBindings(bindingComponent, root, 1, null, null);
        root.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BindingIds.title) {
            mTitle = (String) variable;
            executeBindings();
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
        ((TextView) getRoot()).setText(mTitle);
    }
}
