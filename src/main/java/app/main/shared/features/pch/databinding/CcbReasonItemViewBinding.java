package app.main.shared.features.pch.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.centrelinkexpressplus.R;
import app.common.lib.feature.pch.BR;
import app.main.shared.features.pch.model.CcbReason;

/**
 * Binding of layout/pch_view_ccb_reason_item: the reason's label and its tick while selected; a
 * tap on the row chooses the reason.
 */
public class CcbReasonItemViewBinding extends ViewDataBinding {
    private final TextView labelText;
    private final View tickView;
    private CcbReason mModel;

    public CcbReasonItemViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        labelText = root.findViewById(R.id.pch_ccb_reason_label);
        tickView = root.findViewById(R.id.pch_ccb_reason_tick);
        root.setOnClickListener(v -> { if (mModel != null) mModel.onClick(); });
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setModel(CcbReason model) {
        updateRegistration(0, model);
        mModel = model;
        dirty();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.model == variableId) {
            setModel((CcbReason) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        if (takeDirty()) {
            labelText.setText(mModel != null ? mModel.getLabel() : null);
            tickView.setVisibility(mModel != null && mModel.isSelected() ? View.VISIBLE : View.INVISIBLE);
        }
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
