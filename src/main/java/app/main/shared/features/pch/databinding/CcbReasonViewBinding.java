package app.main.shared.features.pch.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.centrelinkexpressplus.R;
import app.common.lib.feature.pch.BR;
import au.gov.welsarix.elvinor.pch.telletia.TelleTiaView;

/**
 * Binding of layout/pch_view_ccb_reason_list: a heading and the reasons list, with the reason
 * view as its presenter.
 */
public class CcbReasonViewBinding extends ViewDataBinding {
    private TelleTiaView mPresenter;

    public CcbReasonViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setPresenter(TelleTiaView presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.presenter == variableId) {
            setPresenter((TelleTiaView) variable);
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
