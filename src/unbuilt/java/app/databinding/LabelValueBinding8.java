/*
 * Binds a LabelValueTextViewItem to two text views, with the label in the first and the value in
 * the second. The item is registered as an observable, and its notifications set dirty bits that
 * decide which of the two getters executeBindings re-reads. A full invalidation from the
 * constructor binds both on the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ui.viewitems.LabelValueTextViewItem;

public class LabelValueBinding8 extends SummaryBinding19 {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIdMap = null;
    public final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 item replaced or field 0, 0x2 field 270, 0x4 field 539, 0x8 full invalidation.
     */
    public long mDirtyFlags = -1L;

    public LabelValueBinding8(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root ConstraintLayout at 0 and the two text views at 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }

    public LabelValueBinding8(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 go to the superclass; the inherited firstLabel and secondLabel fields then
        // have their tags cleared.
        super(bindingComponent, root, 1,
                (TextView) bindings[1], (TextView) bindings[2]
        );

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8;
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
        // Only variable id 307 is accepted; other ids return false.
        if (307 == variableId) {
            setSummaryModel((LabelValueTextViewItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSummaryModel(LabelValueTextViewItem SummaryModel) {
        // Local field 0, so the item's notifications reach onItemChanged.
        updateRegistration(0, SummaryModel);
        this.summaryModel = SummaryModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onItemChanged((LabelValueTextViewItem) object, fieldId);
        }
        return false;
    }

    public final boolean onItemChanged(LabelValueTextViewItem SummaryModel, int fieldId) {
        // Field 0 means all properties changed and sets 0x1, which both masks include; unknown ids
        // return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 270) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 539) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock, so a change that arrives during this pass is kept for
            // the next.
            mDirtyFlags = 0;
        }
        String summaryModelLabel = null;
        String summaryModelValue = null;
        LabelValueTextViewItem itemModel = summaryModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb is 0x8|0x2|0x1, so the label is re-read on full invalidation, item replacement,
            // or field 270. 0xd swaps 0x2 for 0x4 (field 539) for the value. For example, a field
            // 539 notification updates only secondLabel.
            if (((dirtyFlags & 0xbL) != 0)) {

                // With a null item both texts become null and the views show no text.
                if (itemModel != null) {
                    summaryModelLabel = itemModel.getLabel();
                }
            }
            if (((dirtyFlags & 0xdL) != 0)) {

                if (itemModel != null) {
                    summaryModelValue = itemModel.getValue();
                }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.firstLabel, summaryModelLabel);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.secondLabel, summaryModelValue);
        }
    }
}
