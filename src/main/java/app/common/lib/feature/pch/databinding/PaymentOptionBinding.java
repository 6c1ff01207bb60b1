package app.common.lib.feature.pch.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.centrelinkexpressplus.R;
import app.common.lib.feature.pch.BR;
import app.common.lib.feature.pch.model.PaymentOption;

/**
 * Binding of layout/pch_view_payment_option_item: label, recommended note and tick of one option;
 * a tap on the row selects it.
 */
public class PaymentOptionBinding extends ViewDataBinding {
    private final TextView labelText;
    private final View recommendedText;
    private final View tickView;
    private PaymentOption mModel;

    public PaymentOptionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        labelText = root.findViewById(R.id.pch_option_label);
        recommendedText = root.findViewById(R.id.pch_option_recommended);
        tickView = root.findViewById(R.id.pch_option_tick);
        root.setOnClickListener(v -> { if (mModel != null) mModel.onClick(); });
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setModel(PaymentOption model) {
        mModel = model;
        dirty();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.model == variableId) {
            setModel((PaymentOption) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        if (takeDirty()) {
            labelText.setText(mModel != null ? mModel.getLabel() : null);
            recommendedText.setVisibility(mModel != null && mModel.isRecommended() ? View.VISIBLE : View.GONE);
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
