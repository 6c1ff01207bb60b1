/*
 * Binds a ReceiptSummaryModel to a RecyclerView through two BindingAdapters calls. The items
 * adapter runs when the model changes or on full invalidation, while the scroll-to-bottom adapter,
 * given true, runs only on full invalidation. The model is observed in slot 0, and its
 * whole-object notifications mark it dirty like a new model. The presenter is stored but not
 * bound.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.fie.receipt.ReceiptSummaryModel;

import au.gov.welsarix.elvinor.expressplus.services.fie.BindingAdapters;
import au.gov.welsarix.elvinor.expressplus.services.fie.receipt.ReceiptContract$Presenter;

public class ReceiptListBindingImpl extends ReceiptBinding2  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The RecyclerView is found by its binding tag; it is the only view mapped.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public ReceiptListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ReceiptListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, for the model.
        super(bindingComponent, root, 1
            );
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[0];
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both tests in executeBindings, so the first pass applies
                // scroll-to-bottom and binds the items.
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
        if (307 == variableId) {
            setModel((ReceiptSummaryModel) variable);
        }
        else if (379 == variableId) {
            setPresenter((ReceiptContract$Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ReceiptSummaryModel Model) {
        // Moves the slot-0 listener to the new model.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable ReceiptContract$Presenter Presenter) {
        // Stores the presenter only; no bit is set and no rebind is requested.
        this.presenter = Presenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeReceipt((ReceiptSummaryModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeReceipt(ReceiptSummaryModel Receipt, int fieldId) {
        // Only field id 0 (all properties) marks the model dirty; other notifications return
        // false.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReceiptSummaryModel model = this.model;

        // Example: a later setModel sets 0x1. 0x1 & 0x4 is 0, so scroll-to-bottom is not
        // reapplied, while 0x1 & 0x5 is nonzero, so the items are rebound.
        if ((dirtyFlags & 0x4L) != 0) {

                BindingAdapters.bindScrollToBottom(this.recyclerView, true);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // Also runs on the first pass before any model is set, passing null.
                BindingAdapters.bindReceiptSummaryItems(this.recyclerView, model);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
