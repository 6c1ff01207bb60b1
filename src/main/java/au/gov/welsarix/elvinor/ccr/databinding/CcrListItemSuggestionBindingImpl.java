/*
 * Binds a suggestion row: a FormField's label and description fill two TextViews, and tapping the
 * CardView root sends the field's action to a FormPresenter. Setters and the model's label
 * notifications set bits in mDirtyFlags and request a rebind. executeBindings snapshots and clears
 * those bits and updates only the text views whose bits are set. The click listener is set on the
 * first pass and reads the current model and presenter when the click happens.
 */
package au.gov.welsarix.elvinor.ccr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.gov.welsarix.elvinor.ccr.BR;

public class CcrListItemSuggestionBindingImpl extends CcrListItemSuggestionBinding implements au.gov.welsarix.elvinor.ccr.generated.callback.OnClickListener.Listener {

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
    private final androidx.cardview.widget.CardView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback14;

    public CcrListItemSuggestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: 0 is the CardView root, 1 the label TextView and 2 the
        // description TextView. The super call assigns slots 2 and 1 to itemDescription and
        // itemTextView, in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CcrListItemSuggestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.itemDescription.setTag(null);
        this.itemTextView.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new au.gov.welsarix.elvinor.ccr.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the first-pass bit. It appears in both text masks and in the listener
                // check, so the next pass sets both texts and the click listener.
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
        // Moves the slot 0 observer to the new model, so later label notifications from it reach
        // onFieldChange and notifications from the old model stop.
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
            // Bit 0x2 is in no mask in executeBindings, because the presenter is read only on
            // click.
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
        // Only BR._all (0x1) and label (0x4) are tracked. A description change notified on its own
        // returns false, and the description text stays until the whole model changes or bindings
        // are invalidated.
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
        synchronized(this) {
            // Taking the snapshot and clearing it under the lock lets a change made while the
            // views update set bits for a further pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelLabel = null;
        au.gov.welsarix.elvinor.reviewforms.model.FormField model = mModel;
        java.lang.String modelDescription = null;

        if ((dirtyFlags & 0xdL) != 0) {


            // 0xd covers the first pass, a new model or a label change. 0x9 drops the label bit,
            // so the description is reread only on the first pass or for a new model.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (model != null) {
                        // read model.label
                        modelLabel = model.getLabel();
                    }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                    if (model != null) {
                        // read model.description
                        modelDescription = model.getDescription();
                    }
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // With a null model both texts are set to null, which clears the previous row's
            // content.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemDescription, modelDescription);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTextView, modelLabel);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback14);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model
        au.gov.welsarix.elvinor.reviewforms.model.FormField model = mModel;
        // presenter
        au.gov.welsarix.elvinor.ccr.FormPresenter presenter = mPresenter;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // Nothing is sent unless the presenter, the model and model.getAction() are all non-null;
        // for example, a field without an action ignores taps.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                au.gov.welsarix.elvinor.reviewforms.viewmodel.ViewAction modelAction = model.getAction();

                boolean modelActionNotNull = false;

                modelActionNotNull = (modelAction) != (null);
                if (modelActionNotNull) {




                    // The label is read from the model at click time, so the presenter gets the
                    // current label even if the TextView has not yet rebound.
                    presenter.updateField(modelAction.getName(), modelAction.getId(), model.getLabel());
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
