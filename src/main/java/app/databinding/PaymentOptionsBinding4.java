/*
 * Shows a PaymentOptionsView's payment type in a TextView, in a layout that also holds a root
 * LinearLayout and a RecyclerView. setPaymentOptions, and change callbacks from the observed
 * object, set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits under the lock and writes the text. The constructor ends with invalidateAll so that
 * the first pass writes the text. The RecyclerView is only handed to the superclass; nothing in
 * this class binds data to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.pch.options.PaymentOptionsView;
import au.gov.welsarix.centrelinkexpressplus.R;

public class PaymentOptionsBinding4 extends PaymentOptionsBinding3 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the recycler_view id to slot 2, so mapBindings puts that view at bindings[2] for the
     * constructor to pass on.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.recycler_view, 2);
    }


    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x4 before
     * any binding pass.
     */
    public long mDirtyFlags = -1L;


    public PaymentOptionsBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }


    @Override
    public void setPaymentOptions(PaymentOptionsView paymentOptions) {
        // Moves observer slot 0 to the new object, so its change callbacks arrive in onFieldChange
        // with index 0.
        updateRegistration(0, paymentOptions);

        this.mPaymentOptions = paymentOptions;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(542);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the same lock keeps any bit set during the view update
            // for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PaymentOptionsView paymentOptions = mPaymentOptions;
        String paymentOptionsPaymentType = null;

        // Mask 0x7 covers setPaymentOptions (0x1), field 362 (0x2) and invalidateAll (0x4). For
        // example, a change to field 362 alone gives 0x2 & 0x7 = 0x2, so the type is read again. A
        // null object leaves the text null.
        if ((dirtyFlags & 0x7L) != 0) {

            if (paymentOptions != null) {
                // read paymentOptions.paymentType
                paymentOptionsPaymentType = paymentOptions.getPaymentType();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.paymentTypeText, paymentOptionsPaymentType);
        }
    }


    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }


    public boolean onFieldChange(int index, Object object, int fieldId) {
        switch (index) {
            case 0 :
                return onPaymentOptionsChanged((PaymentOptionsView) object, fieldId);
        }
        return false;
    }


    public final boolean onPaymentOptionsChanged(PaymentOptionsView object, int fieldId) {
        // Field id 0 sets the same bit as setPaymentOptions, and field id 362 sets 0x2. Any other
        // id returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 362) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }


    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (542 == variableId) {
            setPaymentOptions((PaymentOptionsView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public PaymentOptionsBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            ,(androidx.recyclerview.widget.RecyclerView) bindings[2]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.paymentTypeText = (android.widget.TextView) bindings[1];
        this.paymentTypeText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public final android.widget.LinearLayout rootLayout;

    public final android.widget.TextView paymentTypeText;

}
