/*
 * Shows a busy barrier while a view model reports loading, on a screen whose root holds an
 * included barrier layout and a toolbar inside a frame. The static include and id tables tell
 * mapBindings where to place the four parts. The constructor hands the frame and toolbar to the
 * superclass and adopts the barrier binding as a child. Setting the view model, or a change to its
 * loading property, sets dirty flags; executeBindings reads getLoading, passes it to the barrier's
 * setVisible and then runs the child's own bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.centrelinkexpressplus.R;

public class BusyScreenBinding extends CcsReconciliationBinding  {

    /**
     * Four slots: 0 is the root layout, 1 the included barrier binding, and 2 and 3 the views
     * found by id.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes2 = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray sViewsWithIds2;

    static {
        // The include sits inside the view at index 0, and its binding goes into index 1 of the
        // mapped array.
        sIncludes2.setIncludes(0, 
            new String[] {"dhs_busy_barrier"},
            new int[] {1},
            new int[] {R.layout.dhs_busy_barrier});

        sViewsWithIds2 = new SparseIntArray();
        sViewsWithIds2.put(R.id.fl_toolbar, 2);
        sViewsWithIds2.put(R.id.toolbar, 3);
    }
    public final ConstraintLayout rootLayout3;
    public final BusyBarrierBinding busyBarrierBinding;

    public long dirtyFlags = -1;
    public BusyScreenBinding(DataBindingComponent bindingComponent, View root) {
        this( bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes2, sViewsWithIds2));


    }
    public BusyScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super( bindingComponent, root, 1
                 , (android.widget.FrameLayout) bindings[2]
                 , (androidx.appcompat.widget.Toolbar) bindings[3]
                );

        this.rootLayout3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout3.setTag(null);
        this.busyBarrierBinding = (BusyBarrierBinding) bindings[1];
        // Registering the barrier as a contained binding ties it to this binding, so it is rebound
        // along with it.
        setContainedBinding(this.busyBarrierBinding);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-refresh bit and falls inside mask 0x7, so the next pass reads
            // loading.
            dirtyFlags = 0x4L;
        }
        // The child is invalidated too, so the first pass also redraws the barrier layout.
        busyBarrierBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included barrier counts as pending for the whole screen.
        if (busyBarrierBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setViewModel((au.gov.welsarix.elvinor.expressplus.services.sellanor.reconcilliation.viewmodel.CcsStateViewModel) variable);
        } else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(au.gov.welsarix.elvinor.expressplus.services.sellanor.reconcilliation.viewmodel.CcsStateViewModel ViewModel) {
        updateRegistration(0, ViewModel);
        // viewModel5 is an inherited field and is the one executeBindings reads.
        this.viewModel5 = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the lifecycle owner on lets the included binding observe with the same owner as
        // this one.
        busyBarrierBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewModelChanged((au.gov.welsarix.elvinor.expressplus.services.sellanor.reconcilliation.viewmodel.CcsStateViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole view model changed; 286 sets the loading bit 0x2, per the flag
     * mapping.
     */
    public final boolean onViewModelChanged(au.gov.welsarix.elvinor.expressplus.services.sellanor.reconcilliation.viewmodel.CcsStateViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 286) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }



    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // If the view model is null, loading stays false and the barrier is set invisible.
        boolean viewModelLoading = false;
        au.gov.welsarix.elvinor.expressplus.services.sellanor.reconcilliation.viewmodel.CcsStateViewModel viewModel5 = this.viewModel5;

        if ((dirtyFlags & 0x7L) != 0) {


            if (((dirtyFlags & 0x7L) != 0)) {

                    if (viewModel5 != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel5.getLoading();
                    }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Every bit in use (0x1, 0x2, 0x4) lies in 0x7, so any recorded change re-reads
            // loading and pushes it to the barrier.
            this.busyBarrierBinding.setVisible(viewModelLoading);
        }
        // Runs the child's pending bindings in this same pass, after its visibility has been set
        // above.
        executeBindingsOn(busyBarrierBinding);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.loading
        flag 2 (0x4L): null
    flag mapping end*/
}
