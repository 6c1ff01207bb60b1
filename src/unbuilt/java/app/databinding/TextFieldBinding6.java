/*
 * Holds a text-field layout for a form field and a presenter. The layout has a container, small
 * and large hint labels, a text input and an error label, all reached through fixed view-id slots.
 * Setting the field or the presenter only stores the reference. executeBindings clears the dirty
 * flags without writing to any view, so hasPendingBindings reports true only between a dirty mark
 * and the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.ccr.FormPresenter;
import au.gov.welsarix.elvinor.expressplus.services.ccr.model.FormField;
import au.gov.welsarix.centrelinkexpressplus.R;

public class TextFieldBinding6 extends TextFieldBindingBase  {
    public final ConstraintLayout container;
    public long mDirtyFlags = -1L;
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Slots 1 to 4 are assigned to views by id; slot 0 is the root container.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.ViewIds.hint_label_small, 1);
        VIEW_IDS.put(R.ViewIds.hint_label_large, 2);
        VIEW_IDS.put(R.ViewIds.text_input, 3);
        VIEW_IDS.put(R.ViewIds.error, 4);
    }

    public TextFieldBinding6(DataBindingComponent bindingComponent, View root) {
        // Five slots are mapped: the root and the four id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    public void setFormField(FormField FormField) {
        this.formField = FormField;
    }

    public void setPresenter(FormPresenter Presenter) {
        this.presenter = Presenter;
    }

    public final boolean onFormFieldChanged(FormField FormField, int fieldId) {
        // Only fieldId 0 sets bit 1; other property ids are reported as unhandled.
        if (fieldId != 0) {
            return false;
        } else {
            synchronized(this) {
                this.mDirtyFlags |= 1;
                return true;
            }
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 marks a full invalidation; the pass that follows just clears it.
            this.mDirtyFlags = 4;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onFormFieldChanged((FormField)object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // 307 carries the form field and 379 the presenter; other ids are refused with false.
            case 307:
                this.setFormField((FormField)variable);
                return true;
            case 379:
                this.setPresenter((FormPresenter)variable);
                return true;
            default:
                return false;
        }
    }

    public TextFieldBinding6(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 4, 2, 1 and 3 go to the base as error, large hint, small hint and text input; one
        // observed slot is reserved.
        super(bindingComponent, view, 1, (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[1], (EditText) bindings[3]);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
}
