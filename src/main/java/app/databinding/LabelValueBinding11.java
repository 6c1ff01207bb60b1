/*
 * Binds an IconButtonModel to a LinearLayout row holding two TextViews. The label and value texts
 * go to the two views, and a visibility value shows or hides the whole row. setModel and property
 * notifications OR bits into mDirtyFlags. executeBindings snapshots and clears those bits, then
 * touches only the views whose mask they hit. Bit 0x10 comes from invalidateAll and refreshes
 * everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.IconButtonModel;

public class LabelValueBinding11 extends ListItemBinding5 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout rootLayout;
    public final TextView labelView;
    public final TextView valueView;
    public long mDirtyFlags = -1;

    public LabelValueBinding11(DataBindingComponent bindingComponent, View root) {
        // mapBindings is asked for three views. The constructor below casts slot 0 as the row and
        // slots 1 and 2 as the label and value views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public LabelValueBinding11(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, and setModel uses it to observe the model.
        super(bindingComponent, root, 1
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView = (TextView) bindings[1];
        this.labelView.setTag(null);
        this.valueView = (TextView) bindings[2];
        this.valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 0x10, which every mask in executeBindings includes.
            mDirtyFlags = 0x10L;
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
        if (307 == variableId) {
            setModel((IconButtonModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(IconButtonModel model) {
        // Registering the model as local field 0 routes its property notifications to
        // onFieldChange case 0, which maps them to dirty bits.
        updateRegistration(0, model);
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onItemFieldChanged((IconButtonModel) object, fieldId);
            }
        }
        return false;
    }

    /**
     * Field 0 sets 0x1 and refreshes all three values. 545 sets 0x2 (row visibility, mask 0x13),
     * 270 sets 0x4 (label, mask 0x15) and 539 sets 0x8 (value text, mask 0x19). Other ids return
     * false.
     */
    public final boolean onItemFieldChanged(IconButtonModel model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 545) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (fieldId == 270) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 539) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set by a concurrent notification survive for
        // the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model the row gets visibility 0 (View.VISIBLE) and both texts are set to
        // null.
        int valueVisibility = 0;
        String valueValue = null;
        String valueLabelValue = null;
        IconButtonModel valueModel = model;

        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x13L) != 0) {
                if (valueModel != null) {
                    valueVisibility = valueModel.getHiddenVisibility();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (valueModel != null) {
                    valueValue = valueModel.getValue();
                }
            }
            if ((dirtyFlags & 0x15L) != 0) {
                if (valueModel != null) {
                    valueLabelValue = valueModel.getLabel();
                }
            }
        }
        // Example: flags of 0x8 after a notification for 539 pass only the 0x19 test. Only the
        // value text is re-read, and the label and row visibility keep their earlier values.
        if ((dirtyFlags & 0x13L) != 0) {
            this.rootLayout.setVisibility(valueVisibility);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, valueLabelValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.valueView, valueValue);
        }
    }
}
