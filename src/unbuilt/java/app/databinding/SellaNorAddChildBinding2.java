/*
 * Concrete data binding for a screen with a toolbar, a progress bar and an included busy barrier,
 * all driven by three LiveData values on a SellaNorAddChildGlobalViewObservable. The observable is
 * set through setVariable or setViewObservable. Each LiveData is registered as a local field, so
 * its changes reach onFieldChange, which marks one dirty bit. executeBindings then reads only the
 * values whose bits are set, pushes progress and visibility into the progress bar and busy into
 * the barrier, and finally runs the barrier's own bindings. LiveData is only observed once a
 * lifecycle owner is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.services.sellanor.addchild.SellaNorAddChildGlobalViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class SellaNorAddChildBinding2 extends SellaNorAddChildBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are five slots: 0 the root layout, 1 the progress bar, 2 the included busy
        // barrier, and 3 and 4 the toolbar frame and toolbar, which sViewsWithIds maps from their
        // view IDs.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"dhs_busy_barrier"}, new int[] {2}, new int[] {R.layout.dhs_busy_barrier});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.fl_toolbar, 3);
        sViewsWithIds.put(R.ViewIds.toolbar, 4);
    }
    public final ConstraintLayout rootLayout;
    public final BusyBarrierBinding busyBarrier;

    public SellaNorAddChildBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public SellaNorAddChildBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three local fields, for the progress, visibility and busy LiveData. The frame,
        // progress bar and toolbar go to the superclass, which owns the progressBar field used
        // below.
        super(bindingComponent, root, 3
              , (FrameLayout) bindings[3]
            , (ProgressBar) bindings[1]
            , (Toolbar) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.busyBarrier = (BusyBarrierBinding) bindings[2];
        setContainedBinding(this.busyBarrier);
        // The root and progress bar were found through tags, which are cleared once they are
        // mapped.
        this.progressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 4 (0x10) is part of every mask in executeBindings, so a full invalidate
                // re-reads all three LiveData values.
                mDirtyFlags = 0x10L;
        }
        busyBarrier.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (busyBarrier.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the barrier's own LiveData bindings observe with the same owner.
        busyBarrier.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only variable id 307 is accepted; others return false.
            if (307 == variableId) {
                setViewObservable((SellaNorAddChildGlobalViewObservable) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewObservable(SellaNorAddChildGlobalViewObservable ViewObservable) {
        this.mViewObservable = ViewObservable;
        synchronized(this) {
            // Flag 3 (0x8) is in all three masks, so a new observable re-registers and re-reads
            // every LiveData.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field ids match the updateLiveDataRegistration indexes in executeBindings:
                // 0 progress, 1 visibility, 2 busy.
                return onChangeProgress((LiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeVisibility((LiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeBusy((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeProgress(LiveData<Integer> ViewObservableProgress, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks the bit; other ids return false, so no rebind is requested.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeVisibility(LiveData<Integer> ViewObservableVisibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    public final boolean onChangeBusy(LiveData<Boolean> ViewObservableBusy, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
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

        int viewObservableProgressGetValue = 0;
        Integer viewObservableVisibilityGetValue = null;
        int viewObservableVisibilityGetValueUnboxViewObservableVisibilityGetValue0 = 0;
        Boolean viewObservableBusyGetValue = null;
        LiveData<Boolean> viewObservableBusy = null;
        LiveData<Integer> viewObservableVisibility = null;
        SellaNorAddChildGlobalViewObservable viewObservable = mViewObservable;
        LiveData<Integer> viewObservableProgress = null;

        // 0x1f covers all five flags, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {



                // 0x19 is flags 0, 3 and 4: the progress LiveData changed, the observable was
                // replaced, or everything was invalidated.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewObservable != null) {
                            // read viewObservable.progress
                            viewObservableProgress = viewObservable.getProgress();
                        }
                        // Registering before reading means later emissions reach onChangeProgress.
                        // A null observable leaves progress at 0.
                        updateLiveDataRegistration(0, viewObservableProgress);


                        // safeUnbox turns a null value into 0, so a LiveData without a value sets
                        // progress to 0.
                        if (viewObservableProgress != null) {
                            // read viewObservable.progress.getValue()
                            viewObservableProgressGetValue = ViewDataBinding.safeUnbox(viewObservableProgress.getValue());
                        }
                }
                // 0x1a is flags 1, 3 and 4. A null LiveData or a null value unboxes to 0, which is
                // View.VISIBLE.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewObservable != null) {
                            // read viewObservable.visibility
                            viewObservableVisibility = viewObservable.getVisibility();
                        }
                        updateLiveDataRegistration(1, viewObservableVisibility);


                        if (viewObservableVisibility != null) {
                            // read viewObservable.visibility.getValue()
                            viewObservableVisibilityGetValue = viewObservableVisibility.getValue();
                        }


                        // read ViewDataBinding.safeUnbox(viewObservable.visibility.getValue())
                        viewObservableVisibilityGetValueUnboxViewObservableVisibilityGetValue0 = ViewDataBinding.safeUnbox(viewObservableVisibilityGetValue);
                }
                // 0x1c is flags 2, 3 and 4. Here the Boolean stays boxed and may remain null when
                // there is no observable or no value.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewObservable != null) {
                            // read viewObservable.busy
                            viewObservableBusy = viewObservable.getBusy();
                        }
                        updateLiveDataRegistration(2, viewObservableBusy);


                        if (viewObservableBusy != null) {
                            // read viewObservable.busy.getValue()
                            viewObservableBusyGetValue = viewObservableBusy.getValue();
                        }
                }
        }
        // Example: busy emits and onChangeBusy sets 0x4. 0x4 & 0x1c is nonzero, so the barrier
        // updates, while 0x4 & 0x19 and 0x4 & 0x1a are 0, leaving the progress bar untouched.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.busyBarrier.setVisible(viewObservableBusyGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.progressBar.setProgress(viewObservableProgressGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.progressBar.setVisibility(viewObservableVisibilityGetValueUnboxViewObservableVisibilityGetValue0);
        }
        // Runs the included barrier's pending bindings after this binding's own view updates.
        executeBindingsOn(busyBarrier);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewObservable.progress
        flag 1 (0x2L): viewObservable.visibility
        flag 2 (0x4L): viewObservable.busy
        flag 3 (0x8L): viewObservable
        flag 4 (0x10L): null
    flag mapping end*/
}
