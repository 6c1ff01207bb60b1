/*
 * Concrete data binding for a layout that includes a busy-barrier sub-binding and shows or hides
 * it from a view observable's LiveData. A new observable or a change in that LiveData sets bits in
 * mDirtyFlags and requests a rebind; executeBindings re-reads the value, passes it to the barrier,
 * then runs the barrier's own pending bindings. Bit 0x1 marks a LiveData change, 0x2 a new
 * observable and 0x4 a full invalidation; invalidation, pending checks and the lifecycle owner are
 * passed down to the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.centrelinkexpressplus.R;

public class SellaNorAttendanceBinding2 extends SellaNorAttendanceBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static {
        // Four slots; the root layout at index 0 includes the busy-barrier layout, whose binding
        // lands in slot 1.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(0, new String[]{"dhs_busy_barrier"}, new int[]{1}, new int[]{R.layout.dhs_busy_barrier});
        // Views found by id rather than by tag: the toolbar frame goes to slot 2 and the toolbar
        // to slot 3.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.ViewIds.fl_toolbar, 2);
        VIEW_IDS.put(R.ViewIds.toolbar, 3);
    }

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final BusyBarrierBinding busyBarrier;
    public long mDirtyFlags = -1;

    public SellaNorAttendanceBinding2(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, SellaNorAttendanceBinding2.INCLUDES, SellaNorAttendanceBinding2.VIEW_IDS));
    }

    public SellaNorAttendanceBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // One observer slot for the busy LiveData; the frame and toolbar from slots 2 and 3 go to
        // the base class.
        super(bindingComponent, root, 1, (FrameLayout) bindings[2], (Toolbar) bindings[3]);
        busyBarrier = (BusyBarrierBinding) bindings[1];
        // Makes the barrier binding a child of this one, so its rebind requests are routed through
        // this binding.
        setContainedBinding(busyBarrier);
        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // The included binding is invalidated too, so its views are fully refreshed on the next
        // pass.
        busyBarrier.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts.
        if (busyBarrier.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setViewObservable((au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.SellaNorAttendanceGlobalViewObservable) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewObservable(@Nullable final au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.SellaNorAttendanceGlobalViewObservable ViewObservable) {
        this.viewObservable = ViewObservable;
        synchronized (this) {
            // 0x2 lies inside the 0x7 mask, so the busy value is re-read from the new observable.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding's LiveData observers follow the same lifecycle owner.
        busyBarrier.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLiveData((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLiveData(final androidx.lifecycle.LiveData<Boolean> LiveData, final int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean liveDataGet = null;
        au.gov.welsarix.elvinor.expressplus.services.sellanor.attendance.SellaNorAttendanceGlobalViewObservable viewObservable = this.viewObservable;
        androidx.lifecycle.LiveData<java.lang.Boolean> liveData = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewObservable != null) {
                    // read viewObservable.getBusyVisible()
                    liveData = viewObservable.getBusyVisible();
                }
            // Called even when liveData is null, so a previous observable's LiveData stops being
            // observed.
            updateLiveDataRegistration(0, liveData);


            if (liveData != null) {
                // read viewObservable.getBusyVisible().getValue()
                liveDataGet = liveData.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // May pass null when no observable is set or the LiveData has no value.
            this.busyBarrier.setVisible(liveDataGet);
        }
        // Runs the included binding's pending work in this same pass, whichever bits were dirty.
        ViewDataBinding.executeBindingsOn(busyBarrier);
    }
}
