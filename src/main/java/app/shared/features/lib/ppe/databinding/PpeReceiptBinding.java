package app.shared.features.lib.ppe.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.shared.core.lib.ppe.ui.buttons.ButtonViewObservable;
import au.gov.welsarix.lib.ppe.BR;
import au.gov.welsarix.lib.ppe.ui.receipt.ReceiptViewObservable;

/**
 * Binding of layout/ppe_fragment_receipt: the outcome icon (binding_1), outcome (binding_2),
 * receipt number (binding_3), time (binding_4), paragraph (binding_5), the information box
 * (binding_6, text binding_7) and the finish (binding_8) and close (binding_9) buttons. The
 * fragment hands the buttons' taps on itself.
 */
public class PpeReceiptBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public final TextView stateIcon;
    public final TextView state;
    public final TextView receiptNumber;
    public final TextView timestamp;
    public final TextView paragraph;
    public final View messageView;
    public final TextView messageText;
    public final Button finish;
    public final Button close;
    @Nullable
    private ReceiptViewObservable mViewObservable;
    private boolean mDirty;

    public PpeReceiptBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private PpeReceiptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4);
        this.stateIcon = (TextView) bindings[1];
        this.state = (TextView) bindings[2];
        this.receiptNumber = (TextView) bindings[3];
        this.timestamp = (TextView) bindings[4];
        this.paragraph = (TextView) bindings[5];
        this.messageView = (View) bindings[6];
        this.messageText = (TextView) bindings[7];
        this.finish = (Button) bindings[8];
        this.close = (Button) bindings[9];
        for (int i = 1; i < bindings.length; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    public void setViewObservable(@Nullable ReceiptViewObservable viewObservable) {
        mViewObservable = viewObservable;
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
        if (variableId == BR.viewObservable) {
            setViewObservable((ReceiptViewObservable) variable);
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
        ReceiptViewObservable observable = mViewObservable;
        updateRegistration(0, observable);
        if (observable == null) {
            return;
        }
        updateRegistration(1, observable.getMessageViewItem());
        updateRegistration(2, observable.getFinishButton());
        updateRegistration(3, observable.getCloseButton());
        stateIcon.setText(observable.getReceiptStateIcon());
        stateIcon.setTextColor(observable.getReceiptStateIconColor());
        state.setText(observable.getReceiptStateString());
        receiptNumber.setText(observable.getReceiptNumber());
        timestamp.setText(observable.getTimestamp());
        // Each stands after its label (": CU51001"); a receipt without one leaves its row out.
        ((View) receiptNumber.getParent()).setVisibility(observable.getReceiptNumber().length() > 2 ? View.VISIBLE : View.GONE);
        ((View) timestamp.getParent()).setVisibility(observable.getTimestamp().length() > 2 ? View.VISIBLE : View.GONE);
        paragraph.setText(observable.getReceiptParagraph());
        PpeMessageBoxBinding.bindMessage(messageView, messageText, observable.getMessageViewItem());
        bindButton(finish, observable.getFinishButton());
        bindButton(close, observable.getCloseButton());
    }

    private static void bindButton(Button view, ButtonViewObservable button) {
        view.setText(button.getLabel());
        view.setVisibility(button.getVisibility());
    }
}
