/*
 * Binds a dialog that embeds a bordered text-field layout beside save and cancel buttons and
 * forwards its TextFieldModel to that embedded binding. The parent tracks the model in observable
 * slot 0, passes it to the child when dirty, and then runs the child's pending bindings in the
 * same pass. invalidateAll, hasPendingBindings and setLifecycleOwner all reach the child too, so
 * parent and child stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.centrelinkexpressplus.R;

public class EditFieldDialogBinding extends ButtonsBinding2  {

    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray SPARSE_INT_ARRAY;
    static {
        // Four slots in all; setIncludes(0, ...) says the view at index 0 includes the text-field
        // layout, whose binding lands at index 1.
        INCLUDES = new IncludedLayouts(4);
        INCLUDES.setIncludes(0, 
            new String[] {"dhs_text_field_with_border"},
            new int[] {1},
            new int[] {R.layout.dhs_text_field_with_border});
        SPARSE_INT_ARRAY = new SparseIntArray();
        SPARSE_INT_ARRAY.put(R.id.bSave, 2);
        SPARSE_INT_ARRAY.put(R.id.bCancel, 3);
    }
    // views
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextFieldWithBorderBinding textFieldBinding;
    /**
     * 0x1 marks a new or changed model, 0x2 a full invalidation; mask 0x3 covers both.
     */
    public long pendingFlags = -1L;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (pendingFlags != 0) {
                return true;
            }
        }
        // The dialog counts as pending when its own flags are clear but the child still has work.
        if (textFieldBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = pendingFlags;
            pendingFlags = 0L;
        }
        TextFieldModel observableModel = this.textField;

        // Example: setTextField raises 0x1, 0x1 & 0x3 is nonzero, so the child receives the model;
        // with no flags set the child keeps its old model.
        if ((dirtyFlags & 0x3L) != 0) {
            // read observableModel
            textFieldBinding.setModel(observableModel);
        }
        // Runs on every pass so the child's own dirty state is flushed even when the parent's
        // flags were clear.
        executeBindingsOn(textFieldBinding);
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTextFieldChanged((TextFieldModel) object, fieldId);
        }
        return false;
    }
    public final boolean onTextFieldChanged(TextFieldModel TextField, int fieldId) {
        // Only field id 0 counts here; other field ids return false and set no bit.
        if (fieldId == 0) {
            synchronized(this) {
                pendingFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            pendingFlags = 0x2L;
        }
        textFieldBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        textFieldBinding.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (148 == variableId) {
            setTextField((au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    public void setTextField(@Nullable TextFieldModel TextField) {
        updateRegistration(0, TextField);
        this.textField = TextField;
        synchronized(this) {
            pendingFlags |= 0x1L;
        }
        notifyPropertyChanged(148);
        super.requestRebind();
    }

    public EditFieldDialogBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root
    ) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, SPARSE_INT_ARRAY));
    }
    public EditFieldDialogBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, View root, @NonNull Object[] bindings) {
        // One observable slot; the buttons at indexes 3 and 2 go to the superclass in that order.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3], (android.widget.Button) bindings[2]
        );
        this.textFieldBinding = (app.databinding.TextFieldWithBorderBinding) bindings[1];
        // Attaches the included binding as a child of this parent binding.
        setContainedBinding(this.textFieldBinding);
        this. rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
