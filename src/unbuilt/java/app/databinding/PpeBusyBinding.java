/*
 * Binds a screen that embeds a busy-barrier layout and a toolbar, showing the barrier according to
 * a boolean read from a shared observable. The observable is registered in slot 0; a change to the
 * whole object or to property 57 sets a dirty bit and requests a rebind. executeBindings reads and
 * clears the bits, reads the busy value, sets the barrier's visibility and then runs the child
 * binding's own pending work. Invalidation, pending checks and lifecycle owner are all passed
 * through to the nested barrier binding as well, so parent and child stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.services.ppe.PpeGlobalObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class PpeBusyBinding extends ToolbarPpeGlobalBinding  {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    static  {
        // The table covers all 4 bound slots; the included barrier layout is a child of the view
        // in slot 0 and is placed into slot 1, where the constructor reads it as a
        // BusyBarrierBinding.
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        INCLUDES.setIncludes(0, new String[] {"dhs_busy_barrier"},
                           new int[] {1},
                           new int[] {R.layout.dhs_busy_barrier});
        // The toolbar container and toolbar have no binding tags, so they are found by resource id
        // and stored in slots 2 and 3.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.fl_toolbar, 2);
        VIEW_IDS.put(R.id.toolbar, 3);
    }

    public final ConstraintLayout rootLayout;
    public final BusyBarrierBinding busyBarrier;

    // Dirty flags: 0x1 observable, 0x2 busy, 0x4 invalidate all
    public long dirtyFlags = -1L;

    public PpeBusyBinding(DataBindingComponent _bindingComponent, View root) {
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    public PpeBusyBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        // One observed slot is reserved for the shared observable; the container and toolbar go to
        // the superclass, which keeps the references.
        super(_bindingComponent, root, 1
            , (FrameLayout) bindings[2]
            , (Toolbar) bindings[3]
            );
        this.busyBarrier = (BusyBarrierBinding) bindings[1];
        // Registering the included binding as a child connects it to this parent binding, which
        // the calls to executeBindingsOn and setLifecycleOwner below depend on.
        setContainedBinding(this.busyBarrier);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full refresh of this screen also rebinds the
        // barrier's own views.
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
        // The child is checked after the lock is released, so its own locking never nests inside
        // this binding's lock.
        if (busyBarrier.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldID, Object observable, int fieldID) {
        switch (localFieldID) {
            case 0 :
                // Slot 0 is the observable registered in setPpeGlobalObservable; other slots are
                // ignored.
                return onObservableChanged((PpeGlobalObservable) observable, fieldID);
        }
        return false;
    }

    public final boolean onObservableChanged(PpeGlobalObservable observable, int fieldID) {
        switch (fieldID) {
            // Field id 0 signals a whole-object change and sets 0x1, while property id 57 sets
            // 0x2; both bits are covered by the 0x7 mask in executeBindings, so either one
            // re-reads busy.
            case 0 :
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                    return true;
                }
            case 57 :
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                    return true;
                }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner so that any LiveData it observes follows the same
        // lifecycle as this screen.
        busyBarrier.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 307: {
                // 307 is the only accepted variable id; any other returns false.
                setPpeGlobalObservable((PpeGlobalObservable) variable);
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPpeGlobalObservable(PpeGlobalObservable observable) {
        // Registration comes before the field is stored and replaces whatever was in slot 0, so
        // property changes from the new observable reach onFieldChange and the old one's no longer
        // do.
        updateRegistration(0, observable);
        this.ppeGlobal = observable;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and cleared together under the lock so a change raised during
            // binding schedules another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PpeGlobalObservable ppeGlobalObservable = ppeGlobal;
        boolean busyViewModel0 = false;
        if ((dirtyFlags & 0x7L) != 0) {
            if (ppeGlobalObservable != null) {
                // busy stays false when no observable has been set, so the barrier is hidden in
                // that case.
                busyViewModel0 = ppeGlobalObservable.getBusy();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.busyBarrier.setVisible(busyViewModel0);
        }
        // Runs last, after the barrier's visibility is set, and runs even when this binding had no
        // dirty bits, so pending work in the child is still flushed.
        executeBindingsOn(busyBarrier);
    }
}
