/*
 * Binds a layout whose root is a LinearLayout holding a RecyclerView, and tracks pending work in a
 * single dirty-flag word. The TelleTiaView variable arrives through setVariable or its setter.
 * Change callbacks and invalidateAll set bits in that word, and executeBindings later clears them
 * without updating any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.pch.telletia.TelleTiaView;
import au.gov.welsarix.centrelinkexpressplus.R;

public class TelleTiaBinding2
        extends TelleTiaBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootLayout;
    public long mDirtyFlags;

    public TelleTiaBinding2(DataBindingComponent dataBindingComponent, View root) {
        // mapBindings fills 2 slots. sViewsWithIds sends the RecyclerView to slot 1, and the root
        // LinearLayout lands in slot 0.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public TelleTiaBinding2(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The 1 is the count of local observable fields, matching the single case 0 in
        // onFieldChange.
        super(dataBindingComponent, root, 1
                , (RecyclerView) bindings[1]
        );
        // Setting -1 turns every bit on, but invalidateAll below replaces it with 0x2.
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so any 0x1 bit set by a change callback is
            // replaced by the 0x2 full-rebind bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, whether 0x1 or 0x2, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 542 is accepted; any other id leaves the state untouched and returns false.
        if (542 == variableId) {
            setTelleTia((TelleTiaView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTelleTia(@Nullable TelleTiaView mTelleTia) {
        // Stores the view only; it sets no dirty bit and requests no rebind.
        this.mTelleTia = mTelleTia;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onReasonViewChange((TelleTiaView) object, fieldId);
        }
        return false;
    }

    public final boolean onReasonViewChange(TelleTiaView mTelleTia, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and reports the change handled; any other field id returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clears every flag, so hasPendingBindings returns false until the next change
            // callback or invalidateAll.
            mDirtyFlags = 0;
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
    }
}
