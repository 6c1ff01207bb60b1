package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.model3.RecyclerViewBindings;
import au.gov.welsarix.elvinor.prao.viewmodel.ReviewViewModel;
import au.gov.welsarix.elvinor.ccr.views.review.ReviewContract;

/**
 * Binds a ReviewViewModel into the inherited recycler view. Dirty bits: 0x1 is a new view model or
 * a whole-object change, and 0x4 is a full invalidate.
 */
public class PraoReviewViewBinding extends ReviewBinding6  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;


    public PraoReviewViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }
    /**
     * The bindings array holds 2 views: index 0 is the root layout, and index 1 is the recycler
     * view handed to the superclass.
     */
    public PraoReviewViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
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
        if (307 == variableId) {
            setReviewViewModel((ReviewViewModel) variable);
        }
        else if (379 == variableId) {
            setReviewPresenter((ReviewContract.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReviewViewModel(@Nullable ReviewViewModel ReviewViewModel) {
        updateRegistration(0, ReviewViewModel);
        this.mReviewViewModel = ReviewViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    @Override
    public void setReviewPresenter(@Nullable ReviewContract.Presenter ReviewPresenter) {
        // This only stores the presenter. It sets no dirty bit and requests no rebind, and
        // executeBindings never reads it, so setting it does not refresh the list.
        this.mReviewPresenter = ReviewPresenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((ReviewViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onViewModelChanged(ReviewViewModel ViewModel, int fieldId) {
        // Only whole-object notifications (field 0) trigger a rebind; notifications for single
        // properties of the view model return false.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReviewViewModel viewModel = mReviewViewModel;

        // 0x5 is view model (0x1) | invalidate (0x4). The view model is passed to bindReviewItems
        // as is, even when it is null.
        if ((dirtyFlags & 0x5L) != 0) {
                RecyclerViewBindings.bindReviewItems(this.recyclerView, viewModel);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
