/*
 * Binds a FormField model and a FormPresenter to one EditText inside a ConstraintLayout. The
 * setters and the model's property callbacks only set bits in mDirtyFlags and ask for a rebind;
 * executeBindings later takes those bits and pushes enabled state, text colour, the focus listener
 * and a Binders call onto the EditText. The bits are 0x1 for the model, 0x2 for the presenter, 0x4
 * for the model's enabled property and 0x8 for everything. Each view update is guarded by a mask
 * of these bits, so only the parts whose inputs changed are reapplied.
 */
package au.gov.welsarix.elvinor.ccr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ccr.BR;
import au.gov.welsarix.elvinor.ccr.Binders;
import au.gov.welsarix.elvinor.ccr.FormPresenter;
import au.gov.welsarix.elvinor.ccr.R;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;

import com.google.android.material.textfield.TextInputLayout;

public class CcrViewTextInputBindingImpl extends CcrViewTextInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The label has an id but no binding expressions, so it only needs a slot in the bindings
        // array: index 2, which the constructor casts to TextInputLayout.
        sViewsWithIds.put(R.id.form_input_label, 2);
    }

    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    private OnFocusChangeListenerImpl mPresenterOnFocusChangeAndroidViewViewOnFocusChangeListener;

    // General
    private long mDirtyFlags = -1L;

    public CcrViewTextInputBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: the root layout at index 0, the EditText at index 1 and the
        // label at index 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CcrViewTextInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding tracks; the model is that field,
        // with local id 0.
        super(bindingComponent, root, 1
                , (TextInputLayout) bindings[2]
                , (EditText) bindings[1]
        );
        this.formInputValue.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies every view property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is part of every guard mask (0xd, 0xa, 0x9), so after this call every section of
            // executeBindings runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any variable id other than model or presenter, leaving the call
        // unhandled.
        if (BR.model == variableId) {
            setModel((au.gov.welsarix.elvinor.reviewforms.model.FormField) variable);
        } else if (BR.presenter == variableId) {
            setPresenter((au.gov.welsarix.elvinor.ccr.FormPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable au.gov.welsarix.elvinor.reviewforms.model.FormField Model) {
        // Registers the model under local id 0, so its property changes reach onFieldChange; a new
        // model replaces the previous registration.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setPresenter(@Nullable au.gov.welsarix.elvinor.ccr.FormPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeModel((au.gov.welsarix.elvinor.reviewforms.model.FormField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(au.gov.welsarix.elvinor.reviewforms.model.FormField Model, int fieldId) {
        // A change to all properties marks the whole model dirty (0x1), which reruns both the
        // enabled section and the Binders call. A change to enabled alone sets 0x4, which is in
        // mask 0xd but not in 0x9, so only the enabled state and colour are reapplied.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.enabled) {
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
            // The flags are copied and cleared under the lock, so changes made during this pass
            // set fresh bits and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.reviewforms.model.FormField model = mModel;
        boolean modelEnabled = false;
        int modelEnabledTextColor = 0;
        au.gov.welsarix.elvinor.ccr.FormPresenter presenter = mPresenter;
        android.view.View.OnFocusChangeListener presenterOnFocusChangeAndroidViewViewOnFocusChangeListener = null;

        if ((dirtyFlags & 0xdL) != 0) {


            // With a null model, modelEnabled stays false, so the field is disabled and coloured
            // white_opaque.
            if (model != null) {
                // read model.enabled
                modelEnabled = model.isEnabled();
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (modelEnabled) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // read model.enabled ? @android:color/white : @color/white_opaque
            modelEnabledTextColor = modelEnabled ? getColorFromResource(formInputValue, android.R.color.white) : getColorFromResource(formInputValue, R.color.white_opaque);
        }
        if ((dirtyFlags & 0xaL) != 0) {



            if (presenter != null) {
                // read presenter::onFocusChange
                presenterOnFocusChangeAndroidViewViewOnFocusChangeListener = (((mPresenterOnFocusChangeAndroidViewViewOnFocusChangeListener == null) ? (mPresenterOnFocusChangeAndroidViewViewOnFocusChangeListener = new OnFocusChangeListenerImpl()) : mPresenterOnFocusChangeAndroidViewViewOnFocusChangeListener).setValue(presenter));
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.formInputValue.setEnabled(modelEnabled);
            this.formInputValue.setTextColor(modelEnabledTextColor);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.formInputValue.setOnFocusChangeListener(presenterOnFocusChangeAndroidViewViewOnFocusChangeListener);
        }
        // Runs only when the model is replaced or all bindings are invalidated, not when only
        // enabled changes.
        if ((dirtyFlags & 0x9L) != 0) {
            Binders.setJsBinding(this.formInputValue, model);
        }
    }



    // Listener Stub Implementations
    public static class OnFocusChangeListenerImpl implements android.view.View.OnFocusChangeListener {
        private au.gov.welsarix.elvinor.ccr.FormPresenter value;
        /**
         * Returns null when given a null presenter, so the view never holds a listener with
         * nothing to forward to.
         */
        public OnFocusChangeListenerImpl setValue(au.gov.welsarix.elvinor.ccr.FormPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onFocusChange(android.view.View arg0, boolean arg1) {
            // Forwards every focus change to the presenter that setValue last stored.
            this.value.onFocusChange(arg0, arg1); 
        }
    }
}
