package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.elvinor.expressplus.services.ddn.model.DeductionReceipt;

/**
 * Binding of ddn_include_receipt (the name the ddn mappers give it), the receipt
 * block an edit or add screen includes: the receipt's title, number and time, empty until it has one.
 */
public class DdnIncludeReceiptBinding extends DdnModelBinding {
    private boolean mDirty;
    private final TextView title;
    private final TextView number;
    private final TextView timestamp;

    public DdnIncludeReceiptBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        title = root.findViewWithTag("binding_1");
        number = root.findViewWithTag("binding_2");
        timestamp = root.findViewWithTag("binding_3");
        title.setTag(null);
        number.setTag(null);
        timestamp.setTag(null);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setModel(@Nullable DeductionReceipt model) {
        this.mModel = model;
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
        DeductionReceipt receipt = mModel;
        title.setText(receipt == null ? null : receipt.getTitle());
        number.setText(receipt == null ? null : receipt.getNumber());
        timestamp.setText(receipt == null ? null : receipt.getTimestamp());
    }
}
