/*
 * Concrete binding for a dashboard layout that wraps an included busy-barrier layout and sets its
 * visibility from the dashboard observable's progress LiveData. Setting the dashboard observable,
 * or a change reported through onFieldChange, sets bits in dirtyFlags and requests a rebind.
 * executeBindings then snapshots and clears those bits, re-registers the progress LiveData and
 * passes its value to the busy barrier. dirtyFlags is shared by these methods and is only read or
 * written under the instance lock. Invalidation and the lifecycle owner are forwarded to the
 * included binding so that it rebinds together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.viewobservables.CcsDashboardViewObservable;
import au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.viewobservables.ToolbarViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

import com.google.android.material.appbar.AppBarLayout;

public class CcsDashboardBinding2 extends CcsDashboardBinding  {

    /**
     * Declares one included layout under root slot 0; the busy-barrier layout is bound into slot 1
     * of the bindings array.
     */
    @Nullable
        public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);
        static {
            includes.setIncludes(0, 
            new String[] {"dhs_busy_barrier"}, 
            new int[] {1}, 
            new int[] {R.layout.dhs_busy_barrier});
        }
    /**
     * Maps the app bar, toolbar and scene-root frame ids to bindings slots 2, 3 and 4, which the
     * second constructor casts to their view types.
     */
    @Nullable
        public static final SparseIntArray viewIds;
        static {
            viewIds = new SparseIntArray();
            viewIds.put(R.id.app_bar, 2);
            viewIds.put(R.id.toolbar, 3);
            viewIds.put(R.id.fl_scene_root, 4);
        }
        @NonNull
        public final BusyBarrierBinding busyBarrier;
        @NonNull
        public final ConstraintLayout rootLayout;
        
        /**
         * Bit 0x1 is the dashboard observable, 0x2 the toolbar observable, 0x4 the progress
         * LiveData and 0x8 a full invalidation; the starting value of -1 is replaced when the
         * constructor calls invalidateAll.
         */
        public long dirtyFlags = -1;
    public CcsDashboardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array from the root view using includes and viewIds; slot
        // 0 holds the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5 , includes, viewIds));}
        public CcsDashboardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares three observed local fields, matching cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (AppBarLayout) bindings[2]
            , (FrameLayout) bindings[4]
            , (Toolbar) bindings[3]
            );
        this.busyBarrier = ((BusyBarrierBinding) bindings[1]);
        // Registers the included binding as a child of this binding.
        setContainedBinding(this.busyBarrier);
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-invalidation bit is set; because 0x8 is inside the 0xd mask, the
                // next pass re-reads everything. The child binding is invalidated as well.
                dirtyFlags = 0x8L;
        }
                busyBarrier.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are also pending when only the included busy barrier has dirty state of its
        // own.
        if (busyBarrier.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ids other than 307 and 528 change nothing and return false.
            if (307 == variableId) {
                    setDashboardObservable((CcsDashboardViewObservable) variable);
            }
            else if (528 == variableId) {
                    setToolbarObservable((ToolbarViewObservable) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setDashboardObservable(@Nullable CcsDashboardViewObservable DashboardObservable) {
        // Moves the observation of local field 0 to the new observable, so that its later change
        // notifications reach onObservableChange.
        updateRegistration(0, DashboardObservable);
        this.mDashboardObservable = DashboardObservable;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    @Override
    public void setToolbarObservable(@Nullable ToolbarViewObservable ToolbarObservable) {
        // Stores the toolbar observable without registering it, setting a dirty bit or requesting
        // a rebind.
        this.mToolbarObservable = ToolbarObservable;
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from observed local field 0, 1 or 2 to its handler; any other id reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onObservableChange((CcsDashboardViewObservable) object, fieldId);
            case 1 :
                return onToolbarChange((ToolbarViewObservable) object, fieldId);
            case 2 :
                return onProgressVisibleChange((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onObservableChange(CcsDashboardViewObservable Observable, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; other property ids are ignored. The two
        // handlers below follow the same rule for bits 0x2 and 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onToolbarChange(ToolbarViewObservable ToolbarObservable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onProgressVisibleChange(LiveData<Boolean> ProgressVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes that arrive while
            // bindings run set fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            CcsDashboardViewObservable DashboardObservable = mDashboardObservable;
            Boolean DashboardObservableProgressVisibleGetValue = null;
            LiveData<Boolean> DashboardObservableProgressVisible = null;

        // 0xd covers bits 0x1, 0x4 and 0x8, meaning a new observable, a progress change or a full
        // invalidation. A toolbar change (0x2) on its own skips this block.
        if ((dirtyFlags & 0xdL) != 0) {
                if (DashboardObservable != null) {
                    // read DashboardObservable.progressVisible
                    DashboardObservableProgressVisible = DashboardObservable.getProgressVisible();
                }
                    // Observes the current progress LiveData as local field 2, so that value
                    // changes come back through onProgressVisibleChange; when there is no
                    // observable, null is registered.
                    updateLiveDataRegistration(2, DashboardObservableProgressVisible);

                if (DashboardObservableProgressVisible != null) {
                    // read DashboardObservable.progressVisible.getValue()
                    DashboardObservableProgressVisibleGetValue = DashboardObservableProgressVisible.getValue();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // When there is no observable or the LiveData holds no value, setVisible receives
            // null.
            this.busyBarrier.setVisible(DashboardObservableProgressVisibleGetValue);
        }
        // Runs the included binding's pending bindings after its visibility input has been set.
        executeBindingsOn(busyBarrier);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included binding receives the same lifecycle owner, so its LiveData observation
        // follows this binding's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        busyBarrier.setLifecycleOwner(lifecycleOwner);
    }
}
