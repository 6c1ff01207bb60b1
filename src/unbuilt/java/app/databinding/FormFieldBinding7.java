/*
 * Binds a form field's label to a text view and turns a tap on that label into an update request
 * to the form presenter. setField and setPresenter store their values and set dirty bits, and
 * observed property changes on the field set further bits. executeBindings applies only the label
 * text and, on full invalidation, the click listener. handleClick reads the presenter and the
 * field's action at tap time and passes the action's name and id, the label and the container view
 * to the presenter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.callback.BindingClickListener;
import au.gov.welsarix.elvinor.expressplus.services.ccr.FormPresenter;
import au.gov.welsarix.elvinor.expressplus.services.ccr.model.FormField;
import au.gov.welsarix.elvinor.expressplus.services.ccr.model.ViewAction;

public class FormFieldBinding7 extends CcrFormFieldBinding implements BindingClickListener.ClickCallbackOwner {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @androidx.annotation.Nullable
    public static final android.util.SparseIntArray sparseIds;
    // views
    @androidx.annotation.NonNull
    public final android.widget.TextView labelView;
    // listeners
    @androidx.annotation.Nullable
    public final android.view.View.OnClickListener clickListener;

    static {
        includedLayouts = null;
        // No view is found by id; both slots are filled from binding tags.
        sparseIds = null;
    }

    public FormFieldBinding7(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts,
                sparseIds));
    }

    public FormFieldBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root container is slot 0 and the superclass keeps it as formContainer; 1 is the
        // count of observed objects, which is only the field.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        this.formContainer.setTag(null);
        this.labelView = (android.widget.TextView) bindings[1];
        this.labelView.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new BindingClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Field property id 0 sets 0x1, the same bit setField uses, and id 270 sets 0x4; both fall
     * inside the label mask 0xd, so either one makes the label be read again.
     */
    public final boolean onChangeField(FormField Field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 270) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 307 selects the field and 379 the presenter; any other id returns false.
        if (307 == variableId) {
            setField((FormField) variable);
        } else if (379 == variableId) {
            setPresenter((FormPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setField(@Nullable FormField Field) {
        updateRegistration(0, Field);
        this.mField = Field;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    /**
     * The presenter is not observed, and its bit 0x2 is outside every mask in executeBindings, so
     * a new presenter changes no view and only matters at the next tap.
     */
    public void setPresenter(@Nullable FormPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeField((FormField) object, fieldId);
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so changes flagged during this pass are
        // kept for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        FormField field = this.mField;
        java.lang.String fieldLabel = null;

        // Example: setPresenter alone leaves 0x2, and 0x2 & 0xd is 0, so neither the label nor the
        // listener is touched; setField leaves 0x1, which passes 0xd and re-reads the label.
        if ((dirtyFlags & 0xdL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                // With no field the label is set to null text.
                if (field != null) {
                    // read field.label
                    fieldLabel = field.getLabel();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, fieldLabel);
        }
        // Bit 0x8 comes only from invalidateAll, so the listener is attached once after
        // construction and kept through later field changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.labelView.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void handleClick(int callbackArg, View view) {
        // Trigger listener
        FormField field = mField;
        FormPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // field != null
        boolean fieldJavaLangObjectNull = false;
        // field.action != null
        boolean fieldActionJavaLangObjectNull = false;
        // field.action
        ViewAction fieldAction = null;
        // field.action.name
        java.lang.String fieldActionName = null;
        // field.action.id
        java.lang.String fieldActionId = null;
        // field.label
        java.lang.String fieldLabel = null;

        // Presenter, field and field.action must all be non-null; if any one is missing the tap is
        // dropped without effect.
        presenterJavaLangObjectNull = (presenter) != (null);
        fieldJavaLangObjectNull = (field) != (null);
        if (presenterJavaLangObjectNull) {
            if (fieldJavaLangObjectNull) {


                fieldAction = field.getAction();



                fieldActionJavaLangObjectNull = (fieldAction) != (null);
                if (fieldActionJavaLangObjectNull) {


                    fieldActionName = fieldAction.getName();
                    fieldActionId = fieldAction.getId();

                    fieldLabel = field.getLabel();


                    // The label is read again from the field rather than from the view, and the
                    // final true is passed as given.
                    presenter.updateField(formContainer, fieldActionName, fieldActionId, fieldLabel, true);
                }
            }
        }
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is inside the label mask 0xd and also selects the listener branch, so this one
            // value forces a complete rebind.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
