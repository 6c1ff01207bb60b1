/*
 * Binds a ReceiptViewObservable to a receipt layout whose included receipt_state_bt layout is
 * driven by an ObservableTextBinding child. setReceiptViewObservable stores the observable and
 * sets a dirty bit. executeBindings reads and clears the bits, fetches the ReceiptStatusObservable
 * from getReceiptData, registers it as observed field 0 and passes it to the child with
 * setObservable. Whole-object changes from that status observable or from the child arrive through
 * onFieldChange and set their own bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.ReceiptStatusObservable;
import au.gov.welsarix.elvinor.expressplus.services.transitiontojobseeker.views.receipt.ReceiptViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class ReceiptBinding12 extends ReceiptBinding11 {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout mboundView0;

    static {
        // Three slots: 0 is the root LinearLayout, which holds the include in slot 1, and slot 2
        // is the view with id tv_receipt_number.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
            new String[] {"receipt_state_bt"},
            new int[] {1},
            new int[] {R.layout.receipt_state_bt});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_receipt_number, 2);
    }

    public ReceiptBinding12(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ReceiptBinding12(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields. onFieldChange treats 0 as the receipt data and 1 as the
        // included child binding.
        super(bindingComponent, root, 2
            , (ObservableTextBinding) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.includedBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Reset to 0x8 alone. 0x8 is inside the 0xd mask, so the next pass fetches and
                // pushes the receipt data whatever bits were set before.
                mDirtyFlags = 0x8L;
        }
        includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any own bit is set or the included child still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes with the same lifecycle owner.
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes each observed field to its handler. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewObservableReceiptData((ReceiptStatusObservable) object, fieldId);
            case 1 :
                return onChangeIncludedBinding((ObservableTextBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewObservableReceiptData(ReceiptStatusObservable ViewObservableReceiptData, int fieldId) {
        // A whole-object change sets bit 0x1, which lies inside 0xd, so the next pass reads
        // getReceiptData again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIncludedBinding(ObservableTextBinding IncludedBinding, int fieldId) {
        // Bit 0x2 lies outside the 0xd mask, so it marks the binding pending but does not re-read
        // the receipt data.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 307 is handled. A non-null value of another type under that id fails
        // the cast with ClassCastException.
        if (307 == variableId) {
            setReceiptViewObservable((ReceiptViewObservable) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setReceiptViewObservable(ReceiptViewObservable ReceiptViewObservable) {
        // Stores into the superclass field. Bit 0x4 makes the next pass call getReceiptData on
        // this new value.
        this.viewObservable = ReceiptViewObservable;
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
            // The bits are copied and cleared under the lock, so bits set by another thread during
            // this pass are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReceiptViewObservable viewObservable = this.viewObservable;
        ReceiptStatusObservable viewObservableReceiptData = null;

        // Example: a status change sets 0x1, and 0x1 & 0xd = 0x1, so the data is read again. A
        // child-only change sets 0x2, and 0x2 & 0xd = 0, so this block is skipped.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewObservable != null) {
                    viewObservableReceiptData = viewObservable.getReceiptData();
                }
                // Moves observed field 0 onto the current data, or clears it when the data is
                // null, so old observables stop calling onFieldChange.
                updateRegistration(0, viewObservableReceiptData);
        }
        // Uses the same mask as the fetch, so the null default never reaches the child when the
        // data was not re-read.
        if ((dirtyFlags & 0xdL) != 0) {
            this.includedBinding.setObservable(viewObservableReceiptData);
        }

        // Runs after setObservable above, so the included layout shows the new data in this pass.
        executeBindingsOn(includedBinding);
    }
    // one bit per observed field and the variable; 0x8 requests a full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
