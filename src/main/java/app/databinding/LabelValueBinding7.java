/*
 * Binds a LabelValue model to three text views and a guideline inside a ConstraintLayout.
 * setLabelValue stores the model, registers for its change events and sets a dirty bit, and
 * onChangeLabelValue sets finer bits when the model reports a field change. executeBindings later
 * takes those bits under the lock and rereads only the getters whose bits are set. The label goes
 * into titleText and valueText, the value goes into noteText, and isValueEmpty decides which views
 * are visible. Because the bits are copied and cleared in one locked step, a change that lands
 * during a rebind is kept for the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.activitytest.viewmodels.LabelValue;
import au.gov.welsarix.centrelinkexpressplus.R;

public class LabelValueBinding7 extends LabelValueBinding6 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP;

    static {
        INCLUDES = null;
        // Only the guideline is looked up by id, and it fills slot 4, matching the cast of
        // bindings[4] in the constructor; slots 1 to 3 are matched from tags in the layout.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.guideline, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public LabelValueBinding7(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills an array of five slots, indices 0 to 4, which
        // the second constructor casts to the concrete views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_ID_MAP));
    }
    public LabelValueBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the number of observable local field ids this binding uses; only id
        // 0, the LabelValue, is ever registered.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tags that mapBindings matched on stops these views from being taken for
        // binding slots again; setRootTag then links the root view to this binding.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.noteText.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every view, even before a
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: the 0x10 bit alone is enough, because each
                // mask tested in executeBindings (0x1f, 0x15, 0x13, 0x19) contains it.
                mDirtyFlags = 0x10L;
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
        // Only variable id 307 is accepted, and any other id returns false. Passing an object that
        // is not a LabelValue with id 307 throws ClassCastException at the cast.
        if (307 == variableId) {
            setLabelValue((au.gov.welsarix.elvinor.expressplus.services.activitytest.viewmodels.LabelValue) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLabelValue(@Nullable au.gov.welsarix.elvinor.expressplus.services.activitytest.viewmodels.LabelValue LabelValue) {
        // Re-registers local field 0 on the new model and drops the listener on the previous one;
        // null just unregisters, and executeBindings then treats the model as absent.
        updateRegistration(0, LabelValue);
        this.labelValue = LabelValue;
        synchronized(this) {
            // Bit 0x1 is in all three read masks, so a new model rereads the label, the value and
            // the emptiness flag together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLabelValue((au.gov.welsarix.elvinor.expressplus.services.activitytest.viewmodels.LabelValue) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLabelValue(au.gov.welsarix.elvinor.expressplus.services.activitytest.viewmodels.LabelValue LabelValue, int fieldId) {
        // Field id 0 is the library's code for a change of the whole object and is handled like a
        // fresh setLabelValue. Each of the other three ids sets one bit, and an unknown id returns
        // false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 270) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 540) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 539) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen under one lock: a change that arrives after this point sets
            // mDirtyFlags again and is handled by the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String labelValueValue = null;
        int labelValueIsValueEmptyViewVISIBLEViewGONE = 0;
        boolean labelValueIsValueEmpty = false;
        LabelValue labelValue = this.labelValue;
        java.lang.String labelValueLabel = null;
        int labelValueIsValueEmptyViewGONEViewVISIBLE = 0;

        // 0x1f covers bits 0 to 4; when none is set, no getter is called.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x15 is model, isValueEmpty and invalidate-all. With a null model,
            // labelValueIsValueEmpty stays false, so titleText ends up GONE and the other two
            // VISIBLE.
            if ((dirtyFlags & 0x15L) != 0) {
                    if (labelValue != null) {
                        // read labelValue.isValueEmpty()
                        labelValueIsValueEmpty = labelValue.isValueEmpty();
                    }
                    if ((dirtyFlags & 0x15L) != 0) {
                        if (labelValueIsValueEmpty) {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                    }
                    // Example: isValueEmpty() true gives titleText VISIBLE and valueText and
                    // noteText GONE; false gives the reverse.
                    labelValueIsValueEmptyViewVISIBLEViewGONE = (labelValueIsValueEmpty) ? (View.VISIBLE) : (View.GONE);
                    labelValueIsValueEmptyViewGONEViewVISIBLE = (labelValueIsValueEmpty) ? (View.GONE) : (View.VISIBLE);
            }
            // 0x13 is model, label and invalidate-all. Example: a label-only change sets 0x2.
            // Since 0x2 & 0x13 is nonzero, the label is reread, while 0x2 & 0x15 and 0x2 & 0x19
            // are zero, so visibility and noteText stay untouched.
            if ((dirtyFlags & 0x13L) != 0) {
                    if (labelValue != null) {
                        // read labelValue.getLabel()
                        labelValueLabel = labelValue.getLabel();
                    }
            }
            // 0x19 is model, value and invalidate-all; a null model leaves labelValueValue null.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (labelValue != null) {
                        // read labelValue.getValue()
                        labelValueValue = labelValue.getValue();
                    }
            }
        }
        // Each write uses the same mask as its read, so a view is only set from a local computed
        // in this pass and never from the default null or 0.
        if ((dirtyFlags & 0x13L) != 0) {

            // titleText and valueText both receive the same label string.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, labelValueLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, labelValueLabel);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.titleText.setVisibility(labelValueIsValueEmptyViewVISIBLEViewGONE);
            this.valueText.setVisibility(labelValueIsValueEmptyViewGONEViewVISIBLE);
            this.noteText.setVisibility(labelValueIsValueEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // noteText is the only view that receives getValue().
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteText, labelValueValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): labelValue
        flag 1 (0x2L): labelValue.getLabel()
        flag 2 (0x4L): labelValue.isValueEmpty()
        flag 3 (0x8L): labelValue.getValue()
        flag 4 (0x10L): invalidate all
        flags 5-8 (0x20L-0x100L): branches of labelValue.isValueEmpty()
    flag mapping end*/
}
