/*
 * Drives the NumericQuestionView of a number-question row from a FormField and a FormPresenter.
 * Setters and model notifications set bits in mDirtyFlags and request a rebind. executeBindings
 * takes a copy of the bits, clears them, and reads only the model properties whose bits are set.
 * It then pushes the error text, the model itself, the question label and the presenter (as
 * text-changed listener) into the view. Focus changes on the view reach
 * _internalCallbackOnFocusChange through mCallback10 and are forwarded to the presenter. Only the
 * model is observed; the presenter changes only through setPresenter.
 */
package au.gov.welsarix.elvinor.ccr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.gov.welsarix.elvinor.ccr.BR;

public class CcrListItemNumberQuestionBindingImpl extends CcrListItemNumberQuestionBinding implements au.gov.welsarix.elvinor.ccr.generated.callback.OnFocusChangeListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnFocusChangeListener mCallback10;

    // dirty flags: 0x1L model, 0x2L presenter, 0x4L model.error, 0x8L model.label, 0x10L everything
    private long mDirtyFlags = -1L;

    public CcrListItemNumberQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 tagged views: index 0 is the root ConstraintLayout and index 1 the
        // NumericQuestionView, which the base constructor stores as customview.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CcrListItemNumberQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (au.gov.welsarix.elvinor.ccr.widgets.NumericQuestionView) bindings[1]
            );
        this.customview.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new au.gov.welsarix.elvinor.ccr.generated.callback.OnFocusChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough, because each mask tested in executeBindings includes 0x10,
                // so a full invalidation rewrites every view property.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only model and presenter are accepted; other ids return false and leave the binding
        // unchanged.
        if (BR.model == variableId) {
            setModel((au.gov.welsarix.elvinor.reviewforms.model.FormField) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((au.gov.welsarix.elvinor.ccr.FormPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable au.gov.welsarix.elvinor.reviewforms.model.FormField Model) {
        // Only the model is registered for notifications, in slot 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setPresenter(@Nullable au.gov.welsarix.elvinor.ccr.FormPresenter Presenter) {
        // The presenter is not registered as observable; this call alone sets 0x2, which in
        // executeBindings re-installs it as the text-changed listener (mask 0x12).
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot, so other ids report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((au.gov.welsarix.elvinor.reviewforms.model.FormField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(au.gov.welsarix.elvinor.reviewforms.model.FormField Model, int fieldId) {
        // A whole-object change sets 0x1, which refreshes error, label and setJsBinding; error and
        // label notifications set only their own bit, so only that view property is rewritten.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.error) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.label) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock, so changes that arrive during this pass set bits for
            // a later pass.
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.reviewforms.model.FormField Model = mModel;
        au.gov.welsarix.elvinor.ccr.FormPresenter Presenter = mPresenter;
        java.lang.String modelError = null;
        java.lang.String modelLabel = null;

        // 0x1d covers model, model.error, model.label and everything, so a presenter-only change
        // (0x2) does not read the model.
        if ((dirtyFlags & 0x1dL) != 0) {


            // Example: after an error notification dirtyFlags is 0x4. 0x4 & 0x15 is nonzero, so
            // the error is read, while 0x4 & 0x19 is 0, so the label is neither read nor written.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (Model != null) {
                        // read model.error
                        modelError = Model.getError();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (Model != null) {
                        // read model.label
                        modelLabel = Model.getLabel();
                    }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // With a null model the error passed is null.
            this.customview.setError(modelError);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The model object itself, even null, is sent only when model or everything is dirty;
            // error and label notifications do not send it again.
            this.customview.setJsBinding(Model);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only a full invalidation installs the focus listener, and it is the same instance
            // each time.
            this.customview.setOnFocusChangeListener(this.mCallback10);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.customview.setQuestion(modelLabel);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The presenter may be null here.
            this.customview.setTextChangedListener(Presenter);
        }
    }
    // callback: 1
    @Override
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        // Reads the fields when the event fires rather than values captured while binding, so the
        // presenter gets the model most recently set.
        au.gov.welsarix.elvinor.reviewforms.model.FormField Model = mModel;
        au.gov.welsarix.elvinor.ccr.FormPresenter Presenter = mPresenter;
        // Presenter != null
        boolean PresenterJavaLangObjectNull = false;

        PresenterJavaLangObjectNull = (Presenter) != (null);
        // With no presenter the focus event is dropped.
        if (PresenterJavaLangObjectNull) {




            // callbackArg_0 is the view whose focus changed and callbackArg_1 whether it now has
            // focus, as in View.OnFocusChangeListener; the model and customview are passed as
            // well.
            Presenter.onFocusChangeNumber(callbackArg_0, callbackArg_1, Model, customview);
        }
    }
}
