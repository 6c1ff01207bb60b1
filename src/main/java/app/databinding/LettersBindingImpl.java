/*
 * Implements EntitlementLetterBinding for a scroll view holding a LinearLayout found by id. No
 * expressions are bound, so the binding observes nothing and each pass only clears the dirty
 * flags. setViewObservable keeps the observable without marking anything dirty.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.gov.welsarix.centrelinkexpressplus.R;

public class LettersBindingImpl extends EntitlementLetterBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The LinearLayout has no binding tag, so mapBindings finds it by id and puts it at index
        // 1.
        sViewsWithIds.put(R.id.ll_letters, 1);
    }
    // views
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;

    public LettersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public LettersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed slots, which is why onFieldChange can simply return false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            );
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only bit in use; hasPendingBindings stays true until the next
                // executeBindings.
                mDirtyFlags = 0x2L;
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
        // Accepts only id 307; any other id returns false.
        if (307 == variableId) {
            setViewObservable((au.gov.welsarix.centrelinkexpressplus.ftb.entitlementletter.EntitlementLetterViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewObservable(@Nullable au.gov.welsarix.centrelinkexpressplus.ftb.entitlementletter.EntitlementLetterViewObservable ViewObservable) {
        // Only stores the reference. No bit is set and no rebind is requested, and executeBindings
        // does not read it.
        this.viewObservable = ViewObservable;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing to bind, so a pass just clears the flags under the lock.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
