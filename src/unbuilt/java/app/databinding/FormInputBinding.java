/*
 * Binds a form field and a presenter onto a constrained layout holding a labelled text input.
 * Setters store a value and set a dirty bit, and property changes on the registered form field set
 * bits through onFieldValueChanged. executeBindings clears the bits under the object's lock, then
 * reapplies only the parts those bits touch: the edit text's enabled state and colour, its focus
 * listener, and Binders.setJsBinding. The bits are 0x1 for a replaced field or fieldId 0, 0x2 for
 * the presenter, 0x4 for fieldId 171 and 0x8 for a full refresh.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.centrelinkexpressplus.R;

public class FormInputBinding extends TextInputFieldBinding3  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // form_input_label is found by id and placed in slot 2, which becomes the text input
        // layout passed to the base class.
        viewIdMap.put(R.id.form_input_label, 2);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FormInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // There are three slots: 0 is the root layout, 1 the edit text and 2 the labelled input
        // layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }
    public FormInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.google.android.material.textfield.TextInputLayout) bindings[2]
                , (android.widget.EditText) bindings[1]
                );
        this.editText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
            setFormField((au.gov.welsarix.elvinor.expressplus.services.ccr.model.FormField) variable);
        }
        else if (379 == variableId) {
            setPresenter((au.gov.welsarix.elvinor.expressplus.services.ccr.FormPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFormField(au.gov.welsarix.elvinor.expressplus.services.ccr.model.FormField FormField) {
        // Points the slot 0 listener at the new field, so its later property changes reach
        // onFieldChange with local id 0.
        updateRegistration(0, FormField);
        this.formField = FormField;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    public void setPresenter(au.gov.welsarix.elvinor.expressplus.services.ccr.FormPresenter Presenter) {
            // The presenter is not observed; only replacing it through this setter triggers a
            // rebind.
            this.formPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFieldValueChanged((au.gov.welsarix.elvinor.expressplus.services.ccr.model.FormField) object, fieldId);
        }
        return false;
    }
    public final boolean onFieldValueChanged(au.gov.welsarix.elvinor.expressplus.services.ccr.model.FormField FormField, int fieldId) {
        // fieldId 0 sets the same bit as replacing the field, so everything tied to the field is
        // redone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 171) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }


    /**
     * Forwards focus changes to the held presenter; one instance is cached in focusListener and
     * repointed on each bind.
     */
    public static class FocusChangeListener implements android.view.View.OnFocusChangeListener{
        public au.gov.welsarix.elvinor.expressplus.services.ccr.FormPresenter value;
        public FocusChangeListener setValue(au.gov.welsarix.elvinor.expressplus.services.ccr.FormPresenter value) {
            this.value = value;
            // Returning null for a null presenter lets the caller clear the edit text's listener
            // instead of installing one with no presenter.
            return this.value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            this.value.onFocusChange(arg0, arg1);
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.services.ccr.model.FormField formField = this.formField;
        // formField.enabled
        boolean formFieldEnabled = false;
        au.gov.welsarix.elvinor.expressplus.services.ccr.FormPresenter formPresenter = this.formPresenter;
        // formField.enabled ? @android:color/white : @color/white_opaque
        int formFieldEnabledAndroidColorWhiteFormFieldEnabledColorWhiteOpaque = 0;

        // Mask 0xd means a new field, fieldId 171 or a full refresh. With a null field, enabled
        // stays false, so the edit text is disabled and takes white_opaque.
        if ((dirtyFlags & 0xdL) != 0) {
                if (formField != null) {
                    // read formField.enabled
                    formFieldEnabled = formField.isEnabled();
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(formFieldEnabled) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read formField.enabled ? @android:color/white : @color/white_opaque
                formFieldEnabledAndroidColorWhiteFormFieldEnabledColorWhiteOpaque = getColorFromResource(editText, (formFieldEnabled) ? android.R.color.white : R.color.white_opaque);
        }
        FocusChangeListener androidViewViewOnFocusChangeFormPresenterPresenterNull = null;
        boolean androidViewViewOnFocusChangeFormPresenterPresenterNull1 = false;

        // Mask 0xa means a new presenter or a full refresh; on any other pass the flag stays false
        // and no listener work happens.
        if ((dirtyFlags & 0xaL) != 0) {
            androidViewViewOnFocusChangeFormPresenterPresenterNull1 = (formPresenter) != (null);
        }
        if (androidViewViewOnFocusChangeFormPresenterPresenterNull1) {

            // Reuses the cached listener, creating it when first needed, and points it at the
            // current presenter.
            androidViewViewOnFocusChangeFormPresenterPresenterNull = ( (((FocusChangeListener)(((((focusListener) == (null)) ? ((focusListener) = new FocusChangeListener()) : (focusListener)))))).setValue((formPresenter)));
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.editText.setEnabled(formFieldEnabled);
            this.editText.setTextColor(formFieldEnabledAndroidColorWhiteFormFieldEnabledColorWhiteOpaque);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // When the presenter is null this value is null, which removes any focus listener from
            // the edit text.
            this.editText.setOnFocusChangeListener(androidViewViewOnFocusChangeFormPresenterPresenterNull);
        }
        // Mask 0x9 excludes 0x4. For example, a fieldId 171 change leaves dirtyFlags at 0x4, and
        // 0x4 & 0x9 is 0, so setJsBinding is not called again.
        if ((dirtyFlags & 0x9L) != 0) {
            au.gov.welsarix.elvinor.expressplus.services.ccr.Binders.setJsBinding(this.editText, formField);
        }
    }
    public FocusChangeListener focusListener;
    public long mDirtyFlags = 0xffffffffffffffffL;
}
