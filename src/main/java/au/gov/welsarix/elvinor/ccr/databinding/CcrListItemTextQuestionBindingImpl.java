/*
 * Keeps the text-question item view in step with its FormField model and FormPresenter. The
 * setters and the model's change notifications only set bits in mDirtyFlags and schedule a rebind.
 * executeBindings later takes and clears those bits and pushes only the affected values (error,
 * label, the model object, the presenter) into customview. One focus listener, installed on a full
 * rebind, forwards focus changes to whichever presenter and model are current at that moment, so
 * swapping either one needs no reinstall.
 */
package au.gov.welsarix.elvinor.ccr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.gov.welsarix.elvinor.ccr.BR;

public class CcrListItemTextQuestionBindingImpl extends CcrListItemTextQuestionBinding implements au.gov.welsarix.elvinor.ccr.generated.callback.OnFocusChangeListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback1;
    // dirty flags: 0x1 model, 0x2 presenter, 0x4 model.error, 0x8 model.label, 0x10 full rebind
    private  long mDirtyFlags = -1L;

    public CcrListItemTextQuestionBindingImpl(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the two views tagged in the layout: index 0 is the root
        // ConstraintLayout and index 1 is the question view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CcrListItemTextQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved, and setModel uses it to observe the model.
        super(bindingComponent, root, 1
            , (au.gov.welsarix.elvinor.ccr.widgets.TextQuestionMultiLineView) bindings[1]
            );
        // Clears the lookup tags now that the views are held in fields.
        this.customview.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new au.gov.welsarix.elvinor.ccr.generated.callback.OnFocusChangeListener(this, 1);
        // Forces the first executeBindings pass to set every value, including the focus listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so a presenter-only change (0x2) still reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Unknown ids return false so the caller can tell the variable is not declared by this
            // layout; a value of the wrong type fails the cast with ClassCastException.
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

    @Override
    public void setModel(@Nullable au.gov.welsarix.elvinor.reviewforms.model.FormField Model) {
        // Moves the slot 0 observation to the new model, so its property changes later reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        // Only schedules the rebind; the views change when executeBindings runs.
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable au.gov.welsarix.elvinor.ccr.FormPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((au.gov.welsarix.elvinor.reviewforms.model.FormField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(au.gov.welsarix.elvinor.reviewforms.model.FormField Model, int fieldId) {
        // BR._all means any property may have changed, so the whole-model bit is set, and that bit
        // is part of every model-derived mask below; other unknown property ids return false and
        // leave the flags unchanged.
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
            // The flags are copied and cleared under the lock, so a change that arrives while
            // bindings run stays set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelError = null;
        au.gov.welsarix.elvinor.reviewforms.model.FormField model = mModel;
        au.gov.welsarix.elvinor.ccr.FormPresenter presenter = mPresenter;
        java.lang.String modelLabel = null;

        // 0x1d covers model, model.error, model.label and full rebind; a presenter-only change
        // (0x2) skips every model read.
        if ((dirtyFlags & 0x1dL) != 0) {

                // 0x15 = model | error | full rebind. Example: a label-only notification sets 0x8;
                // 0x8 & 0x15 is 0, so setError is skipped while setQuestion still runs.
                if ((dirtyFlags & 0x15L) != 0 && model != null) {
                    // read model.error
                    modelError = model.getError();
                }
                if ((dirtyFlags & 0x19L) != 0 && model != null) {
                    // read model.label
                    modelLabel = model.getLabel();
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // With a null model the read above is skipped and null is passed to setError.
            this.customview.setError(modelError);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // 0x11 = model | full rebind, so changes to single properties do not pass the model
            // object again.
            this.customview.setJsBinding(model);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Installed only on a full rebind; the callback reads the current model and presenter
            // itself.
            this.customview.setOnFocusChangeListener(mCallback1);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.customview.setQuestion(modelLabel);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // 0x12 = presenter | full rebind; the presenter also serves as the text-changed
            // listener.
            this.customview.setTextChangedListener(presenter);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // model
        au.gov.welsarix.elvinor.reviewforms.model.FormField model = mModel;
        // presenter
        au.gov.welsarix.elvinor.ccr.FormPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        // With no presenter set, the focus change is dropped.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            // customview is passed along with the focused view, the focus state and the current
            // model.
            presenter.onFocusChange(callbackArg_0, callbackArg_1, model, customview);
        }
    }
}
