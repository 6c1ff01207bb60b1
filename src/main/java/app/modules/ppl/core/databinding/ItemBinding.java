package app.modules.ppl.core.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.modules.ppl.core.model.PaidDayItem;
import shared.app.paidleave.ui.BindingIds;

/** Binding of ppl_paid_item: a paid flexible day's label and value (variable "observable"). */
public class ItemBinding extends ViewDataBinding {

    private final TextView label;
    private final TextView value;
    @Nullable private PaidDayItem mItem;

    public ItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        label = (TextView) bindings[1];
        value = (TextView) bindings[2];
        root.setTag(null);
        label.setTag(null);
        value.setTag(null);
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
        if (variableId == BindingIds.observable) {
            mItem = (PaidDayItem) variable;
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
        label.setText(mItem == null ? "" : mItem.getLabel());
        value.setText(mItem == null ? "" : mItem.getValue());
    }
}
