/*
 * Drives a RecyclerView from a ReceiptModel through two app binding adapters. setModel, through
 * variable id 307, observes the model in slot 0 and sets bit 0x1; a change with field id 143 sets
 * 0x2, and invalidateAll sets 0x4. executeBindings passes the model's includeReceipt flag to
 * notifyAdapterChanged on any of the three bits, and binds the model as the receipt source only on
 * 0x1 or 0x4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.services.res.receipt.ReceiptModel;
import res.binding.BindingAdapters;

public class ReceiptListBindingImpl2 extends ReceiptModelBinding2  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final RecyclerView mboundView0;

    public ReceiptListBindingImpl2(DataBindingComponent bindingComponent, View root) {
        // There is only one bound view: the RecyclerView is itself the layout root, at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public ReceiptListBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (RecyclerView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setModel((ReceiptModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(ReceiptModel Model) {
        // Registering moves observer slot 0 to the new model, so field changes from a replaced
        // model no longer arrive.
        updateRegistration(0, Model);
        this.mModel = Model;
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
                return onChangeModel((ReceiptModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(ReceiptModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 143) {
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
            mDirtyFlags = 0;
        }
        ReceiptModel model = mModel;
        boolean includeReceipt = false;

        if ((dirtyFlags & 0x7L) != 0) {
                // A null model leaves includeReceipt false, and the null model is still passed to
                // both adapters.
                if (model != null) {
                    // read model.includeReceipt
                    includeReceipt = model.isIncludeReceipt();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // This runs before bindReceiptSource, so for a new model the adapter is notified first
            // and the source is bound second.
            BindingAdapters.notifyAdapterChanged(this.mboundView0, includeReceipt);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            BindingAdapters.bindReceiptSource(this.mboundView0, model);
        }
    }
    // pending-binding bit flags; all bits set until the first rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
