/*
 * Shows or hides an included busy-barrier layout according to the busy LiveData of a
 * MiraVikIncomeGlobalObservable, while the toolbar and its frame are only looked up by id. Setting
 * the observable sets 0x2, a busy change arrives through onFieldChange at id 0 and sets 0x1, and
 * invalidateAll sets 0x4. executeBindings clears the bits, re-registers the LiveData, passes its
 * value to the included binding and then flushes that binding.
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
import androidx.lifecycle.LiveData;

import app.common.core.base.employmentincome.BindingIds;
import au.gov.welsarix.elvinor.reportemploymentincome.observables.MiraVikIncomeGlobalObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class ReportIncomeBinding extends MiraVikIncomeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: the root at 0 includes the busy barrier at 1, and the toolbar frame and
        // toolbar are found by id into slots 2 and 3.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[] {"dhs_busy_barrier"},
                new int[] {1},
                new int[] {R.layout.dhs_busy_barrier});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_toolbar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
    }

    /**
     * Bits: 0x1 busy LiveData changed, 0x2 new observable, 0x4 full invalidation. 0x7 covers all
     * three.
     */
    public long mDirtyFlags = -1L;
    public final VisibilityBinding mboundView1;
    public final ConstraintLayout mboundView0;

    public ReportIncomeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ReportIncomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observation id, used for the busy LiveData. Slots 2 and 3 become the
        // superclass's toolbar frame and toolbar.
        super(bindingComponent, root, 1
              , (FrameLayout) bindings[2]
              , (Toolbar) bindings[3]
            );
        this.mboundView1 = (VisibilityBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass binds the barrier even before an observable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        this.mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only this id is accepted; any other returns false without changes.
        if (BindingIds.globalObservable == variableId) {
            setGlobalObservable((MiraVikIncomeGlobalObservable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGlobalObservable(MiraVikIncomeGlobalObservable globalObservable) {
        this.globalObservable = globalObservable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the busy barrier's own LiveData is observed with the same owner.
        this.mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onBusyChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-value change of the LiveData, sets bit 0x1; anything else returns
     * false.
     */
    public final boolean onBusyChanged(LiveData<Boolean> Busy, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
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
        java.lang.Boolean globalObservableBusyValue = null;
        LiveData<java.lang.Boolean> globalObservableBusy = null;
        MiraVikIncomeGlobalObservable globalObservable = this.globalObservable;

        // Each of the three bits leads to the same work. For example, a busy change gives 0x1,
        // which passes the 0x7 test and re-reads the value.
        if ((dirtyFlags & 0x7L) != 0) {



                if (globalObservable != null) {
                    // read globalObservable.getBusyLiveData()
                    globalObservableBusy = globalObservable.getBusyLiveData();
                }
            // With no observable the LiveData is null, and id 0 ends up watching nothing.
            updateLiveDataRegistration(0, globalObservableBusy);


                if (globalObservableBusy != null) {
                    // read globalObservable.getBusyLiveData().getValue()
                    globalObservableBusyValue = globalObservableBusy.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The Boolean is passed boxed and is null when there is no observable or the LiveData
            // has no value yet.
            this.mboundView1.setVisible(globalObservableBusyValue);
        }
        // Flushes the barrier binding in this same pass.
        ViewDataBinding.executeBindingsOn(mboundView1);
    }
}
