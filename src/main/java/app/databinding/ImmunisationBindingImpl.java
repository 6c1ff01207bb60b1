/*
 * Binds a screen layout that includes a busy-barrier sub-layout, a toolbar and a fragment
 * container. The busy LiveData from an ImmunisationViewObservable drives the barrier's visibility.
 * The observable is set through setViewObservable and its LiveData is watched as local field 0.
 * invalidation, pending-binding checks, lifecycle owner and rebinds are all passed on to the
 * included VisibilityBinding so that it stays in step with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.immunisation.viewobservables.ImmunisationViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class ImmunisationBindingImpl extends ImmunisationBinding {

    /**
     * Four binding slots: the root, the included barrier, and the two views found by id.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);

    public static final SparseIntArray sViewsWithIds;

    static {
        // Within root slot 0, the included layout goes into slot 1 and is bound as its own child
        // binding.
        sIncludes.setIncludes(0, new String[]{"dhs_busy_barrier"}, new int[]{1}, new int[]{au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_busy_barrier});
        sViewsWithIds = new SparseIntArray();
        // Views that carry an id but no binding expression are found by id and placed in slots 2
        // and 3.
        sViewsWithIds.put(R.id.immunisation_toolbar, 2);
        sViewsWithIds.put(R.id.fragmentContainer, 3);
    }

    /**
     * Bit layout: 1 = busy LiveData changed, 2 = observable replaced, 4 = full invalidation.
     */
    public long dirtyFlags = -1L;
    public final VisibilityBinding busyBarrier;
    public final FrameLayout rootLayout;

    public ImmunisationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }
    public ImmunisationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[3]
                , (Toolbar) bindings[2]
        );

        busyBarrier = (VisibilityBinding) bindings[1];
        // Registers the included binding as a child, so that it takes part in this binding's
        // rebind cycle.
        setContainedBinding(this.busyBarrier);

        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        // The child is invalidated together with the parent, so a full refresh also redraws the
        // barrier.
        busyBarrier.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The parent reports pending work while the child has any, even if its own bits are clear.
        if (busyBarrier.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (307 == variableId) {
            setViewObservable((ImmunisationViewObservable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewObservable(ImmunisationViewObservable viewObservable) {
        this.mImmunisationObservable = viewObservable;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    // The child gets the same owner, which lets its own LiveData observers follow this screen's
    // lifecycle.
    busyBarrier.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoadingData((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeLoadingData(LiveData<Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        LiveData<Boolean> loadingLiveData = null;
        Boolean loading = null;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        ImmunisationViewObservable immunisationObservable = this.mImmunisationObservable;

        // Mask 7 covers bits 1, 2 and 4, so any change at all refetches the busy LiveData and
        // re-registers slot 0.
        if ((dirtyFlags & 7) != 0) {


            if (immunisationObservable != null) {
                loadingLiveData = immunisationObservable.getBusy();
            }

            updateLiveDataRegistration(0, loadingLiveData);


            if (loadingLiveData != null) {
                loading = loadingLiveData.getValue();
            }
        }
        if ((dirtyFlags & 7) != 0) {
            // Sets the visible state on the child binding before it runs; when no observable is
            // set, loading stays null.
            this.busyBarrier.setVisible(loading);
        }
        // Runs the child's pending bindings at the end of this pass, so the value set just above
        // reaches its views in the same frame.
        executeBindingsOn(busyBarrier);
    }
}
