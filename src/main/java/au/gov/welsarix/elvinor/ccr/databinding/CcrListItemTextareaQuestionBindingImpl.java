/*
 * Drives a TextAreaQuestionView from a FormField model and a FormPresenter. setModel, setPresenter
 * and the model's error and label notifications only mark bits in mDirtyFlags and schedule a
 * rebind. executeBindings then takes and clears the bits and sets only the view properties those
 * bits reach. The focus listener is set once per full rebind and looks up the current model and
 * presenter each time focus changes.
 */
package au.gov.welsarix.elvinor.ccr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.gov.welsarix.elvinor.ccr.BR;

public class CcrListItemTextareaQuestionBindingImpl extends CcrListItemTextareaQuestionBinding implements au.gov.welsarix.elvinor.ccr.generated.callback.OnFocusChangeListener.Listener {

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
    @NonNull
    private final au.gov.welsarix.elvinor.ccr.widgets.TextAreaQuestionView mboundView1;
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback9;
    // dirty flags: 0x1 model, 0x2 presenter, 0x4 model.label, 0x8 model.error, 0x10 full rebind
    private  long mDirtyFlags = -1L;

    public CcrListItemTextareaQuestionBindingImpl(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Index 0 of the mapped array is the root ConstraintLayout and index 1 is the
        // TextAreaQuestionView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CcrListItemTextareaQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, used to observe the model; the question view is held in this class
        // rather than the base.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (au.gov.welsarix.elvinor.ccr.widgets.TextAreaQuestionView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new au.gov.welsarix.elvinor.ccr.generated.callback.OnFocusChangeListener(this, 1);
        // The first full rebind is the step that installs mCallback9 on the view.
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
            // True for any set bit, including a presenter-only change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns false for ids this layout does not declare; a value of the wrong type fails
            // the cast.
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
        // Points the slot 0 observation at the new model, so its label and error changes arrive in
        // onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        // Only schedules the rebind; nothing on the view changes until executeBindings.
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
        // BR._all sets the whole-model bit, which every model-derived mask includes; ids other
        // than _all, label and error return false and change no flags.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.label) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.error) {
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
            // Copying and clearing under the lock keeps any change that lands during the pass for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelError = null;
        au.gov.welsarix.elvinor.reviewforms.model.FormField model = mModel;
        java.lang.String modelLabel = null;
        au.gov.welsarix.elvinor.ccr.FormPresenter presenter = mPresenter;

        // 0x1d is model | label | error | full rebind, so a presenter-only change reads nothing
        // from the model.
        if ((dirtyFlags & 0x1dL) != 0) {

                // 0x19 = model | error (0x8) | full rebind. Example: a label-only notification
                // sets 0x4; 0x4 & 0x19 is 0, so only setQuestion runs below.
                if ((dirtyFlags & 0x19L) != 0 && model != null) {
                    // read model.error
                    modelError = model.getError();
                }
                if ((dirtyFlags & 0x15L) != 0 && model != null) {
                    // read model.label
                    modelLabel = model.getLabel();
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // A null model leaves modelLabel null, and null is passed to setQuestion.
            this.mboundView1.setQuestion(modelLabel);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.mboundView1.setError(modelError);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // 0x11 = model | full rebind, so changes to single properties do not pass the model
            // object again.
            this.mboundView1.setJsBinding(model);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // 0x12 = presenter | full rebind.
            this.mboundView1.setTextChangedListener(presenter);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Set only on a full rebind; presenter changes need no reinstall because the callback
            // reads mPresenter itself.
            this.mboundView1.setOnFocusChangeListener(mCallback9);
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

        // Focus changes are ignored while no presenter is set; unlike the text-question binding,
        // no view is passed besides the focused one.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            presenter.onFocusChange(callbackArg_0, callbackArg_1, model);
        }
    }
}
