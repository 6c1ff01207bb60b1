package app.common.lib.feature.pch.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.centrelinkexpressplus.R;
import app.common.lib.feature.pch.BR;
import au.gov.welsarix.elvinor.pch.options.PaymentOptionsView;

/**
 * Binding of layout/pch_view_payment_option_list: the heading follows the view's payment type.
 */
public class PaymentOptionsBinding extends ViewDataBinding {
    private final TextView paymentTypeText;
    private PaymentOptionsView mView;

    public PaymentOptionsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        paymentTypeText = root.findViewById(R.id.pch_payment_type_text);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setView(PaymentOptionsView view) {
        updateRegistration(0, view);
        mView = view;
        dirty();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.view == variableId) {
            setView((PaymentOptionsView) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        if (takeDirty()) {
            paymentTypeText.setText(mView != null ? mView.getPaymentType() : null);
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
