/*
 * Binds a spinner question row: a FormField supplies the error text, label, options and selected
 * value for a SpinnerQuestionView, and a FormPresenter receives the user's choice. Setters and
 * model property changes set bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings later snapshots and clears those bits and pushes only the affected values into
 * the view. The choice listener is installed on the first pass. It reads the current model and
 * presenter only when a choice is made, so replacing either needs no change to the listener.
 */
package au.gov.welsarix.elvinor.ccr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.gov.welsarix.elvinor.ccr.BR;

public class CcrListItemSpinnerQuestionBindingImpl extends CcrListItemSpinnerQuestionBinding implements au.gov.welsarix.elvinor.ccr.generated.callback.SpinnerQuestionListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views found only by id, so mapBindings finds both
        // views through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final au.gov.welsarix.elvinor.ccr.widgets.SpinnerQuestionView mboundView1;
    // listeners
    private final au.gov.welsarix.elvinor.ccr.widgets.SpinnerQuestionView.SpinnerQuestionListener mCallback15;

    public CcrListItemSpinnerQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped: index 0 is the root ConstraintLayout and index 1 is the
        // SpinnerQuestionView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CcrListItemSpinnerQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: there is one observable slot, and it is used for the
        // model.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.container.setTag(null);
        this.mboundView1 = (au.gov.welsarix.elvinor.ccr.widgets.SpinnerQuestionView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new au.gov.welsarix.elvinor.ccr.generated.callback.SpinnerQuestionListener(this, 1);
        // This runs after the listener is built, so the first binding pass has mCallback15 ready
        // to install.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x40 alone is part of every view mask in
                // executeBindings, so the next pass sets the error, label, options, value and
                // listener together.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids return false, so a caller setting variables generically can tell
        // that this layout does not use them.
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
        // Moves the observer in slot 0 to the new model. Later property changes on it then reach
        // onFieldChange with localFieldId 0, and the old model stops reporting.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 means the whole model changed and is part of every read mask, so every
            // model-derived value is read again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setPresenter(@Nullable au.gov.welsarix.elvinor.ccr.FormPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 is in none of the masks in executeBindings. The presenter is read only when
            // a choice is made, so setting it updates no view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((au.gov.welsarix.elvinor.reviewforms.model.FormField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(au.gov.welsarix.elvinor.reviewforms.model.FormField Model, int fieldId) {
        // Each property has its own bit: BR._all 0x1, error 0x4, options 0x8, label 0x10, value
        // 0x20. Returning true tells the base class a rebind is needed, while an unknown property
        // returns false and triggers none.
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
        else if (fieldId == BR.options) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.label) {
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
            // Taking the snapshot and clearing it under the lock means a change that arrives while
            // the views are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelError = null;
        au.gov.welsarix.elvinor.reviewforms.model.FormField model = mModel;
        java.lang.String modelLabel = null;
        java.lang.String modelValue = null;
        java.util.List<java.lang.String> modelOptions = null;

        // 0x7d is every bit except the presenter's 0x2, so a change to the presenter alone skips
        // all model reads.
        if ((dirtyFlags & 0x7dL) != 0) {


            if ((dirtyFlags & 0x45L) != 0) {
                    if (model != null) {
                        // read model.error
                        modelError = model.getError();
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                    if (model != null) {
                        // read model.label
                        modelLabel = model.getLabel();
                    }
            }
            // Mask 0x69 covers the initial pass, the whole model, options and value. Options and
            // value are read together because configureSpinnerOptions needs both, so a value-only
            // change (0x20) still rereads the options.
            if ((dirtyFlags & 0x69L) != 0) {
                    if (model != null) {
                        // read model.value
                        modelValue = model.getValue();
                        // read model.options
                        modelOptions = model.getOptions();
                    }
            }
        }
        // With a null model the view still receives a null error, label, options and value, which
        // clears what a previous model showed.
        if ((dirtyFlags & 0x45L) != 0) {

            this.mboundView1.setErrorText(modelError);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView1.setListener(mCallback15);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            this.mboundView1.setQuestionText(modelLabel);
        }
        if ((dirtyFlags & 0x69L) != 0) {

            au.gov.welsarix.elvinor.ccr.Binders.configureSpinnerOptions(this.mboundView1, modelOptions, modelValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnChoiceMade12(int sourceId , java.lang.String text) {
        // model
        au.gov.welsarix.elvinor.reviewforms.model.FormField model = mModel;
        // presenter
        au.gov.welsarix.elvinor.ccr.FormPresenter presenter = mPresenter;
        // presenter != null



        boolean presenterJavaLangObjectNull = false;



        // With no presenter the choice is dropped; the model is passed as it is and may be null.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            // container is the row's root layout and is passed as the view the choice came from.
            presenter.onItemSelected(container, model, text);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
