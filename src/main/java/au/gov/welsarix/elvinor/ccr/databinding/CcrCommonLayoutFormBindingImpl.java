/*
 * Concrete binding that passes the form's model and presenter to Binders.bindFormFieldItems for
 * the RecyclerView. setModel registers the model as observable slot 0, so the model's
 * notifications arrive through onFieldChange and onChangeModel and set the model bit. setPresenter
 * only sets its own bit. executeBindings clears the pending bits under the lock and, if the model,
 * presenter or full-refresh bit is set, calls the binder once with both current values.
 */
package au.gov.welsarix.elvinor.ccr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ccr.BR;
import au.gov.welsarix.elvinor.ccr.Binders;

public class CcrCommonLayoutFormBindingImpl extends CcrCommonLayoutFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CcrCommonLayoutFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two view slots: index 0 is the root ConstraintLayout and index 1 is the RecyclerView,
        // with no includes or id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CcrCommonLayoutFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field is reserved for the model.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.formFieldRecyclerView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; it lies inside the 0x7 mask, so the first pass
                // always runs the binder.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((au.gov.welsarix.elvinor.ccr.model.FormFieldViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((au.gov.welsarix.elvinor.ccr.FormPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable au.gov.welsarix.elvinor.ccr.model.FormFieldViewModel Model) {
        // Registers slot 0 against the new model before storing it, so later property changes on
        // this model reach onFieldChange with localFieldId 0.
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
                return onChangeModel((au.gov.welsarix.elvinor.ccr.model.FormFieldViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(au.gov.welsarix.elvinor.ccr.model.FormFieldViewModel Model, int fieldId) {
        // Only a whole-object notification marks the model dirty; any other fieldId returns false,
        // and the list is not rebound.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that the change affects this binding, so a
            // rebind gets scheduled.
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
        au.gov.welsarix.elvinor.ccr.model.FormFieldViewModel model = mModel;
        au.gov.welsarix.elvinor.ccr.FormPresenter presenter = mPresenter;

        // 0x7 covers the model, presenter and full-refresh bits. For example, a lone setPresenter
        // leaves 0x2, and 0x2 & 0x7 is non-zero, so the binder runs with the current model too,
        // even if that model is null.
        if ((dirtyFlags & 0x7L) != 0) {
                Binders.bindFormFieldItems(this.formFieldRecyclerView, model, presenter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
