/*
 * Binds a form-field layout of two hint labels, a text input and an error label, but its
 * executeBindings writes nothing to those views. Setting a field or presenter only stores the
 * object. A change notice with field id 0 marks bit 0x1 and invalidateAll sets bit 0x4, and every
 * rebind just clears the flags. hasPendingBindings is therefore true only between a flag being set
 * and the next executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.centrelinkexpressplus.R;

public class FormFieldBinding16 extends FormFieldEditBinding  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to slots in the array that mapBindings fills; slot 0 is the root layout, and
     * these four ids take slots 1 to 4.
     */
    public static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        viewIds.put(R.id.hint_label_small, 1);
        viewIds.put(R.id.hint_label_large, 2);
        viewIds.put(R.id.text_input, 3);
        viewIds.put(R.id.error, 4);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    public FormFieldBinding16(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root ) {
        this( bindingComponent, root, ViewDataBinding.mapBindings( bindingComponent, root, 5, includedLayouts, viewIds));
    }

    public FormFieldBinding16(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The superclass takes one local observable slot and the views in the order error, large
        // hint, small hint, text input, which is not their slot order.
        super(bindingComponent, root, 1, (android.widget.TextView) bindings[4] 
            , (android.widget.TextView) bindings[2] 
            , (android.widget.TextView) bindings[1] 
            , (android.widget.EditText) bindings[3] 
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 307 routes to setField and 379 to setPresenter; any other id returns false, so the
        // caller can tell the variable does not belong to this layout.
        if (307 == variableId) {
            setField((au.gov.welsarix.elvinor.reviewforms.model.FormField) variable);
        }
        else if (379 == variableId) {
            setPresenter((au.gov.welsarix.elvinor.reviewforms.FormPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setField(@Nullable au.gov.welsarix.elvinor.reviewforms.model.FormField Field) {
        this.formField = Field;
    }
    public void setPresenter(@Nullable au.gov.welsarix.elvinor.reviewforms.FormPresenter Presenter) {
        this.presenter = Presenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldChanged((au.gov.welsarix.elvinor.reviewforms.model.FormField) object, fieldId);
        }
        return false;
    }
    public final boolean onFieldChanged(au.gov.welsarix.elvinor.reviewforms.model.FormField Field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
