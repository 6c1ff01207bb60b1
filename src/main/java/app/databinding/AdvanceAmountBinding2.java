/*
 * Shows an amount string from a presentation model's LiveData in a single text view, rebinding
 * whenever the model is replaced, the binding is invalidated, or the LiveData reports a change.
 * Each trigger ORs its own bit into mDirtyFlags: 0x1 for the LiveData, 0x2 for the model and 0x4
 * for invalidation. executeBindings takes a copy of the bits and clears them, then re-registers
 * the LiveData at local field 0 and writes its current value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.advances.presentationmodel.AdvanceAmountPresentationModel;

public class AdvanceAmountBinding2 extends AdvanceAmountBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final android.widget.TextView amountText;

    public AdvanceAmountBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a one-element array whose only entry is the amount text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public AdvanceAmountBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0 holds the amount LiveData.
        super(bindingComponent, root, 1
            );
        this.amountText = (android.widget.TextView) bindings[0];
        this.amountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x7 mask in executeBindings covers 0x4 together with 0x1 (LiveData change)
                // and 0x2 (model replaced).
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 307 is the only one this layout takes; other ids leave the binding untouched
        // and return false.
        if (307 == variableId) {
            setAdvanceAmountModel((au.gov.welsarix.elvinor.advances.presentationmodel.AdvanceAmountPresentationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdvanceAmountModel(@Nullable au.gov.welsarix.elvinor.advances.presentationmodel.AdvanceAmountPresentationModel advanceAmountModel) {
        this.mAdvanceAmountModel = advanceAmountModel;
        synchronized(this) {
            // Marks that the model was replaced, so the next pass fetches its LiveData and moves
            // the registration to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAmountChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onAmountChanged(androidx.lifecycle.LiveData<java.lang.String> LiveData, int fieldId) {
        // A notification with any field id other than 0 is ignored and does not mark the binding
        // dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy then clear under the lock, so a change that arrives while views are being
            // written schedules a further pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AdvanceAmountPresentationModel advanceAmountModel = this.mAdvanceAmountModel;
        String amount = null;

        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<String> amountData = null;
            if (advanceAmountModel != null) {
                amountData = advanceAmountModel.getLiveAnswer();
            }
            // Passing null when there is no model unregisters the previous LiveData, so it can no
            // longer trigger rebinds here.
            updateLiveDataRegistration(0, amountData);

            if (amountData != null) {
                amount = amountData.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: after a LiveData change dirtyFlags is 0x1, and 0x1 & 0x7 = 1, so the text
            // is rewritten; an empty model leaves amount null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, amount);
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
