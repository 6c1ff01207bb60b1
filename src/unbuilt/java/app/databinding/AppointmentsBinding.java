/*
 * Binds an AppointmentsGlobalObservable to a ConstraintLayout screen with a toolbar, a toolbar
 * frame and an included busy-barrier layout. The toolbar title LiveData goes to the toolbar, and
 * the busy LiveData goes to the included VisibilityBinding's visible flag. The setter and the
 * LiveData callbacks only set bits in mDirtyFlags and request a rebind. executeBindings reads the
 * dirty groups, registers the two LiveData as fields 0 and 1, writes the views and then flushes
 * the included binding. Invalidation, pending checks and the lifecycle owner are all forwarded to
 * the included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.centrelinkexpressplus.R;

public class AppointmentsBinding extends AppointmentsToolbarBinding {

    /**
     * Four bound slots. The dhs_busy_barrier layout included under slot 0 is stored at index 2,
     * and the view with R.id.fl_toolbar is mapped to index 3.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[] {"dhs_busy_barrier"},
            new int[] {2},
            new int[] {R.layout.dhs_busy_barrier});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_toolbar, 3);
    }

    /**
     * Bits: 1 toolbar title changed, 2 busy changed, 4 model replaced, 8 full invalidation.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final VisibilityBinding busyBarrierBinding;

    public AppointmentsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public AppointmentsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed LiveData slots. The superclass receives the frame at index 3 and the
        // toolbar at index 1.
        super(bindingComponent, root, 2
            , (FrameLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.busyBarrierBinding = (VisibilityBinding) bindings[2];
        // Registers the included binding as a child of this one, so the framework drives its
        // rebinding together with this binding.
        setContainedBinding(this.busyBarrierBinding);
        // toolbar is a superclass field filled by the super call, so its tag can only be cleared
        // after that call.
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 8L;
        }
        // Invalidating the child as well keeps a full refresh from leaving the barrier stale.
        busyBarrierBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, so a caller waiting on
        // bindings also waits for the barrier.
        if (busyBarrierBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so its own LiveData follow the same lifecycle.
        busyBarrierBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setAppointmentsGlobal((au.gov.welsarix.elvinor.expressplus.services.appointments.AppointmentsGlobalObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAppointmentsGlobal(@Nullable au.gov.welsarix.elvinor.expressplus.services.appointments.AppointmentsGlobalObservable AppointmentsGlobal) {
        this.mAppointmentsGlobal = AppointmentsGlobal;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the toolbar title and slot 1 is busy, matching the updateLiveDataRegistration
        // calls; other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeAppointmentsGlobalToolbarTitle((LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeAppointmentsGlobalBusy((LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAppointmentsGlobalToolbarTitle(LiveData<java.lang.String> AppointmentsGlobalToolbarTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAppointmentsGlobalBusy(LiveData<java.lang.Boolean> AppointmentsGlobalBusy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 2L;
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
        java.lang.Boolean appointmentsGlobalBusyGetValue = null;
        au.gov.welsarix.elvinor.expressplus.services.appointments.AppointmentsGlobalObservable appointmentsGlobal = mAppointmentsGlobal;
        java.lang.String appointmentsGlobalToolbarTitleGetValue = null;
        LiveData<java.lang.String> appointmentsGlobalToolbarTitle = null;
        LiveData<java.lang.Boolean> appointmentsGlobalBusy = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is bits 1, 4 and 8. A busy change alone gives flags 2, and 2 & 0xd is 0, so the
            // title is not re-read.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (appointmentsGlobal != null) {
                        // read AppointmentsGlobal.getToolbarTitle()
                        appointmentsGlobalToolbarTitle = appointmentsGlobal.getToolbarTitle();
                    }
                    // Updated even with null, so a cleared model stops observation of the old
                    // title LiveData.
                    updateLiveDataRegistration(0, appointmentsGlobalToolbarTitle);


                    if (appointmentsGlobalToolbarTitle != null) {
                        // read AppointmentsGlobal.getToolbarTitle().getValue()
                        appointmentsGlobalToolbarTitleGetValue = appointmentsGlobalToolbarTitle.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (appointmentsGlobal != null) {
                        // read AppointmentsGlobal.getBusy()
                        appointmentsGlobalBusy = appointmentsGlobal.getBusy();
                    }
                    updateLiveDataRegistration(1, appointmentsGlobalBusy);


                    if (appointmentsGlobalBusy != null) {
                        // read AppointmentsGlobal.getBusy().getValue()
                        appointmentsGlobalBusyGetValue = appointmentsGlobalBusy.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Gets a null Boolean when there is no model or no busy value;
            // VisibilityBinding.setVisible decides what null means.
            this.busyBarrierBinding.setVisible(appointmentsGlobalBusyGetValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.toolbar.setTitle(appointmentsGlobalToolbarTitleGetValue);
        }
        // Runs last, so the child applies the visibility set just above within this same pass.
        executeBindingsOn(busyBarrierBinding);
    }
}
