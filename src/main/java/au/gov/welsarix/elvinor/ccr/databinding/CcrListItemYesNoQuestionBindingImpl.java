/*
 * Binds a YesNoQuestionView to a FormField model: the model's error, label, first two options and
 * value feed the view, and a choice made in the view goes to the FormPresenter. Setter calls and
 * the model's property notifications set bits in mDirtyFlags and schedule a rebind.
 * executeBindings takes and clears those bits and reads only the model properties that have their
 * own bit set, or when the whole-model or full-rebind bit is set. The presenter is never pushed
 * into the view; the YesNoListener installed on a full rebind reads the current presenter and
 * model when a choice is made.
 */
package au.gov.welsarix.elvinor.ccr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.gov.welsarix.elvinor.ccr.BR;

public class CcrListItemYesNoQuestionBindingImpl extends CcrListItemYesNoQuestionBinding implements au.gov.welsarix.elvinor.ccr.generated.callback.YesNoListener.Listener {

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
    private final au.gov.welsarix.elvinor.ccr.widgets.yesnoque.YesNoQuestionView mboundView1;
    @Nullable
    private final au.gov.welsarix.elvinor.ccr.widgets.yesnoque.YesNoQuestionView.YesNoListener mCallback4;
    // dirty flags: 0x1 model, 0x2 presenter, 0x4 model.error, 0x8 model.label,
    // 0x10 model.options, 0x20 model.value, 0x40 full rebind
    private  long mDirtyFlags = -1L;

    public CcrListItemYesNoQuestionBindingImpl(
            @NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Index 0 is the root layout exposed as container and index 1 is the YesNoQuestionView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CcrListItemYesNoQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.container.setTag(null);
        this.mboundView1 = (au.gov.welsarix.elvinor.ccr.widgets.yesnoque.YesNoQuestionView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new au.gov.welsarix.elvinor.ccr.generated.callback.YesNoListener(this, 1);
        // Sets only 0x40, which is part of every mask in executeBindings, so the first pass sets
        // all view values and the listener.
        invalidateAll();
    }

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
            // A presenter-only change (0x2) reports pending work even though executeBindings
            // updates nothing for it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Unknown ids give false; a value of the wrong type fails the cast.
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
        // Observes the new model under slot 0 so its error, label, options and value notifications
        // reach onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable au.gov.welsarix.elvinor.ccr.FormPresenter Presenter) {
        // The presenter bit 0x2 is in none of executeBindings' masks; the new presenter simply
        // takes over from the next choice on.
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
        // Each known property id maps to its own bit; BR._all uses the whole-model bit, and any
        // other id returns false and leaves the flags as they were.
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
        else if (fieldId == BR.options) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == BR.value) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps bits set during the pass for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String modelError = null;
        au.gov.welsarix.elvinor.reviewforms.model.FormField model = mModel;
        java.lang.String modelLabel = null;
        java.lang.String modelOptionsGet0 = null;
        java.lang.String modelValue = null;
        java.lang.String modelOptionsGet1 = null;
        java.util.List<java.lang.String> modelOptions = null;

        // 0x7d is every bit except the presenter's 0x2.
        if ((dirtyFlags & 0x7dL) != 0) {

                if ((dirtyFlags & 0x45L) != 0) {

                        if (model != null) {
                            // read model.error
                            modelError = model.getError();
                        }
                }
                // 0x51 = model | options | full rebind.
                if ((dirtyFlags & 0x51L) != 0) {

                        if (model != null) {
                            // read model.options
                            modelOptions = model.getOptions();
                        }

                        // A non-null options list must hold at least two entries, since both index
                        // 0 and index 1 are read; entry 0 labels the left button and entry 1 the
                        // right.
                        if (modelOptions != null) {
                            // read model.options.get(0)
                            modelOptionsGet0 = modelOptions.get(0);
                            // read model.options.get(1)
                            modelOptionsGet1 = modelOptions.get(1);
                        }
                }
                if ((dirtyFlags & 0x49L) != 0) {

                        if (model != null) {
                            // read model.label
                            modelLabel = model.getLabel();
                        }
                }
                // 0x61 = model | value | full rebind. Example: a value-only notification sets
                // 0x20, which meets only this mask and 0x7d, so only setValue runs.
                if ((dirtyFlags & 0x61L) != 0) {

                        if (model != null) {
                            // read model.value
                            modelValue = model.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // With a null model every read is skipped and null is passed to each setter whose bit
            // is set.
            this.mboundView1.setError(modelError);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.mboundView1.setQuestion(modelLabel);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            this.mboundView1.setLeftButtonText(modelOptionsGet0);
            this.mboundView1.setRightButtonText(modelOptionsGet1);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Installed once per full rebind.
            this.mboundView1.setYesNoListener(mCallback4);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.mboundView1.setValue(modelValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnChoiceMade(int sourceId , boolean callbackArg_0) {
        // localize variables for thread safety
        // model
        au.gov.welsarix.elvinor.reviewforms.model.FormField model = mModel;
        // presenter
        au.gov.welsarix.elvinor.ccr.FormPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;

        // Choices made while no presenter is set are dropped; otherwise the root container, the
        // current model and the boolean the view reports go to onItemSelected.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {

            presenter.onItemSelected(container, model, callbackArg_0);
        }
    }
}
