package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ktx.R;

import app.model3.FormFieldListener;
import au.gov.welsarix.elvinor.expressplus.services.prao.model.FormField;
import au.gov.welsarix.elvinor.expressplus.services.prao.viewmodel.ViewAction;

/**
 * Binds one form field card. Tapping the card reports the field's action to the presenter.
 */
public class ItemFormFieldBinding extends FormFieldBinding9  implements app.listeners.ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public final androidx.cardview.widget.CardView cardView;
    public final android.view.View.OnClickListener clickListener;

    /**
     * Dirty bits are 0x1 for the form field, 0x2 for the presenter, 0x4 for form field property
     * 270 and 0x8 for a full rebind.
     */
    public long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The icon has no expression and is found by id into slot 3, the only slot not bound to
        // data.
        sViewsWithIds.put(R.id.icon, 3);
    }

    public ItemFormFieldBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ItemFormFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView) bindings[3], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1]);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.setRootTag(root);
        this.clickListener = new app.listeners.ClickListener(this, 1);
        // invalidate for the first time
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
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
            setFormField((FormField) variable);
        } else if (379 == variableId) {
            setFormFieldPresenter((FormFieldListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFormField(FormField FormField) {
        // Registration happens first so the change listener follows the new form field. Later
        // changes on that field arrive through onFieldChange case 0.
        updateRegistration(0, FormField);
        this.formField = FormField;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    public void setFormFieldPresenter(FormFieldListener FormFieldPresenter) {
        this.viewModel = FormFieldPresenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFormField((FormField) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeFormField(FormField FormField, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 270) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String formFieldLabel = null;
        FormField formField = this.formField;
        java.lang.String formFieldDescription = null;

        // 0xd is 0x1 | 0x4 | 0x8. A change to property 270 re-reads only the label, so valueText
        // is the only view it updates.
        if ((dirtyFlags & 0xdL) != 0) {
            if (formField != null) {
                // read formField.label
                formFieldLabel = formField.getLabel();
            }


            // 0x9 is 0x1 | 0x8. The description is re-read only for a new form field or a full
            // rebind.
            if (((dirtyFlags & 0x9L) != 0)) {
                if (formField != null) {
                    // read formField.description
                    formFieldDescription = formField.getDescription();
                }
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, formFieldDescription);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, formFieldLabel);
        }
        // The listener is final, so it is attached on a full rebind only, not on every data
        // change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.cardView.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public final void handleClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        FormField formField = this.formField;
        FormFieldListener formFieldPresenter = this.viewModel;
        // A tap does nothing until both the presenter and the form field are set. It also does
        // nothing when the field has no action.
        if (formFieldPresenter != null && formField != null) {
            ViewAction formFieldAction = formField.getAction();
            if (formFieldAction != null) {
                formFieldPresenter.updateField(formFieldAction.getName(), formFieldAction.getId(), formField.getLabel());
            }
        }
    }
}
