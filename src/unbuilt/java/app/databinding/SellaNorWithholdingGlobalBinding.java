/*
 * Concrete data binding whose root content holds an included busy-barrier layout, plus a
 * FrameLayout and Toolbar that are found by id. Its one bindable variable, a
 * SellaNorWithholdingGlobalViewObservable, exposes a loading LiveData. Setting the variable, or a
 * change in that LiveData, sets a bit in dirtyFlags_binding and leads to a rebind. executeBindings
 * then passes the current loading value to the busy barrier's setVisible. The busy-barrier binding
 * shares this binding's invalidation, lifecycle owner and execution.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.centrelinkexpressplus.R;

public class SellaNorWithholdingGlobalBinding extends ChildCareWithholdingBinding {
    
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        // The view at binding index 0 hosts the dhs_busy_barrier layout, whose binding goes into
        // slot 1.
        includedLayouts.setIncludes(
            0, new String[] {"dhs_busy_barrier"}, new int[] {1}, new int[] {R.layout.dhs_busy_barrier});
        sViewsWithIds = new android.util.SparseIntArray();
        // These views are found by id rather than by binding tag and land in slots 2 and 3, which
        // the second constructor passes to the superclass.
        sViewsWithIds.put(R.id.fl_toolbar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final app.databinding.BusyBarrierBinding busyBarrierBinding;

    /**
     * Bit map: 0x1 is the loading LiveData, 0x2 a new view observable, and 0x4 everything. It
     * starts at -1 until the constructor's invalidateAll sets 0x4.
     */
    public long dirtyFlags_binding = -1L;

    public SellaNorWithholdingGlobalBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
    }
    public SellaNorWithholdingGlobalBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single local observable field, the loading LiveData registered at index 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.busyBarrierBinding = (app.databinding.BusyBarrierBinding) bindings[1];
        // Makes the busy barrier a child binding so it is rebound and released with this one.
        setContainedBinding(this.busyBarrierBinding);
        this.contentLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 on its own passes the 0x7 tests in executeBindings, so a full invalidation
                // re-reads the loading value.
                dirtyFlags_binding = 0x4L;
        }
        busyBarrierBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags_binding != 0) {
                return true;
            }
        }
        // Also reports pending work left in the included busy barrier.
        if (busyBarrierBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child is given the same lifecycle owner, so its own LiveData follows this screen's
        // lifecycle.
        busyBarrierBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 307 is handled; other ids return false. A wrong type for 307 fails at
        // the cast.
        if (307 == variableId) {
            setViewObservable((au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.SellaNorWithholdingGlobalViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewObservable(@Nullable au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.SellaNorWithholdingGlobalViewObservable ViewObservable) {
        // Stores the value in the inherited viewObservable field before marking 0x2, so the next
        // pass reads from the new observable.
        this.viewObservable = ViewObservable;
        synchronized(this) {
            dirtyFlags_binding |= 0x2L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, the getLoading() LiveData registered in executeBindings; any
        // other index returns false.
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onLoadingChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ViewObservable_getLoading, int fieldId) {
        // Only fieldId 0 counts as a change and sets 0x1; other ids are ignored and return false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags_binding |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags_binding = 0;
        // The flags are snapshotted and cleared under the lock, so a change during binding sets
        // fresh bits for another pass.
        synchronized(this) {
            dirtyFlags_binding = this.dirtyFlags_binding;
            this.dirtyFlags_binding = 0;
        }
        // localize variables for thread safety
        // viewObservable.getLoading()
        androidx.lifecycle.LiveData<java.lang.Boolean> viewObservableGetLoading = null;
        // viewObservable.getLoading().getValue()
        java.lang.Boolean viewObservableGetLoadingGetValue = null;
        au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.SellaNorWithholdingGlobalViewObservable viewObservable = this.viewObservable;

        // 0x7 is 0x1 | 0x2 | 0x4, so a loading change, a new observable or a full invalidation all
        // take this one read path.
        if ((dirtyFlags_binding & 0x7L) != 0) {


            if (viewObservable != null) {
                // read viewObservable.getLoading()
                viewObservableGetLoading = viewObservable.getLoading();
            }
            // Re-points the observer at the current observable's LiveData. If there is no
            // observable, null is passed and the old registration is dropped.
            updateLiveDataRegistration(0, viewObservableGetLoading);


            if (viewObservableGetLoading != null) {
                // read viewObservable.getLoading().getValue()
                viewObservableGetLoadingGetValue = viewObservableGetLoading.getValue();
            }
        }
        // batch finished
        if ((dirtyFlags_binding & 0x7L) != 0) {

            // The value may be null when there is no observable or no LiveData, and it is passed
            // on unchanged.
            this.busyBarrierBinding.setVisible(viewObservableGetLoadingGetValue);
        }
        // Runs the busy barrier's own bindings right after its visibility was set, so both render
        // in the same pass.
        executeBindingsOn(this.busyBarrierBinding);
    }
}
