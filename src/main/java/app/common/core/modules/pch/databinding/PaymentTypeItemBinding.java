package app.common.core.modules.pch.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.centrelinkexpressplus.R;
import app.common.lib.feature.pch.BR;
import au.gov.welsarix.elvinor.pch.presentationmodel.PaymentTypePresentationModel;

/**
 * Binding of layout/pch_view_payment_choice_item: the payment, its chosen option and whether that
 * option is the recommended one; a tap on the row selects the payment type.
 */
public class PaymentTypeItemBinding extends ViewDataBinding {
    private final TextView paymentText;
    private final TextView choiceLabelText;
    private final View recommendedText;
    private PaymentTypePresentationModel mModel;

    public PaymentTypeItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        paymentText = root.findViewById(R.id.pch_payment_text);
        choiceLabelText = root.findViewById(R.id.pch_choice_label_text);
        recommendedText = root.findViewById(R.id.pch_recommended_text);
        root.setOnClickListener(v -> { if (mModel != null) mModel.onClick(); });
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setModel(PaymentTypePresentationModel model) {
        updateRegistration(0, model);
        mModel = model;
        dirty();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.model == variableId) {
            setModel((PaymentTypePresentationModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        if (takeDirty()) {
            paymentText.setText(mModel != null ? mModel.getPayment() : null);
            choiceLabelText.setText(mModel != null ? mModel.getSelectedChoiceLabel() : null);
            recommendedText.setVisibility(mModel != null && mModel.isRecommended() ? View.VISIBLE : View.GONE);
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
