/*
 * Binds a review screen to a ReviewViewModel2 view state and a ReviewContract.Presenter. The view
 * state fills the RecyclerView through BindingAdapters.bindReviewSummaryItems and, together with
 * the presenter, is passed on to an included hang-on layout. Setters and change callbacks set bits
 * in the shared dirtyFlags (0x1 view state, 0x2 presenter, 0x4 full invalidation). executeBindings
 * applies only the parts whose bits are set, then runs the included binding's pending work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.fie.review.ReviewViewModel2;
import au.gov.welsarix.elvinor.expressplus.services.fie.BindingAdapters;
import au.gov.welsarix.elvinor.expressplus.services.fie.roadblock.review.ReviewContract;
import au.gov.welsarix.centrelinkexpressplus.R;

public class RoadblockReviewBinding extends ReviewBinding  {

    public static final IncludedLayouts includes;
    public static final SparseIntArray viewIds;

    static {
        // Three binding slots: the hang-on include sits in the root at slot 0 and is bound into
        // slot 2, and the recycler takes slot 1.
        includes = new IncludedLayouts(3);
        includes.setIncludes(0
            , new String[] {"fie_include_hang_on"}
            , new int[] {2}
            , new int[] {R.layout.fie_include_hang_on});
        viewIds = null;
    }
    // views
    public final HangOnBinding hangOnBinding;
    public final LinearLayout container;
    public final RecyclerView recycler;

    public RoadblockReviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    public RoadblockReviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only one local field, slot 0, is registered, and it holds the view state; the presenter
        // is stored without being observed.
        super(bindingComponent, root, 1
        );
        this.hangOnBinding = (HangOnBinding) bindings[2];
        setContainedBinding(this.hangOnBinding);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.recycler = (RecyclerView) bindings[1];
        this.recycler.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        hangOnBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (hangOnBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 307 sets the view state and 379 sets the presenter; any other id returns
        // false, so the caller knows nothing was applied.
        if (307 == variableId) {
            setViewState((ReviewViewModel2) variable);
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
    public void setViewState(ReviewViewModel2 ViewState) {
        // Registering the view state in slot 0 routes its property callbacks to onFieldChange,
        // which sets 0x1, the same bit as replacing it.
        updateRegistration(0, ViewState);
        this.viewState = ViewState;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setPresenter(ReviewContract.Presenter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(379);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewState((ReviewViewModel2) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewState(ReviewViewModel2 ViewState, int fieldId) {
        // Only field id 0 marks the view state dirty; other field ids return false and leave the
        // bindings alone.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed to the hang-on binding too, so the included layout uses the same owner.
        hangOnBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ReviewViewModel2 viewState = this.viewState;
        ReviewContract.Presenter presenter = this.presenter;

        // 0x5 means view state or invalidation, and 0x6 means presenter or invalidation. For
        // example, a lone setPresenter call leaves 0x2, which misses 0x5, so the recycler is not
        // rebound and only the hang-on presenter is updated.
        if ((dirtyFlags & 0x5L) != 0) {
                hangOnBinding.setViewState(viewState);
                BindingAdapters.bindReviewSummaryItems(this.recycler, viewState);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                hangOnBinding.setPresenter(presenter);
        }
        // Runs the hang-on binding's pending work now, so the values set above appear in this
        // pass.
        executeBindingsOn(hangOnBinding);
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
