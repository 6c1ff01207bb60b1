/*
 * Implements the address-suggestion binding. It pulls the card root, two text views and the icon
 * out of the inflated layout, watches the bound form field for changes, and pushes the field's
 * label and description into the text views. Setters and change notices only set bits in
 * mDirtyFlags and ask for a rebind; executeBindings later reads and clears those bits and updates
 * only the views whose inputs changed. A tap on the card runs _internalCallbackOnClick, which
 * reads model and presenter at tap time and forwards the model's action and label to the
 * presenter.
 */
package au.gov.welsarix.elvinor.ccr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ccr.BR;
import au.gov.welsarix.elvinor.ccr.R;

public class CcrListItemAddrSuggestionBindingImpl extends CcrListItemAddrSuggestionBinding implements au.gov.welsarix.elvinor.ccr.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The icon is found by id and lands in slot 3 of the four-slot bindings array; slots 0, 1
        // and 2 hold the card root, the label view and the description view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon, 3);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public CcrListItemAddrSuggestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CcrListItemAddrSuggestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.itemDescription.setTag(null);
        this.itemTextView.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback12 = new au.gov.welsarix.elvinor.ccr.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; 0x8 alone matches every mask in
                // executeBindings, so the first pass writes both texts and installs the click
                // listener.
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

    /**
     * Returns false for ids other than model and presenter, so callers can tell the variable does
     * not belong to this layout; a value of the wrong type fails at the cast.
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
        // Moves change observation to the new model in local slot 0, which is the slot
        // onFieldChange dispatches on.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setPresenter(@Nullable au.gov.welsarix.elvinor.ccr.FormPresenter Presenter) {
        // The presenter is not observed, and bit 0x2 matches no mask in executeBindings, so
        // setting it redraws nothing; the click handler reads mPresenter when the tap happens.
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
        // A whole-object notice sets the model bit, which rereads both label and description. A
        // label notice sets only 0x4, so only the label view is rewritten. Any other property
        // returns false and schedules nothing.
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
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so changes made while binding runs set fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        au.gov.welsarix.elvinor.reviewforms.model.FormField model = mModel;
        java.lang.String modelDescription = null;
        java.lang.String modelLabel = null;

        // The mask 0xd covers model, label and full refresh. For example, a label-only notice
        // gives flags 0x4, which passes this test but not the 0x9 test, so the description stays
        // null and is not written.
        if ((dirtyFlags & 0xdL) != 0) {



                if (model != null) {
                    // read model.label
                    modelLabel = model.getLabel();
                }
            if ((dirtyFlags & 0x9L) != 0) {

                    if (model != null) {
                        // read model.description
                        modelDescription = model.getDescription();
                    }
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemDescription, modelDescription);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTextView, modelLabel);
        }
        // Only the full-refresh bit installs the click listener, so it is set once rather than on
        // every model change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback12);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        au.gov.welsarix.elvinor.reviewforms.model.FormField model = mModel;
        // presenter
        au.gov.welsarix.elvinor.ccr.FormPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // model != null
        boolean modelJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        modelJavaLangObjectNull = (model) != (null);
        // A tap does nothing unless the model, the presenter and the model's action are all
        // non-null.
        if ((presenterJavaLangObjectNull) && (modelJavaLangObjectNull)) {
            // model.action
            au.gov.welsarix.elvinor.reviewforms.viewmodel.ViewAction modelAction = model.getAction();

            if ((modelAction) != (null)) {
                presenter.updateField(modelAction.getName(), modelAction.getId(),model.getLabel());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): presenter
        flag 2 (0x4L): model.label
        flag 3 (0x8L): null
    flag mapping end*/
}
