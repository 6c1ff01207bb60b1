/*
 * Binds one label/value item model to two text views inside a constraint layout. Setting the
 * model, or a change notification from it, ORs a bit into dirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock. It reads only the getters
 * whose bits are set and writes the strings into the views. Bit 0x1 stands for the whole model,
 * 0x2 and 0x4 for its two observed fields, and 0x8 for a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ui.viewitems.LabelValueViewItem;

public class LabelValueBinding10 extends SummaryBinding25  {

    /**
     * Both statics are null, so mapBindings has no included layouts and no id-based lookups to
     * handle for this layout.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = null;
    }

    // views
    @NonNull
    public final ConstraintLayout containerLayout;

    /**
     * Starts at -1 so every bit reads as pending until the constructor's invalidateAll narrows it
     * to 0x8.
     */
    public long dirtyFlags = -1L;

    public LabelValueBinding10(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for three slots: index 0 is the root constraint layout, and indices 1 and 2 are the
        // two text views handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    public LabelValueBinding10(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; only slot 0, the model, is ever
        // registered by this class.
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.containerLayout = (ConstraintLayout) bindings[0];
        // Clears the tags on the three mapped views once they have been found, including the
        // inherited labelView and valueView.
        this.containerLayout.setTag(null);
        this.labelView.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        // Guarantees the first pass writes both texts even if no model is ever set; with a null
        // model both views receive null text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone already matches both masks used in
                // executeBindings.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setLabelValueModel((LabelValueViewItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLabelValueModel(@Nullable LabelValueViewItem LabelValueModel) {
        // Moves the change listener to the new model under local field 0, so its later
        // notifications arrive in onFieldChange.
        updateRegistration(0, LabelValueModel);
        this.summary = LabelValueModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLabelValueChanged((LabelValueViewItem) object, fieldId);
        }
        return false;
    }
    public final boolean onLabelValueChanged(LabelValueViewItem LabelValue, int fieldId) {
        // Field id 0 marks the whole model dirty, the same bit that setLabelValueModel sets. Field
        // 270 sets 0x2, which only the label mask 0xb contains. Field 539 sets 0x4, which only the
        // value mask 0xd contains. Example: 539 gives 0x4; 0x4 & 0xb is 0, so the label is left
        // alone, while 0x4 & 0xd is non-zero, so only the value is re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 270) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 539) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        // Any other field id changes nothing and reports that the notification was not handled.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing happen in one locked step. A change that arrives while the
            // views are being updated therefore sets fresh bits and causes another pass instead of
            // being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String labelValueLabel = null;
        String labelValueValue = null;
        LabelValueViewItem labelValueModel = summary;



        // 0xf covers all four bits this class uses.
        if ((dirtyFlags & 0xfL) != 0) {


                // 0xb is 0x8 | 0x2 | 0x1: a full invalidation, a new model, or the label field. A
                // null model leaves the label null.
                if ((dirtyFlags & 0xbL) != 0) {
                    if (labelValueModel != null) {
                        // read summary.label
                        labelValueLabel = labelValueModel.getLabel();
                    }
                }
                // 0xd is 0x8 | 0x4 | 0x1: a full invalidation, a new model, or the value field.
                if ((dirtyFlags & 0xdL) != 0) {
                    if (labelValueModel != null) {
                        // read summary.value
                        labelValueValue = labelValueModel.getValue();
                    }
                }
        }
        // Writes reuse the read masks, so a view is only touched when its string was actually read
        // in this pass.
        if ((dirtyFlags & 0xbL) != 0) {

            TextViewBindingAdapter.setText(this.labelView, labelValueLabel);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.valueView, labelValueValue);
        }
    }
}
