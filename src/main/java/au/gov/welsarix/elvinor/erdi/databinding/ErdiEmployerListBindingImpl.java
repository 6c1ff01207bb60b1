/*
 * Fills the employer list RecyclerView by handing an EmploymentSummary model and the list
 * presenter to Binders.bindEmployerItems whenever either one changes. The model is registered in
 * observable slot 0, so a whole-object change notice from it comes back through onFieldChange and
 * sets the model bit, just as calling setModel again would. Setters and notices only set bits and
 * request a rebind. executeBindings clears the mask and makes one bindEmployerItems call for any
 * mix of pending bits.
 */
package au.gov.welsarix.elvinor.erdi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.gov.welsarix.elvinor.erdi.BR;

public class ErdiEmployerListBindingImpl extends ErdiEmployerListBinding  {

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

    public ErdiEmployerListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 is the ConstraintLayout root and index 1 is the RecyclerView passed
        // to the parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ErdiEmployerListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, which holds the model registered in setModel.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.yourEmployersRecyclerView.setTag(null);
        setRootTag(root);
        // The full-bind bit 0x4 forces a first bindEmployerItems call even if no model or
        // presenter is ever set, in which case both arrive as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            setModel((au.gov.welsarix.elvinor.erdi.views.earnings.EmploymentSummary) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((au.gov.welsarix.elvinor.erdi.views.earnings.employerlist.EmployerListContract.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable au.gov.welsarix.elvinor.erdi.views.earnings.EmploymentSummary Model) {
        // Registers the new model in slot 0 before storing it, which moves the change listener off
        // the previous model; a null model leaves the slot empty.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setPresenter(@Nullable au.gov.welsarix.elvinor.erdi.views.earnings.employerlist.EmployerListContract.Presenter Presenter) {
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
                return onChangeModel((au.gov.welsarix.elvinor.erdi.views.earnings.EmploymentSummary) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(au.gov.welsarix.elvinor.erdi.views.earnings.EmploymentSummary Model, int fieldId) {
        // Only BR._all counts; a notice for any single property returns false and leaves the mask
        // alone, so the list is not rebound for it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        au.gov.welsarix.elvinor.erdi.views.earnings.EmploymentSummary model = mModel;
        au.gov.welsarix.elvinor.erdi.views.earnings.employerlist.EmployerListContract.Presenter presenter = mPresenter;
        // 0x7 covers model, presenter and full bind. For example, setPresenter alone gives 0x2 &
        // 0x7 = 0x2, so the binder runs again with the current model as well.
        if ((dirtyFlags & 0x7L) != 0) {
            au.gov.welsarix.elvinor.erdi.Binders.bindEmployerItems(this.yourEmployersRecyclerView, model, presenter);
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
