/*
 * Drives an included busy-barrier binding from the loading LiveData of a global observable.
 * Setting the observable, or a change in the loading value, sets dirty bits. executeBindings
 * clears them, re-registers the LiveData in slot 0, passes its Boolean to the barrier and then
 * runs the barrier's own pending bindings. Invalidation, the pending check and the lifecycle owner
 * are all passed on to the contained barrier binding, so it updates together with this one.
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

import au.gov.welsarix.elvinor.expressplus.services.frd.FutureReportingDatesGlobalObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class FutureReportingDatesBinding2 extends FutureReportingBindingBase {

	/**
	 * There are four mapped views: the root at 0, the barrier include at 1, the toolbar container
	 * at 2 and the toolbar at 3.
	 */
	public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
	public static final SparseIntArray sViewsWithIds;
	public final VisibilityBinding busyBarrier;
	// bit set of bindings that still need to be re-evaluated
	public long dirtyFlags = -1;
	public final ConstraintLayout rootLayout;

	public FutureReportingDatesBinding2(DataBindingComponent dataBindingComponent, View view) {
		this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
	}

	static {
		// Places the dhs_busy_barrier include inside view 0, the root, and stores its binding at
		// index 1.
		sIncludes.setIncludes(0, new String[]{"dhs_busy_barrier"}, new int[]{1}, new int[]{R.layout.dhs_busy_barrier});
		sViewsWithIds = new SparseIntArray();
		// These views have ids but no bindings. They are mapped to indexes 2 and 3 so the
		// constructor can pass them to the base.
		sViewsWithIds.put(R.id.fl_toolbar, 2);
		sViewsWithIds.put(R.id.sd_toolbar, 3);
	}

	/**
	 * Field id 0 means the Boolean value itself changed, so bit 1 is marked. Other ids are
	 * ignored.
	 */
	public final boolean onBusyChanged(LiveData<Boolean> liveData, int i) {
		if (i != 0) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 1;
		}
		return true;
	}

	/**
	 * Marks bit 2 and reports variable 307 as changed. The observable is not registered itself;
	 * only its LiveData is registered, during executeBindings.
	 */
	public void setGlobalObservable(FutureReportingDatesGlobalObservable futureReportingDatesGlobalObservable) {
		this.mGlobalObservable = futureReportingDatesGlobalObservable;
		synchronized (this) {
			this.dirtyFlags |= 2;
		}
		notifyPropertyChanged(307);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long j;
		Boolean bool;
		synchronized (this) {
			j = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		FutureReportingDatesGlobalObservable futureReportingDatesGlobalObservable = this.mGlobalObservable;
		Boolean bool2 = null;
		// Mask 7 covers bit 1 (loading changed), bit 2 (observable set) and bit 4 (invalidate).
		// With a null observable, bool stays null and null is passed to setVisible.
		if ((j & 7) != 0) {
			LiveData<Boolean> isLoading = futureReportingDatesGlobalObservable != null ? futureReportingDatesGlobalObservable.isLoading() : null;
			updateLiveDataRegistration(0, isLoading);
			if (isLoading != null) {
				bool2 = isLoading.getValue();
				bool = bool2;
			} else {
				bool = null;
			}
		} else {
			bool = null;
		}
		if ((j & 7) != 0) {
			this.busyBarrier.setVisible(bool);
		}
		// Runs the barrier's bindings now, so the visibility set just above is applied in this
		// same pass.
		ViewDataBinding.executeBindingsOn(this.busyBarrier);
	}


	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		// The binding is also pending if the barrier has unapplied changes, because
		// executeBindings here flushes it.
		if (this.busyBarrier.hasPendingBindings()) {
			return true;
		} else {
			return false;
		}
	}


	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 4;
		}
		// Invalidating the barrier as well makes its first pass refresh all of its own bindings.
		this.busyBarrier.invalidateAll();
		requestRebind();
	}


	@Override
	public boolean onFieldChange(int i, Object obj, int i2) {
		switch (i) {
			case 0:
				return onBusyChanged((LiveData) obj, i2);
			default:
				return false;
		}
	}


	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// The barrier gets the same owner, so any LiveData it binds can be observed.
		this.busyBarrier.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean setVariable(int i, Object obj) {
		if (307 != i) {
			return false;
		}
		setGlobalObservable((FutureReportingDatesGlobalObservable) obj);
		return true;
	}

	public FutureReportingDatesBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
		super(dataBindingComponent, view, 1, (FrameLayout) objArr[2], (Toolbar) objArr[3]);
		this.busyBarrier = (VisibilityBinding) objArr[1];
		// Marks the barrier as a child of this binding before invalidateAll runs, so its rebinds
		// go through this parent.
		setContainedBinding(this.busyBarrier);
		this.rootLayout = (ConstraintLayout) objArr[0];
		this.rootLayout.setTag(null);
		setRootTag(view);
		invalidateAll();
	}
}
