/*
 * Shows the header of a DeductionItem in a single text view. setDetail stores the item and sets
 * bit 0x1, invalidateAll sets 0x2, and executeBindings rebinds the title when either bit is set.
 * The item is not registered as an observable, so the title refreshes only when setDetail or
 * invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import deductionitems.DeductionItem;

public class SingleTextBinding3 extends SelectionBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIdMap = null;
    public final TextView titleView;
    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public SingleTextBinding3(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root LinearLayout at 0 and the title view at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }

    public SingleTextBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind; together with 0x1 from setDetail it forms the 0x3 mask
            // checked in executeBindings.
            mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 126 is accepted; other ids return false.
        if (126 == variableId) {
            setDetail((DeductionItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDetail(DeductionItem Detail) {

        this.mSelectionModel = Detail;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(126);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps any bits set during this pass for the next one.
            mDirtyFlags = 0;
        }
        String detailTitle = null;
        DeductionItem mSelectionModel = this.mSelectionModel;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves the title null, so the text view shows no text.
            if (mSelectionModel != null) {
                detailTitle = mSelectionModel.header();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, detailTitle);
        }
    }
}
