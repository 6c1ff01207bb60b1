/*
 * Formats a claim's received date and claim type into one text view from a ColumnObservable.
 * setClaimData stores the observable and sets bit 0x1, and invalidateAll sets 0x2. On either bit,
 * executeBindings reads both values, formats them through the string resource
 * ccs_add_child_start_claim_data and sets the result on valueText.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.observables.ColumnObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class StartClaimBinding3 extends DualTextBinding  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // tv_bullet is found by id and goes in slot 2, which is passed first to the base class.
        viewIdMap.put(R.id.tv_bullet, 2);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public StartClaimBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }
    public StartClaimBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no local fields: the observable is not registered, so its later changes reach
        // the view only through another setClaimData or invalidateAll.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setClaimData((ColumnObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClaimData(ColumnObservable ClaimData) {
            this.observable = ClaimData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ColumnObservable observable = this.observable;
        java.lang.String viewModelReceivedDate = null;
        java.lang.String viewModelClaimTypeText = null;
        java.lang.String viewModelValueText = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null observable, both strings stay null and are still passed to getString
                // as format arguments.
                if (observable != null) {
                    // read observable.receivedDate()
                    viewModelReceivedDate = observable.receivedDate();
                    // read observable.claimTypeText()
                    viewModelClaimTypeText = observable.claimTypeText();
                }
                // The format arguments are passed with the date first, then the claim type.
                viewModelValueText = this.valueText.getResources().getString(R.string.ccs_add_child_start_claim_data, viewModelReceivedDate, viewModelClaimTypeText);
        }
        // This uses the same 0x3 mask as above, so the text is set exactly when it was recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, viewModelValueText);
        }
    }
    /**
     * The field starts with all bits set; invalidateAll in the constructor replaces that with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
