package common.app.core.lib.reconciliation.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.lib.sellanor.reconcilliation.view.nopaymentbalancing.NoPaymentBalancingViewObservable;
import common.app.core.lib.reconciliation.BindingIds;

/**
 * Binding of fragment_no_payment_balancing: the year (binding_1), why it is not balanced yet
 * (binding_2) and close (binding_3).
 */
public class NoPaymentBalancingBinding extends ViewDataBinding {

    public final TextView heading;
    public final TextView pendingAssessment;
    public final Button btnClose;
    @Nullable
    private NoPaymentBalancingViewObservable mViewObservable;
    private boolean mDirty;

    public NoPaymentBalancingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private NoPaymentBalancingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        heading = (TextView) bindings[1];
        pendingAssessment = (TextView) bindings[2];
        btnClose = (Button) bindings[3];
        for (int i = 0; i < 4; i++) {
            ((View) bindings[i]).setTag(null);
        }
        btnClose.setOnClickListener(view -> {
            if (mViewObservable != null) mViewObservable.getCloseButton().onClick();
        });
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BindingIds.viewObservable) {
            mViewObservable = (NoPaymentBalancingViewObservable) variable;
            invalidateAll();
            return true;
        }
        return false;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        mDirty = true;
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        NoPaymentBalancingViewObservable observable = mViewObservable;
        ButtonModel close = observable == null ? null : observable.getCloseButton();
        updateRegistration(0, observable);
        updateRegistration(1, close);
        heading.setText(observable == null ? null : observable.getHeading());
        pendingAssessment.setText(observable == null ? null : observable.getPendingAssessment());
        btnClose.setText(close == null ? null : close.getLabel());
        btnClose.setVisibility(close == null ? View.GONE : close.getVisibility());
    }
}
