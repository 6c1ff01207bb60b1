/*
 * Binds a FormField's label into the single TextView of a ConstraintLayout row. setField, also
 * reached through setVariable with id 307, stores the field, observes it in listener slot 0 and
 * sets bit 0x1. onFieldChange maps whole-object changes to 0x1 and field id 270 to 0x2, and
 * invalidateAll sets 0x4. executeBindings takes and clears these bits under the lock, and if any
 * of them is set it reads the label again and pushes it to the TextView.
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

public class FormFieldBindingImpl extends CcrFormFieldBinding2  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final ConstraintLayout mboundView0;
    public final TextView mboundView1;

    public FormFieldBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the 2 bound views into an array indexed by binding number: 0 is the
        // root ConstraintLayout and 1 is the label TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FormFieldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument reserves one observer slot, slot 0, which setField uses for the
        // FormField.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The first pass therefore starts with only bit 0x4 set, and the 0x7 mask in
        // executeBindings accepts it, so the label shows without any further change.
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
            setField((FormField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setField(FormField Field) {
        // Registering moves the slot-0 listener to the new object, so later change events come
        // only from the current field.
        updateRegistration(0, Field);
        this.formField = Field;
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
                return onChangeFieldData((FormField) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeFieldData(FormField FieldData, int fieldId) {
        // Field id 0 stands for a change of the whole object. It and id 270 set different bits but
        // lead to the same label read.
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
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then clearing inside the lock means a change that arrives while bindings
            // run sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String fieldLabel = null;
        FormField fieldData = formField;

        if ((dirtyFlags & 0x7L) != 0) {
                // A null field leaves fieldLabel null, so the TextView is cleared rather than
                // keeping the old label.
                if (fieldData != null) {
                    // read fieldData.label
                    fieldLabel = fieldData.getLabel();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, fieldLabel);
        }
    }
    // pending-binding bit flags; all bits set until the first rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
