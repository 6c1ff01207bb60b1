/*
 * Binds a layout whose root ConstraintLayout holds one RecyclerView. The constructor captures the
 * two tagged views. After that, each view-model assignment or reported change sets a bit in
 * dirtyFlags and asks for a rebind, and executeBindings passes the list and the current view model
 * to Binders.configureReview. dirtyFlags is read and written under the object's lock. The
 * presenter is stored but never bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ccr.Binders;
import au.gov.welsarix.elvinor.ccr.views.review.ReviewContract;
import au.gov.welsarix.elvinor.ccr.views.review.ReviewViewModel;

public class ReviewBinding4 extends ReviewBinding3 {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIds = null;
    // views
    public final ConstraintLayout rootLayout;

    // dirty flag
    public long dirtyFlags = -1;

    public ReviewBinding4(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a two-slot array: slot 0 is the root ConstraintLayout, and slot 1 is
        // the RecyclerView the parent keeps as reviewList. No included layouts or id-only views
        // are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
    }
    public ReviewBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 reserves local field 0 for the observed view model.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the binding tags once the views are captured, then tagging the root, marks the
        // tree as bound; invalidateAll then schedules the first bind.
        this.rootLayout.setTag(null);
        this.reviewList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means everything is stale. executeBindings tests mask 0x5, so this bit
                // alone reruns configureReview.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 307 and 379 go to the two setters. Any other id returns false, which tells the
        // caller the variable was not handled.
        if (307 == variableId) {
            setReviewViewModel((ReviewViewModel) variable);
        }
        else if (379 == variableId) {
            setPresenter((ReviewContract.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReviewViewModel(ReviewViewModel ReviewViewModel) {
        // Registering at local field 0 means later changes on the new view model reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ReviewViewModel);
        this.reviewViewModel = ReviewViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    @Override
    public void setPresenter(ReviewContract.Presenter Presenter) {
        // Stores the presenter without setting a dirty bit or requesting a rebind, and
        // executeBindings never reads it.
        this.reviewPresenter = Presenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ReviewViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModel(ReviewViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the view model dirty (bit 0x1). Other property ids return false
        // and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that lands during binding
        // sets fresh bits for the next pass rather than being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bound data
        ReviewViewModel viewModel = this.reviewViewModel;

        // Mask 0x5 is 0x1 (view model set or changed) plus 0x4 (invalidateAll). The view model is
        // passed on even when it is null.
        if ((dirtyFlags & 0x5L) != 0) {
                Binders.configureReview(this.reviewList, viewModel);
        }
    }

}
