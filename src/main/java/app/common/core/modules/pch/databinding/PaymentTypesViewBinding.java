package app.common.core.modules.pch.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.centrelinkexpressplus.R;
import app.common.lib.feature.pch.BR;
import au.gov.welsarix.elvinor.pch.types.PaymentTypesView;

/**
 * Binding of layout/pch_view_payment_choice_list: the heading follows the view's heading.
 */
public class PaymentTypesViewBinding extends ViewDataBinding {
    private final TextView headingText;
    private PaymentTypesView mView;

    public PaymentTypesViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        headingText = root.findViewById(R.id.pch_heading_text);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setView(PaymentTypesView view) {
        updateRegistration(0, view);
        mView = view;
        dirty();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.view == variableId) {
            setView((PaymentTypesView) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        if (takeDirty()) {
            headingText.setText(mView != null ? mView.getHeading() : null);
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
