package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.centrelinkexpressplus.R;
import paymenthistory.HeaderViewItem;

/**
 * Binding of vph_view_item_payment_details_header: a payment's title and date.
 */
public class ModalBindingImpl extends ModalBinding {
    private boolean mDirty;

    public ModalBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.title), root.findViewById(R.id.body));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable HeaderViewItem item) {
        this.item = item;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        if (item == null) {
            return;
        }
        title.setText(item.getTitle());
        body.setText(item.getDate());
    }
}
