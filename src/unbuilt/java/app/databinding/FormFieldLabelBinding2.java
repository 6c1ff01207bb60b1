/*
 * Binds one TextView to the label of a FormField. The field is registered for property changes.
 * Replacing the field, a label change (270) or a full invalidate sets a bit that makes
 * executeBindings call getLabel again and reset the text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.expressplus.services.reviewforms.model.FormField;

public class FormFieldLabelBinding2 extends FormFieldLabelBindingBase  {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;
    static {
        includes = null;
        viewIdMap = null;
    }

    public final ConstraintLayout rootLayout;
    public final TextView labelView;

    public long dirtyFlags = -1L;

    public FormFieldLabelBinding2(DataBindingComponent bindingComponent, View root) {
        // With no includes or id map, the 2 slots are the tagged root layout (0) and label view
        // (1).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }
    public FormFieldLabelBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelView = (TextView) bindings[1];
        this.labelView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldChanged((FormField) object, fieldId);
        }
        return false;
    }
    public final boolean onFieldChanged(FormField Field, int fieldId) {
        // A whole-object change sets 0x1 and a label change sets 0x2. Both return true so a rebind
        // is scheduled; any other property returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                    return true;
            }
        }
        // 270: label property id
        else if (fieldId == 270) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; it falls inside the 0x7 mask that executeBindings
                // tests.
                dirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        // Only id 307 is handled; any other id returns false.
        boolean variableSet = true;
        // 307: field variable id
        if (307 == variableId) {
            setField((FormField) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setField(@Nullable FormField Field) {
        // Moves the change registration to the new field before storing it. A null field only
        // drops the old one.
        updateRegistration(0, Field);
        this.field = Field;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FormField field = this.field;
        String fieldLabel = null;

        // All three bits share mask 0x7, so any one of them rereads the label. A null field sets
        // the text to null.
        if ((dirtyFlags & 0x7L) != 0) {
                if (field != null) {
                    fieldLabel = field.getLabel();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, fieldLabel);
        }
    }
    /* flag mapping
        flag 0 (0x1L): field
        flag 1 (0x2L): field label
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
