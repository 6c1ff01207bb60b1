package shared.app.core.features.caring.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.lib.updatecaringdetails.BR2;
import au.gov.welsarix.lib.updatecaringdetails.view.receipt.ReceiptViewObservable;

/**
 * Binding of layout/ucd_fragment_receipt: the outcome icon (binding_1), outcome (binding_2),
 * message (binding_3), receipt number (binding_4), time (binding_5), further updates due
 * (binding_6) and the finish button (binding_7).
 */
public class UcdFragmentReceiptBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView stateIcon;
    public final TextView state;
    public final TextView message;
    public final TextView receiptNumber;
    public final TextView timestamp;
    public final TextView whatsNext;
    public final Button finish;
    @Nullable
    private ReceiptViewObservable mViewObservable;
    private boolean mDirty;

    public UcdFragmentReceiptBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private UcdFragmentReceiptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3);
        this.stateIcon = (TextView) bindings[1];
        this.state = (TextView) bindings[2];
        this.message = (TextView) bindings[3];
        this.receiptNumber = (TextView) bindings[4];
        this.timestamp = (TextView) bindings[5];
        this.whatsNext = (TextView) bindings[6];
        this.finish = (Button) bindings[7];
        for (int i = 1; i < bindings.length; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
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
        if (variableId == BR2.viewObservable) {
            mViewObservable = (ReceiptViewObservable) variable;
            invalidateAll();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        invalidateAll();
        return true;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        ReceiptViewObservable data = mViewObservable;
        updateRegistration(0, data);
        if (data == null) {
            return;
        }
        updateRegistration(1, data.getFinishButton());
        updateRegistration(2, data.getReceiptWhatsNext());
        stateIcon.setText(data.getReceiptStateIcon());
        stateIcon.setTextColor(data.getReceiptStateIconColor());
        state.setText(data.getReceiptStateString());
        message.setText(data.getReceiptMessage());
        receiptNumber.setText(data.getReceiptNumber());
        timestamp.setText(data.getTimestamp());
        whatsNext.setText(data.getReceiptWhatsNext().getLabel());
        whatsNext.setVisibility(data.getFurtherUpdatesRequired() ? View.VISIBLE : View.GONE);
        UcdFragmentPersonalCareBinding.bindButton(finish, data.getFinishButton());
    }
}
