/*
 * Binds one text view to the message of a SpannableMessage kept in the inherited mViewModel field.
 * setTextObservable stores the object, listens to it at local id 0 and flags bit 0x1. The object's
 * own notifications come back through onFieldChange as bit 0x1 or 0x2, and invalidateAll sets 0x4.
 * Each path requests a rebind, and executeBindings then takes the flags and copies getMessage into
 * the view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.models.SpannableMessage;

public class DhsTextBinding3 extends ViewModelBinding3  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.TextView textView;

    public DhsTextBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The mapped array has a single slot, so index 0 is the only view captured.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public DhsTextBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.textView = (android.widget.TextView) bindings[0];
        this.textView.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the all-ones start value of mDirtyFlags is
        // replaced by the invalidate bit 0x4 alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other id leaves the binding untouched and returns false, so the caller can tell the
        // variable was not taken.
        if (307 == variableId) {
            setTextObservable((SpannableMessage) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTextObservable(@Nullable SpannableMessage TextObservable) {
        // Registering at local id 0 routes this object's notifications to case 0 of onFieldChange;
        // a null argument drops the earlier registration.
        updateRegistration(0, TextObservable);
        this.mViewModel = TextObservable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTextObservable((SpannableMessage) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeTextObservable(SpannableMessage TextObservable, int fieldId) {
        // Field id 0 sets the same bit as assigning a new object and 294 sets 0x2; any other id
        // records nothing and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 294) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a change that arrives while the view is updated sets
            // fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        SpannableMessage textObservable = mViewModel;
        android.text.Spannable textObservableMessage = null;

        // 0x7 covers all three bits, so any flagged change re-reads the message; with no object
        // the text view is given null.
        if ((dirtyFlags & 0x7L) != 0) {


                if (textObservable != null) {
                    textObservableMessage = textObservable.getMessage();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, textObservableMessage);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): textObservable
        flag 1 (0x2L): textObservable.message
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
