package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.centrelinkexpressplus.R;
import android.widget.TextView;

/**
 * Binding of ddn_cell_top_five: the organisation's name.
 */
public class ObservableBinding4Impl extends ObservableBinding4 {
    private boolean mDirty;

    public ObservableBinding4Impl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(summary.SummaryItem value) {
        this.viewModel = value;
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
        ((TextView) getRoot()).setText(viewModel == null ? "" : viewModel.getName());
    }
}
