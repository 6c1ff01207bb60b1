package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.centrelinkexpressplus.R;
import common.app.base.history.BR;
import paymenthistory.PaymentViewItem;

/**
 * Binding of vph_view_item_payments: a payment row (date, type, net amount) that selects the payment
 * when tapped.
 */
public class ItemDetailsBindingImpl extends ItemDetailsBinding {
    private boolean mDirty;

    public ItemDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.firstText), root.findViewById(R.id.secondText),
                root.findViewById(R.id.thirdText), root.findViewById(R.id.fourthText));
        root.setTag(null);
        root.setOnClickListener(v -> {
            if (viewObservable != null) {
                viewObservable.onClick();
            }
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewObservable(@Nullable PaymentViewItem viewObservable) {
        this.viewObservable = viewObservable;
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
        if (BR.viewObservable == variableId) {
            setViewObservable((PaymentViewItem) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        if (viewObservable == null) {
            return;
        }
        firstText.setText(viewObservable.getPayment().deliveryDate);
        secondText.setText(viewObservable.getPayment().paymentTypeLiteral);
        thirdText.setText(viewObservable.getPayment().getFormattedNetAmount());
    }
}
