/*
 * Implements the hyperlink binding: the model's label is shown in a TextView, and a click on it is
 * routed to the presenter with the model's action. mDirtyFlags bits are 0x1 model replaced, 0x2
 * presenter replaced, 0x4 label changed and 0x8 full invalidation. executeBindings refreshes the
 * text for 0x1, 0x4 or 0x8 and attaches the click listener on 0x8. Model and presenter are read
 * again inside the click handler, so replacing the presenter needs no view update.
 */
package au.gov.welsarix.elvinor.ccr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ccr.BR;

public class CcrListItemHyperlinkBindingImpl extends CcrListItemHyperlinkBinding implements au.gov.welsarix.elvinor.ccr.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * One listener kept for the binding's life, built with this binding as its Listener and source
     * id 1; its clicks arrive at _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback3;
    public CcrListItemHyperlinkBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two view slots: 0 is the container root, 1 the label TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CcrListItemHyperlinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, used for the model.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.container.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        mCallback3 = new au.gov.welsarix.elvinor.ccr.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The 0x8 bit is the only one that attaches the click listener, so this full
                // invalidation is what wires the click.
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
        // Moves the slot-0 property listener to the new model so its label changes reach
        // onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setPresenter(@Nullable au.gov.welsarix.elvinor.ccr.FormPresenter Presenter) {
        // The 0x2 bit appears in no mask of executeBindings, so this just records the presenter
        // for the next click.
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
        // BR._all counts as model replacement, label notifications set 0x4, and other property ids
        // return false.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.reviewforms.model.FormField Model = mModel;
        java.lang.String modelLabel = null;

        // 0xd covers model replaced, label changed and full invalidation; a null model sets null
        // text. Example: a label notification gives 0x4, 0x4 & 0xd is nonzero, so the label is
        // reread while the 0x8 listener step is skipped.
        if ((dirtyFlags & 0xdL) != 0) {


            if (Model != null) {
                // read model.label
                modelLabel = Model.getLabel();
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelLabel);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        au.gov.welsarix.elvinor.reviewforms.model.FormField Model = mModel;
        // presenter
        au.gov.welsarix.elvinor.ccr.FormPresenter Presenter = mPresenter;

        // Nothing happens unless both presenter and model are set and the model has an action.
        if (Presenter != null && Model != null) {
            // read model.action
            au.gov.welsarix.elvinor.reviewforms.viewmodel.ViewAction modelAction = Model.getAction();
            if (modelAction != null) {
                java.lang.String modelActionName = modelAction.getName();
                java.lang.String modelActionId = modelAction.getId();
                java.lang.String modelLabel = Model.getLabel();
                // The label is read from the model at click time, so it can differ from the text
                // last bound; the last argument is always true.
                Presenter.updateField(container, modelActionName, modelActionId, modelLabel, Boolean.valueOf(true));
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
