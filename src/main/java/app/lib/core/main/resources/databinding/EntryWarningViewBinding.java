package app.lib.core.main.resources.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.centrelinkexpressplus.R;
import app.common.lib.feature.pch.BR;
import au.gov.welsarix.elvinor.pch.entrywarning.EntryWarningContract;

/**
 * Binding of layout/pch_view_entry_warning: continue goes to the presenter.
 */
public class EntryWarningViewBinding extends ViewDataBinding {
    private EntryWarningContract.Presenter mPresenter;

    public EntryWarningViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.findViewById(R.id.pch_continue_button).setOnClickListener(v -> { if (mPresenter != null) mPresenter.onContinue(); });
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setPresenter(EntryWarningContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.presenter == variableId) {
            setPresenter((EntryWarningContract.Presenter) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        takeDirty();
    }

    private boolean mDirty = true;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirty;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirty = true;
        }
        return true;
    }

    private void dirty() {
        synchronized (this) {
            mDirty = true;
        }
        requestRebind();
    }

    private boolean takeDirty() {
        synchronized (this) {
            boolean dirty = mDirty;
            mDirty = false;
            return dirty;
        }
    }
}
