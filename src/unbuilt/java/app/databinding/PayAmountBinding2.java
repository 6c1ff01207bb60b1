/*
 * Drives a pay-amount screen built from two included layouts, a text-field section and next/cancel
 * buttons, from a single PayAmountViewObservable. The observable itself is not observed: setting
 * it only records bit 0x4. executeBindings then takes the observable's text field, moves observer
 * slot 1 onto it, hands the field to the amount section and hands the observable to the buttons.
 * Each pass ends by running both included bindings. Pending checks, invalidation and the lifecycle
 * owner are all forwarded to both children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.notificationreporters.payamount.PayAmountViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class PayAmountBinding2 extends PayAmountBinding {

    /**
     * Declares the two included layouts at binding indexes 2 and 3, both under index 1, the
     * content layout. It is sized for the four slots that mapBindings fills.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(1
            , new String[] {"dhs_text_field_dollar_icon", "rei_view_next_cancel_buttons"}
            , new int[] {2, 3}
            , new int[] {R.layout.dhs_text_field_dollar_icon, R.layout.rei_view_next_cancel_buttons});
        sViewsWithIds = null;
    }


    public long mDirtyFlags = -1L;


    public PayAmountBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }


    public final boolean onWidgetModelChanged(TextFieldModel object, int fieldId) {
        // Slot 1 callback. A whole-object change of the current text field sets 0x2, which passes
        // 0xe, so the amount section is given the field again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    public final boolean onViewModelChanged(InputBinding2 object, int fieldId) {
        // Slot 0 callback. It sets 0x1, a bit that no mask in executeBindings tests, so it only
        // leads to a pass that runs the included bindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    public void setPayAmountObservable(PayAmountViewObservable payAmount) {
        this.mPayAmountObservable = payAmount;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PayAmountViewObservable payAmount = mPayAmountObservable;
        TextFieldModel payAmountTextField = null;

        // Mask 0xe is 0x2, 0x4 and 0x8 combined. After a new observable is set, the text field is
        // read again and slot 1 is re-registered, so changes from a replaced field stop arriving.
        // A null observable registers null.
        if ((dirtyFlags & 0xeL) != 0) {

            if (payAmount != null) {
                // read payAmount.textField
                payAmountTextField = payAmount.getTextField();
            }
            updateRegistration(1, payAmountTextField);
        }
        // Mask 0xc is 0x4 and 0x8 combined: the buttons need updating only for a new observable or
        // a full invalidation, not for text field changes.
        if ((dirtyFlags & 0xcL) != 0) {

            this.nextCancelButtons.setObservable(payAmount);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.amountSection.setModel(payAmountTextField);
        }
        // Runs whatever this binding's own bits are, so each child applies its own pending
        // changes.
        executeBindingsOn(amountSection);
        executeBindingsOn(nextCancelButtons);
    }


    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (amountSection.hasPendingBindings()) {
            return true;
        }
        if (nextCancelButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        amountSection.invalidateAll();
        nextCancelButtons.invalidateAll();
        requestRebind();
    }


    public boolean onFieldChange(int index, Object object, int fieldId) {
        switch (index) {
            case 0 :
                return onViewModelChanged((InputBinding2) object, fieldId);
            case 1 :
                return onWidgetModelChanged((TextFieldModel) object, fieldId);
        }
        return false;
    }


    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        amountSection.setLifecycleOwner(lifecycleOwner);
        nextCancelButtons.setLifecycleOwner(lifecycleOwner);
    }


    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setPayAmountObservable((PayAmountViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public PayAmountBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            ,(InputBinding2) bindings[2]);
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.nextCancelButtons = (NextCancelButtonsBinding) bindings[3];
        setContainedBinding(this.nextCancelButtons);
        setContainedBinding(this.amountSection);
        setRootTag(root);
        // Comes last because invalidateAll calls into both children, which must already be
        // assigned.
        invalidateAll();
    }

    public final android.widget.ScrollView scrollRoot;

    public final android.widget.LinearLayout contentLayout;

    public final NextCancelButtonsBinding nextCancelButtons;

}
