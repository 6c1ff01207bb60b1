/*
 * Binds an UploadDocumentsViewObservable to a screen made of a CoordinatorLayout, a Toolbar, a
 * FrameLayout fragment container and an included busy-barrier layout. The observable is watched in
 * slot 0, so its notifications set separate bits for a whole change (0x1), the title (0x2) and
 * content visibility (0x4). executeBindings reads only what those bits require: it sets the
 * toolbar title and passes isContentVisible to the busy barrier's setVisible, then runs the
 * barrier's own bindings. Invalidate, lifecycle and pending checks are forwarded to the included
 * barrier binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class UploadDocumentsBinding2 extends UploadDocumentsBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewIds;
    static {
        // Four slots hold the coordinator (0), the toolbar (1), the included busy barrier (2) and
        // the fragment container (3); the include is declared under slot 0.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0, 
            new String[] {"dhs_busy_barrier"},
            new int[] {2},
            new int[] {au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_busy_barrier});
        viewIds = new SparseIntArray();
        // The fragment container has no binding expression, so it is found by resource id into
        // slot 3 and is not given setTag(null) below.
        viewIds.put(au.gov.welsarix.centrelinkexpressplus.R.id.fragmentContainer, 3);
    }

    public final BusyBarrierBinding busyBarrierBinding;

    public UploadDocumentsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }
    public UploadDocumentsBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observation slot, which setViewObservable points at the current
        // observable.
        super(bindingComponent, root, 1
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.coordinatorLayout.setTag(null);
        this.busyBarrierBinding = (BusyBarrierBinding) bindings[2];
        // Registering the barrier as contained lets executeBindingsOn and setLifecycleOwner reach
        // it through this binding.
        setContainedBinding(this.busyBarrierBinding);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 8L is in both the 0xd and the 0xb masks, so the first pass sets both the title
                // and the barrier visibility, even with no observable.
                mDirtyFlags = 8L;
        }
        // The barrier has its own dirty state, so it must be invalidated separately to redraw
        // fully.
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
        // Pending work in the barrier counts as pending here too.
        if (busyBarrierBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The barrier gets the same lifecycle owner, so anything it observes follows the screen's
        // lifecycle.
        busyBarrierBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 307 is accepted; any other id returns false.
        if (307 == variableId) {
            setViewObservable((au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables.UploadDocumentsViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewObservable(au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables.UploadDocumentsViewObservable ViewObservable) {
        // Moving slot 0 to the new object makes its later notifications arrive in
        // onViewObservableChanged.
        updateRegistration(0, ViewObservable);
        this.viewObservable = ViewObservable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onViewObservableChanged((au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables.UploadDocumentsViewObservable) object, fieldId);
        }
        return false;
    }
    public final boolean onViewObservableChanged(au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables.UploadDocumentsViewObservable ViewObservable, int fieldId) {
        // Field id 0 marks the whole object (0x1), which is in both masks. 522 marks only 0x2, so
        // only the title updates, and 145 marks only 0x4, so only visibility updates.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 522) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 145) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        java.lang.String viewObservableTitle = null;
        boolean viewObservableIsContentVisible = false;
        au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables.UploadDocumentsViewObservable viewObservable = this.viewObservable;

        if ((dirtyFlags & 0xfL) != 0) {
                // 0xd is whole object, visibility or full invalidate. For example, a title-only
                // change gives flags 0x2, and 0x2 & 0xd is 0, so isContentVisible is not re-read.
                if ((dirtyFlags & 0xdL) != 0 && viewObservable != null) {
                    // read viewObservable.isContentVisible
                    viewObservableIsContentVisible = viewObservable.isContentVisible();
                }
                // With no observable, the title stays null and the visibility stays false, and
                // these defaults are still applied below whenever their masks match.
                if ((dirtyFlags & 0xbL) != 0 && viewObservable != null) {
                    // read viewObservable.title
                    viewObservableTitle = viewObservable.getTitle();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The barrier's setVisible only stores the value and schedules the barrier's own
            // rebind; the executeBindingsOn call below applies it in this same pass.
            this.busyBarrierBinding.setVisible(viewObservableIsContentVisible);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // 0xb is whole object, title or full invalidate, so a visibility-only change (0x4)
            // leaves the toolbar title as it is.
            this.toolbar.setTitle(viewObservableTitle);
        }
        // The included barrier's bindings run last, after setVisible, so the new visibility is
        // applied in this same pass.
        executeBindingsOn(busyBarrierBinding);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewObservable
        flag 1 (0x2L): viewObservable.title
        flag 2 (0x4L): viewObservable.isContentVisible
        flag 3 (0x8L): null
    flag mapping end*/
}
