/*
 * Binds an entry-page screen whose root is a CoordinatorLayout holding one included layout, and
 * passes the single view observable down to that included binding. setViewObservable, or
 * setVariable with id 307, stores the observable, marks bit 0x1 and asks for a rebind.
 * executeBindings then hands the observable to the included binding and runs that binding's own
 * pending work. invalidateAll, hasPendingBindings and setLifecycleOwner each act on the included
 * binding as well as on this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.centrelinkexpressplus.R;

public class EntryPageBinding4 extends EntryPageBinding3 {

    public static final IncludedLayouts includedLayouts = new IncludedLayouts(2);
    public static final SparseIntArray viewIdMap;

    static {
        // The root at slot 0 includes one layout, and that layout's binding lands in slot 1 of the
        // two-slot array that mapBindings fills.
        includedLayouts.setIncludes(0, new String[]{"bm_fragment_entry_page_common"}, new int[]{1},
                new int[]{R.layout.bm_fragment_entry_page_common});
        viewIdMap = null;
    }

    public final EntryPageCommonBinding mboundView0;

    public final CoordinatorLayout mboundView1;

    public EntryPageBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }
    public EntryPageBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // mboundView0 holds the included binding from slot 1, and mboundView1 holds the root view
        // from slot 0. setContainedBinding makes the included binding a child of this one.
        this.mboundView0 = (EntryPageCommonBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView1 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setViewObservable((au.gov.welsarix.elvinor.expressplus.viewobservables.EntryPageViewObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewObservable(au.gov.welsarix.elvinor.expressplus.viewobservables.EntryPageViewObservable ViewObservable) {
        this.mViewObservable = ViewObservable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        mboundView0.setLifecycleOwner(owner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A setter that runs during this
            // pass sets fresh bits for the next pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.expressplus.viewobservables.EntryPageViewObservable viewObservable = mViewObservable;
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setViewObservable the copied flags are 0x1, and 0x1 & 0x3 is nonzero,
            // so the observable is handed down. The first pass after construction has 0x2 and also
            // hands it down, even when it is still null.
            this.mboundView0.setViewObservable(viewObservable);
        }
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewObservable
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
