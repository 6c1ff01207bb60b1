/*
 * Implements the date question binding by pushing FormField values into one DateQuestionView root.
 * Replacing the model or presenter, or a property change reported by the observed model, ORs a bit
 * into mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under
 * the object lock and updates just the view properties they cover. Bits: 0x1 model replaced, 0x2
 * presenter replaced, 0x4 model error changed, 0x8 model label changed, 0x10 full invalidation.
 */
package au.gov.welsarix.elvinor.ccr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ccr.BR;

public class CcrListItemDateQuestionBindingImpl extends CcrListItemDateQuestionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final au.gov.welsarix.elvinor.ccr.widgets.dateque.DateQuestionView mboundView0;
    public CcrListItemDateQuestionBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One view slot, with no included layouts and no views located by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private CcrListItemDateQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (au.gov.welsarix.elvinor.ccr.widgets.dateque.DateQuestionView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind pushes every value, even before any variable
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, dropping the all-ones start value; 0x10 is part of
                // every mask in executeBindings.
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
        // Ids this layout does not declare return false and the value is not stored.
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
        // Moves the slot-0 property listener onto the new model so its later notifications reach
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
        // The presenter is not observed; the 0x2 bit is raised only when it is replaced.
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
        // BR._all means any property may have changed, so it counts as a model replacement; ids
        // other than _all, error and label return false and schedule nothing.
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
            // Reading and clearing under one lock means a change arriving during binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelError = null;
        au.gov.welsarix.elvinor.reviewforms.model.FormField Model = mModel;
        au.gov.welsarix.elvinor.ccr.FormPresenter Presenter = mPresenter;
        java.lang.String modelLabel = null;

        // 0x1d gathers every bit that needs a model read. With a null model, error and label stay
        // null and are still passed on. Example: a label notification sets 0x8 alone, so 0x15
        // fails, 0x19 matches, and only getLabel and setQuestion run.
        if ((dirtyFlags & 0x1dL) != 0) {


            if (((dirtyFlags & 0x15L) != 0)) {
                    if (Model != null) {
                        // read model.error
                        modelError = Model.getError();
                    }
            }
            if (((dirtyFlags & 0x19L) != 0)) {
                    if (Model != null) {
                        // read model.label
                        modelLabel = Model.getLabel();
                    }
            }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.mboundView0.setError(modelError);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The whole FormField goes to the view, but only on model replacement or full
            // invalidation, not on a single property change.
            this.mboundView0.setJsBinding(Model);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView0.setQuestion(modelLabel);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Runs on presenter replacement or full invalidation; model changes leave the listener
            // as it is.
            this.mboundView0.setTextChangedListener(Presenter);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
