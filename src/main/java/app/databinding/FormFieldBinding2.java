/*
 * Binds a form field model's label to a single TextView. setFormField observes the model as local
 * field 0 and sets bit 0x1. Change notifications for field ids 0 and 270 set bits 0x1 and 0x2, and
 * invalidateAll sets 0x4. executeBindings snapshots and clears the flags; because its one mask,
 * 0x7, covers all three bits, any change makes it reread the label.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.reviewforms.model.FormField;

public class FormFieldBinding2 extends FormFieldBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray sparseIncludes = null;
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    public final TextView labelView;

    public FormFieldBinding2(DataBindingComponent bindingComponent, View root) {
        // Two slots: index 0 is the ConstraintLayout root and index 1 the label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, sparseIncludes));
    }

    public FormFieldBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, id 0, for the form field model.
        super(bindingComponent, root, 1);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView = (TextView) bindings[1];
        this.labelView.setTag(null);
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
        switch(variableId) {
            // Only id 307 maps to setFormField; other ids return false.
            case 307 :
                setFormField((FormField) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldChanged((FormField) object, fieldId);
        }
        return false;
    }
    /**
     * Example: a notification with field id 270 sets 0x2; 0x2 & 0x7 is nonzero, so the next
     * executeBindings reads getLabel again. Unknown field ids return false and leave the flags
     * alone.
     */
    public final boolean onFieldChanged(FormField Field, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 270: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final FormField field = mFormField;
        String fieldLabel = null;

        if ((dirtyFlags & 0x7L) != 0) {
                    // A null model leaves the label null, and that null is what setText receives.
                    if (field != null) {
                        // read field.getLabel()
                        fieldLabel = field.getLabel();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // read field.getLabel()
            TextViewBindingAdapter.setText(this.labelView, fieldLabel);
        }
    }

    public void setFormField(FormField FormField) {
        // Re-points local field 0 at the new model so its property notifications reach
        // onFieldChange.
        updateRegistration(0, FormField);
        this.mFormField = FormField;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
}
