package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.centrelinkexpressplus.R;
import android.widget.TextView;

/**
 * Binding of ddn_cell_history: one history entry.
 */
public class OptionListBindingBaseImpl extends OptionListBindingBase {
    private boolean mDirty;

    public OptionListBindingBaseImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setModel(childdetails.ChildDetailsItem value) {
        this.mModel = value;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        ((TextView) getRoot()).setText(mModel == null ? "" : mModel.getDate() + "  " + mModel.getName() + "  $" + mModel.getAmount() + "  " + mModel.getAction());
    }
}
