/*
 * Implements the currency question binding. It maps the root layout and a CurrencyQuestionView
 * from the inflated layout, then feeds the view the field's error and label, the model, and the
 * presenter as its text-change listener. Focus changes on the view are routed to the presenter.
 * Setters and model change notices only set bits in mDirtyFlags and request a rebind;
 * executeBindings reads and clears them and calls only the setters whose inputs changed. Focus
 * events are handled in _internalCallbackOnFocusChange, which reads model and presenter at event
 * time.
 */
package au.gov.welsarix.elvinor.ccr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ccr.BR;

public class CcrListItemCurrencyQuestionBindingImpl extends CcrListItemCurrencyQuestionBinding implements au.gov.welsarix.elvinor.ccr.generated.callback.OnFocusChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is found by id; the two-slot bindings array holds the root at 0 and the currency
        // view at 1.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnFocusChangeListener mCallback11;

    public CcrListItemCurrencyQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CcrListItemCurrencyQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (au.gov.welsarix.elvinor.ccr.widgets.CurrencyQuestionView) bindings[1]
            );
        this.customview.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback11 = new au.gov.welsarix.elvinor.ccr.generated.callback.OnFocusChangeListener(this, 1);
        // The focus listener built just above, with source id 1, is attached only when the
        // full-refresh bit is set, which this call sets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-refresh bit 0x10, which every mask in executeBindings includes,
                // so the first pass sets all five view properties.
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

    /**
     * Unknown ids return false; a wrong-typed value fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
        // Observes the new model in local slot 0, so its property notices reach onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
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
        // _all sets the model bit, error sets 0x4 and label sets 0x8; other properties return
        // false and trigger no rebind.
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
        // Copy-and-clear under the lock keeps bits set during this pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        au.gov.welsarix.elvinor.reviewforms.model.FormField model = mModel;
        au.gov.welsarix.elvinor.ccr.FormPresenter presenter = mPresenter;
        java.lang.String modelError = null;
        java.lang.String modelLabel = null;

        if ((dirtyFlags & 0x1dL) != 0) {


            // For example, a label notice gives 0x8. Since 0x8 & 0x15 is zero and 0x8 & 0x19 is
            // not, only setQuestion runs and the error text is left alone.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (model != null) {
                        // read model.error
                        modelError = model.getError();
                    }
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (model != null) {
                        // read model.label
                        modelLabel = model.getLabel();
                    }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.customview.setError(modelError);
        }
        // The model itself is pushed only when it is replaced or on a full refresh.
        if ((dirtyFlags & 0x11L) != 0) {

            this.customview.setJsBinding(model);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            this.customview.setOnFocusChangeListener(mCallback11);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.customview.setQuestion(modelLabel);
        }
        // A new presenter (0x2) or a full refresh installs it as the text-change listener, null
        // included.
        if ((dirtyFlags & 0x12L) != 0) {

            this.customview.setTextChangedListener(presenter);
        }
    }
    // callback impls
    public final void _internalCallbackOnFocusChange(int sourceId , android.view.View callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // model
        au.gov.welsarix.elvinor.reviewforms.model.FormField model = mModel;
        // presenter
        au.gov.welsarix.elvinor.ccr.FormPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        // Without a presenter the focus change is dropped; the model is passed even when null,
        // along with the view, the focus flag and the currency view.
        if (presenterJavaLangObjectNull) {


            presenter.onFocusChangeNumber(callbackArg_0, callbackArg_1, model, customview);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): presenter
        flag 2 (0x4L): model.error
        flag 3 (0x8L): model.label
        flag 4 (0x10L): null
    flag mapping end*/
}
