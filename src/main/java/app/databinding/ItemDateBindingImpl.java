/*
 * Shows a DateSelection in a row of text views: its date, its date text and its amount text, with
 * the primary text shown only while the model is selected. setModel, through variable id 307,
 * registers the model in slot 0 and sets bit 0x1. onChangeModelField maps field ids 128, 308, 134
 * and 210 to bits 0x2, 0x4, 0x8 and 0x10, and invalidateAll sets 0x20. executeBindings combines
 * each property bit with 0x1 and 0x20, so a model swap or a full invalidation refreshes every
 * view, while one property change refreshes only its own view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.messages.DateSelection;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;
import au.gov.welsarix.centrelinkexpressplus.R;

public class ItemDateBindingImpl extends DhsTextBinding2  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The date-display LinearLayout has no expression but is reached by id, so it gets binding
        // index 5 and is handed to the superclass.
        sViewsWithIds.put(R.id.rei_date_display, 5);
    }
    // views
    public final ConstraintLayout mboundView0;
    public final DhsTextView mboundView1;
    public final DhsTextView mboundView2;

    public ItemDateBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are 6 indices: 0 is the root, 1 and 2 are the two date text views held here, and 3
        // to 5 are passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemDateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (DhsTextView) bindings[4]
            , (LinearLayout) bindings[5]
            , (DhsTextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (DhsTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (DhsTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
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
            setModel((DateSelection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(DateSelection Model) {
        updateRegistration(0, Model);
        // The model is kept in statusState, which executeBindings reads back as the current model.
        this.statusState = Model;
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
                return onChangeModelField((DateSelection) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModelField(DateSelection ModelField, int fieldId) {
        // Example: a change with field id 134 sets only 0x8. In executeBindings that bit passes
        // 0x3f and 0x29 but not 0x23, 0x25 or 0x31, so only secondaryText receives the new amount
        // text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 128) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 308) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 134) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 210) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
        String modelDate = null;
        String modelAmountText = null;
        int primaryTextVisibility = 0;
        Boolean modelSelected = null;
        DateSelection model = this.statusState;
        boolean androidBooleanUnboxModelSelected = false;
        String modelDateText = null;

        // 0x3f is the union of all six bits, so any pending change enters this block.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x25 is 0x20|0x4|0x1, meaning invalidation, field 308 or a new model. The same
            // pattern gives 0x23 for field 128, 0x29 for field 134 and 0x31 for field 210.
            if ((dirtyFlags & 0x25L) != 0 && model != null) {
                modelDateText = model.getDateText();
            }
            if ((dirtyFlags & 0x23L) != 0 && model != null) {
                modelDate = model.getDate();
            }
            if ((dirtyFlags & 0x29L) != 0 && model != null) {
                modelAmountText = model.getAmountText();
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (model != null) {
                    modelSelected = model.getSelected();
                }
                // safeUnbox turns a null Boolean, from a null model or an unset value, into false,
                // and the primary text is then GONE.
                androidBooleanUnboxModelSelected = ViewDataBinding.safeUnbox(modelSelected);
                if ((dirtyFlags & 0x31L) != 0) {
                    if (androidBooleanUnboxModelSelected) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // When the model is not selected, GONE removes the primary text from the layout;
                // when it is selected the text is VISIBLE.
                primaryTextVisibility = ((androidBooleanUnboxModelSelected) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0x23L) != 0) {
            // With a null model the getters are skipped and each view receives null text, which
            // clears it.
            TextViewBindingAdapter.setText(this.mboundView1, modelDate);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, modelDateText);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.primaryText.setVisibility(primaryTextVisibility);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryText, modelAmountText);
        }
    }
    // pending-binding bit flags; all bits set until the first rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
