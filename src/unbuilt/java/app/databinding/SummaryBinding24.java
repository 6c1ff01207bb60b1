/*
 * Fills the error list of a summary screen by passing a SummaryViewModel and a presenter to
 * Binders.configureSummary, together with the RecyclerView that the superclass holds as errorList.
 * The setters and the view model's own change reports set bits in mDirtyFlags and request a
 * rebind. executeBindings clears the bits under the lock and calls configureSummary when any of
 * the three low bits is set. Only the view model is observed, so a different presenter takes
 * effect only after setPresenter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.services.ccr.Binders;
import au.gov.welsarix.elvinor.expressplus.services.ccr.views.summary.SummaryContract;
import au.gov.welsarix.elvinor.expressplus.services.ccr.views.summary.SummaryViewModel;

public class SummaryBinding24 extends SummaryBinding22 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ConstraintLayout mboundView0;

    public SummaryBinding24(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root ConstraintLayout at 0 and errorList at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public SummaryBinding24(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed-field slot, used by the view model.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.errorList.setTag(null);
        setRootTag(root);
        // 0x4 replaces the all-ones start value. It sits inside the 0x7 mask, so the list is
        // configured on the first pass even while both variables are null.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 307 or 379 returns false without storing anything.
        if (307 == variableId) {
            setSummaryViewModel((SummaryViewModel) variable);
        }
        else if (379 == variableId) {
            setPresenter((SummaryContract.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSummaryViewModel(@Nullable SummaryViewModel SummaryViewModel) {
        // Puts the slot-0 listener on the new view model, so its later changes arrive at
        // onFieldChange as localFieldId 0.
        updateRegistration(0, SummaryViewModel);
        this.mViewModel = SummaryViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable SummaryContract.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SummaryViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(SummaryViewModel ViewModel, int fieldId) {
        // Only fieldId 0, the change of all properties, marks the view model dirty; other ids
        // return false.
        if (fieldId == 0) {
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
        // Reading and clearing the flags together under the lock keeps a change made during
        // configureSummary from being wiped; that change instead triggers its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SummaryViewModel viewModel = mViewModel;
        SummaryContract.Presenter presenter = mPresenter;

        // For example, setPresenter sets 0x2, and 0x2 & 0x7 is nonzero, so configureSummary runs
        // again with both current values.
        if ((dirtyFlags & 0x7L) != 0) {
                Binders.configureSummary(this.errorList, viewModel, presenter);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
