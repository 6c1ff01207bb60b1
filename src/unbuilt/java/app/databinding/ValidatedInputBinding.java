/*
 * Binds a TextFieldModel to a text input: the model's value and type go to the edit text, and its
 * placeholder, visibility, error text and error-enabled state go to the enclosing TextInputLayout.
 * setModel observes the model in slot 0, and its property notifications arrive in onModelChanged,
 * which maps each property id to one dirty bit. executeBindings then reads and applies only the
 * properties whose bit, the whole-model bit or the invalidate bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.centrelinkexpressplus.R;

public class ValidatedInputBinding extends InputBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * tv_title is found by id into slot 3 and handed to the superclass as its TextView, so no tag
     * is cleared for it below.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout inputLayout;

    public ValidatedInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root layout, 1 the input layout, 2 the edit text and 3 the title
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ValidatedInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means the model is the only observed object.
        super(bindingComponent, root, 1
            , (au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextInputEditText) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.inputEditText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.inputLayout = (com.google.android.material.textfield.TextInputLayout) bindings[1];
        this.inputLayout.setTag(null);
        setRootTag(root);
        // Runs last so the first pass fills every view already stored.
        invalidateAll();
    }

    /**
     * 0x40 is flag 6, which every mask in executeBindings contains, so the next pass re-reads all
     * six properties.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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

    /**
     * Only id 307 is handled, and its value must be a TextFieldModel or null; other ids return
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setModel((TextFieldModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable TextFieldModel Model) {
        // Moves the observer from the previous model to this one, so the old model's property
        // changes no longer mark this binding dirty.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            // 0x1 is in every mask, so a new or null model re-reads every property.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChanged((TextFieldModel) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means all properties; the other ids are the model's bindable properties
    public final boolean onModelChanged(TextFieldModel Model, int fieldId) {
        // Property ids map to bits as in the flag mapping below: 375 placeholder, 545 visibility,
        // 181 error, 183 errorEnabled, 539 value. Any other id returns false and requests nothing.
        // For example, id 183 sets 0x10, and only setErrorEnabled runs on the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 375) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 545) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 181) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 183) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 539) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock lets a property change that arrives mid-pass set a
        // new bit for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null model leaves null strings, errorEnabled false and visibility 0, which equals
        // View.VISIBLE.
        int visibilityModelVisibility = 0;
        java.lang.String modelError = null;
        java.lang.String modelValue = null;
        boolean modelErrorEnabled = false;
        java.lang.String modelPlaceholder = null;
        au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel model = this.model;
        java.lang.String modelDhsType = null;

        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x49 is the error bit plus the whole-model and invalidate bits; each mask below
            // follows the same pattern.
            if (((dirtyFlags & 0x49L) != 0)) {

                    if (model != null) {
                        // read model.error
                        modelError = model.getError();
                    }
            }
            if (((dirtyFlags & 0x51L) != 0)) {

                    if (model != null) {
                        // read model.errorEnabled
                        modelErrorEnabled = model.isErrorEnabled();
                    }
            }
            if (((dirtyFlags & 0x61L) != 0)) {

                    if (model != null) {
                        // read model.value
                        modelValue = model.getValue();
                    }
            }
            // dhsType has no property bit of its own, so it is re-read only for a new model, a
            // fieldId 0 notification or invalidateAll.
            if (((dirtyFlags & 0x41L) != 0)) {

                    if (model != null) {
                        // read model.dhsType
                        modelDhsType = model.getDhsType();
                    }
            }
            if (((dirtyFlags & 0x45L) != 0)) {

                    if (model != null) {
                        // read model.visibility
                        visibilityModelVisibility = model.getVisibility();
                    }
            }
            if (((dirtyFlags & 0x43L) != 0)) {

                    if (model != null) {
                        // read model.placeholder
                        modelPlaceholder = model.getPlaceholder();
                    }
            }
        }
        // The write guards repeat the read guards, so only freshly read values reach the views.
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputEditText, modelValue);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            // The type string goes through ContentBindingAdapter.setDhsType rather than a plain
            // view setter.
            bindingadapters.ContentBindingAdapter.setDhsType(this.inputEditText, modelDhsType);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            this.inputLayout.setHint(modelPlaceholder);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            this.inputLayout.setVisibility(visibilityModelVisibility);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            // When both error bits are set, as after a new model, error text is applied before
            // setErrorEnabled within the same pass.
            bindingadapters.ErrorBindingAdapter.setErrorText(this.inputLayout, modelError);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.inputLayout.setErrorEnabled(modelErrorEnabled);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model._all
        flag 1 (0x2L): model.placeholder
        flag 2 (0x4L): model.visibility
        flag 3 (0x8L): model.error
        flag 4 (0x10L): model.errorEnabled
        flag 5 (0x20L): model.value
        flag 6 (0x40L): null
    flag mapping end*/
}
