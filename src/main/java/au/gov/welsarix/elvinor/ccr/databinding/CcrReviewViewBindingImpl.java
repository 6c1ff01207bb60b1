/*
 * A concrete binding for ccr_review_view that keeps a bit set of pending changes and pushes the
 * review model into reviewList. setModel registers the model in observable slot 0, sets bit 0x1
 * and schedules a rebind; a whole-object change notice from that model sets the same bit through
 * onFieldChange. executeBindings takes and clears the bits under the lock. When the model bit or
 * the full-invalidate bit is set, it hands reviewList and the model to Binders.configureReview.
 * setPresenter only stores its value and schedules nothing.
 */
package au.gov.welsarix.elvinor.ccr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.ccr.BR;
import au.gov.welsarix.elvinor.ccr.Binders;
import au.gov.welsarix.elvinor.ccr.views.review.ReviewContract;
import au.gov.welsarix.elvinor.ccr.views.review.ReviewViewModel;

public class CcrReviewViewBindingImpl extends CcrReviewViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public CcrReviewViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 views: index 0 is the root ConstraintLayout and index 1 is the
        // RecyclerView. No includes or id-only views are needed here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CcrReviewViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observable slot, which setModel fills with the model.
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags that marked these views for binding once they have been captured.
        this.mboundView0.setTag(null);
        this.reviewList.setTag(null);
        setRootTag(root);
        // Sets only bit 0x4, and 0x4 & 0x5 is non-zero, so the first pass calls configureReview
        // even while the model is still null.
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
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((ReviewViewModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((ReviewContract.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ReviewViewModel Model) {
        // Registering before storing moves the observer from the old model to the new one, so
        // notices from a replaced model stop marking this binding dirty.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable ReviewContract.Presenter Presenter) {
        this.mPresenter = Presenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ReviewViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(ReviewViewModel Model, int fieldId) {
        // Only a whole-object change counts. Notices for a single property return false and leave
        // the list untouched.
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
            // Snapshot and reset happen under the lock, so a change that arrives during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReviewViewModel model = mModel;

        // 0x5 is model (0x1) or invalidateAll (0x4). After setModel the flags are 0x1, and 0x1 &
        // 0x5 = 0x1, so configureReview runs with the current model.
        if ((dirtyFlags & 0x5L) != 0) {
            Binders.configureReview(this.reviewList, model);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: model
        0x4L: invalidateAll
    flag mapping end*/
}
