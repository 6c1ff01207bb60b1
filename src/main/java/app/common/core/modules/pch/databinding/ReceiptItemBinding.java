package app.common.core.modules.pch.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.centrelinkexpressplus.R;
import app.common.lib.feature.pch.BR;
import au.gov.welsarix.elvinor.pch.presentationmodel.ReceiptPresentationModel;

import shared.app.base.util.html.format.TextFormatter;

/**
 * Binding of layout/pch_view_receipt: title, receipt number, time and the update and next-steps
 * messages, each message hidden when empty.
 */
public class ReceiptItemBinding extends ViewDataBinding {
    private final TextView titleText;
    private final TextView numberText;
    private final TextView timestampText;
    private final TextView updateMessagesText;
    private final TextView nextStepsText;
    private ReceiptPresentationModel mModel;

    public ReceiptItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        titleText = root.findViewById(R.id.pch_receipt_title);
        numberText = root.findViewById(R.id.pch_receipt_number);
        timestampText = root.findViewById(R.id.pch_receipt_timestamp);
        updateMessagesText = root.findViewById(R.id.pch_receipt_update_messages);
        nextStepsText = root.findViewById(R.id.pch_receipt_next_steps);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setModel(ReceiptPresentationModel model) {
        mModel = model;
        dirty();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.model == variableId) {
            setModel((ReceiptPresentationModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        if (takeDirty() && mModel != null) {
            titleText.setText(mModel.getTitle());
            numberText.setText(mModel.getNumber());
            timestampText.setText(mModel.getTimestamp());
            updateMessagesText.setVisibility(mModel.isUpdateMessagesEmpty() ? View.GONE : View.VISIBLE);
            updateMessagesText.setText(mModel.isUpdateMessagesEmpty() ? null : TextFormatter.format(mModel.getUpdateMessages()));
            nextStepsText.setVisibility(mModel.isNextStepsMessagesEmpty() ? View.GONE : View.VISIBLE);
            nextStepsText.setText(mModel.isNextStepsMessagesEmpty() ? null : TextFormatter.format(mModel.getNextStepsMessages()));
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
