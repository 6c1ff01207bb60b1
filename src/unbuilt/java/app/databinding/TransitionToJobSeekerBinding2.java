/*
 * Binds a transition global observable to an included progress bar and busy barrier. Its step
 * LiveData drives the progress value and its loading LiveData drives the barrier's visibility.
 * Slot 0 is the progress include, slot 1 the step LiveData and slot 2 the loading LiveData, with
 * dirty bits 1, 2 and 4. Bit 8 marks the observable being set and bit 32 a full invalidate.
 * executeBindings clears the bits, refetches only the LiveData whose masks are hit, pushes the
 * values into the includes and then flushes both includes.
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

import au.gov.welsarix.elvinor.expressplus.services.transitiontojobseeker.TransitionToJobSeekerGlobalObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class TransitionToJobSeekerBinding2 extends TransitionBindingBase
{

	/**
	 * There are five mapped views: the root at 0, the progress include at 1, the barrier include
	 * at 2, the toolbar container at 3 and the toolbar at 4.
	 */
	public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
	public static final SparseIntArray sViewsWithIds;
	public final VisibilityBinding busyBarrier;
	// bit set of bindings that still need to be re-evaluated
	public long dirtyFlags = -1;
	public final ConstraintLayout rootLayout;

	public TransitionToJobSeekerBinding2(DataBindingComponent dataBindingComponent, View view) {
		this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
	}
	
	static {
		// Both includes are placed inside view 0, the root.
		sIncludes.setIncludes(0, new String[]{"dhs_status_progress_bar", "dhs_busy_barrier"}, new int[]{1, 2}, new int[]{R.layout.dhs_status_progress_bar, R.layout.dhs_busy_barrier});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.fl_toolbar, 3);
		sViewsWithIds.put(R.id.toolbar, 4);
	}

	public final boolean onBusyChanged(LiveData<Boolean> liveData, int i) {
		if (i != 0) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 4;
		}
		return true;
	}

	public final boolean onProgressChanged(LiveData<Integer> liveData, int i) {
		if (i != 0) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 2;
		}
		return true;
	}

	/**
	 * Slot 0 is the contained progress binding. A change to the whole object marks bit 1, which
	 * makes hasPendingBindings report true.
	 */
	public final boolean onProgressBarChanged(ProgressValueBinding progressValueBinding, int i) {
		if (i != 0) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 1;
		}
		return true;
	}

	/**
	 * Bit 8 is inside masks 46, 42 and 44, so setting the observable refreshes both the step and
	 * the loading values.
	 */
	public void setTransitionObservable(TransitionToJobSeekerGlobalObservable transitionToJobSeekerGlobalObservable) {
		this.globalObservable = transitionToJobSeekerGlobalObservable;
		synchronized (this) {
			this.dirtyFlags |= 8;
		}
		notifyPropertyChanged(307);
		super.requestRebind();
	}

	public void setRootView(View view) {
		this.contentView = view;
	}

	@Override
	public void executeBindings() {
		long j;
		Integer num;
		Boolean bool;
		synchronized (this) {
			j = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		TransitionToJobSeekerGlobalObservable transitionToJobSeekerGlobalObservable = this.globalObservable;
		// 46 is 32|8|4|2, 42 is 32|8|2 for the step, and 44 is 32|8|4 for loading. For example, a
		// loading change alone gives j of 4. Since 4 & 42 is 0, num stays null and the progress
		// bar is not set, while 4 & 44 is non-zero, so the barrier gets the new Boolean.
		if ((46 & j) != 0) {
			if ((j & 42) != 0) {
				LiveData<Integer> step = transitionToJobSeekerGlobalObservable != null ? transitionToJobSeekerGlobalObservable.getStep() : null;
				// Re-registering slot 1 moves observation to the step LiveData of the current
				// observable, or to nothing when the observable is null.
				updateLiveDataRegistration(1, step);
				num = step != null ? step.getValue() : null;
			} else {
				num = null;
			}
			if ((j & 44) != 0) {
				LiveData<Boolean> loading = transitionToJobSeekerGlobalObservable != null ? transitionToJobSeekerGlobalObservable.getLoading() : null;
				updateLiveDataRegistration(2, loading);
				bool = loading != null ? loading.getValue() : null;
			} else {
				bool = null;
			}
		} else {
			num = null;
			bool = null;
		}
		if ((j & 44) != 0) {
			this.busyBarrier.setVisible(bool);
		}
		if ((j & 42) != 0) {
			this.progressBar.setProgressValue(num);
		}
		// Flushing both includes applies the values just set on them within this pass.
		ViewDataBinding.executeBindingsOn(this.progressBar);
		ViewDataBinding.executeBindingsOn(this.busyBarrier);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
		}
		if (this.progressBar.hasPendingBindings()) {
			return true;
		} else if (this.busyBarrier.hasPendingBindings()) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 32 lies inside all three masks, so the first pass fetches and pushes both
			// values.
			this.dirtyFlags = 32;
		}
		this.progressBar.invalidateAll();
		this.busyBarrier.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int i, Object obj, int i2) {
		switch (i) {
			case 0:
				return onProgressBarChanged((ProgressValueBinding) obj, i2);
			case 1:
				return onProgressChanged((LiveData) obj, i2);
			case 2:
				return onBusyChanged((LiveData) obj, i2);
			default:
				return false;
		}
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		this.progressBar.setLifecycleOwner(lifecycleOwner);
		this.busyBarrier.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean setVariable(int i, Object obj) {
		// Id 307 sets the observable. Id 542 only stores the view in contentView, without marking
		// a bit or requesting a rebind.
		if (307 == i) {
			setTransitionObservable((TransitionToJobSeekerGlobalObservable) obj);
			return true;
		} else if (542 != i) {
			return false;
		} else {
			setRootView((View) obj);
			return true;
		}
	}

	public TransitionToJobSeekerBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
		// Three observable slots. The progress include at index 1 is passed to the base, which
		// exposes it as progressBar.
		super(dataBindingComponent, view, 3, (FrameLayout) objArr[3], (ProgressValueBinding) objArr[1], (Toolbar) objArr[4]);
		this.rootLayout = (ConstraintLayout) objArr[0];
		this.rootLayout.setTag(null);
		this.busyBarrier = (VisibilityBinding) objArr[2];
		setContainedBinding(this.busyBarrier);
		// Both includes are marked as children before invalidateAll, so their rebinds go through
		// this binding.
		setContainedBinding(this.progressBar);
		setRootTag(view);
		invalidateAll();
	}
}
