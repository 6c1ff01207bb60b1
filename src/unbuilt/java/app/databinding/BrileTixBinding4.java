/*
 * Binds a BrileTixViewObservable to a root layout with a list, a progress bar and three included
 * child bindings, reached through stateInclude, headerInclude and footerInclude. The observable,
 * its next-button model and its message model are each registered as observed local fields, so
 * their change events land in onFieldChange and set dirty bits. executeBindings recomputes only
 * the values whose masks match, pushes them into the includes, then always runs each include's own
 * pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner each also reach the
 * three includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextMessageViewModel;
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.briletix.BrileTixViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

/**
 * Binds a BrileTixViewObservable to this layout and its three included layouts. Dirty bits: 1
 * observable, 2 next-button model, 32 message model, 64 search hint, 128 message-box visibility,
 * 256 full rebind.
 */
public class BrileTixBinding4 extends BrileTixBinding3 {

	public static final ViewDataBinding.IncludedLayouts includedLayouts;
	public static final SparseIntArray viewIdMap;

	static {
		// The includes sit inside view 0 and take slots 1 to 3; the list and the progress bar are
		// found by id in slots 4 and 5.
		includedLayouts = new ViewDataBinding.IncludedLayouts(6);
		includedLayouts.setIncludes(0, new String[]{"dhs_search_input_round_corners", "dhs_text_message_box",
		"dhs_search_next_button"},new int[]{1, 2, 3},new int[]{R.layout.dhs_search_input_round_corners,
		R.layout.dhs_text_message_box, R.layout.dhs_search_next_button});
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.rapid_address_rv_options, 4);
		viewIdMap.put(R.id.rapid_address_in_progress, 5);
	}
	public final ConstraintLayout rootLayout;
	public long dirtyFlags = -1L;

	public BrileTixBinding4(DataBindingComponent component, View view) {
		this(component, view, ViewDataBinding.mapBindings(component, view, 6, includedLayouts, viewIdMap));
	}

	public BrileTixBinding4(DataBindingComponent component, View view, Object[] objects) {
		// Six local fields are reserved, matching the cases in onFieldChange: 0 is the observable,
		// 1 the button model, 2 to 4 the three included bindings, and 5 the message model.
		super(component, view, 6, (ProgressBar)objects[5],(RecyclerView)objects[4],(TextMessageBinding2)objects[2],
		(TextInputBinding)objects[1],(CardBinding4)objects[3]);
		rootLayout = (ConstraintLayout) objects[0];
		rootLayout.setTag(null);
		// setContainedBinding makes each include a child of this binding, so a rebind requested by
		// an include is routed through this one.
		super.setContainedBinding(this.stateInclude);
		super.setContainedBinding(this.headerInclude);
		super.setContainedBinding(this.footerInclude);
		super.setRootTag(view);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		int i = 0;
		String t0 = null;
		ButtonModel t1 = null;
		TextMessageViewModel t2 = null;
		// Take and clear the pending dirty flags
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		BrileTixViewObservable observable = this.observable;
		// 483 is the union of every mask below (bits 1, 2, 32, 64, 128 and 256). Bits 4, 8 and 16,
		// set when an include changes, recompute nothing here; they only keep hasPendingBindings
		// true until the next pass.
		if ((483L & dirtyFlags) != 0) {
			// Each mask is bit 1 plus bit 256 plus one property bit, so a new observable or a full
			// rebind refreshes all four values. For example, field 227 sets bit 64: 64 & 321 is
			// nonzero, but 64 is outside 259, 385 and 289. So only the search hint is reread, and
			// only headerInclude.setText runs.
			if ((321L & dirtyFlags) != 0) {
				if (observable != null) {
					t0 = observable.getSearchHint();
				}
			}
			if ((259L & dirtyFlags) != 0) {
				if (observable != null) {
					t1 = observable.getNextButton();
				}
				// Re-registering slot 1 with the current button model moves change tracking to it,
				// so its own events set bit 2 through onOptionsChanged.
				updateRegistration(1, t1);
			}
			if ((385L & dirtyFlags) != 0) {
				boolean hidden = false;
				if (observable != null) {
					hidden = observable.isMessageBoxHidden();
				}
				if((dirtyFlags & 385L) != 0) {
					if(hidden) {
						dirtyFlags |= 1024L;
					} else {
						dirtyFlags |= 512L;
					}
				}
				// 8 is View.GONE and 0 is View.VISIBLE; a null observable leaves the message
				// include visible.
				if(hidden) {
					i = 8;
				} else {
					i = 0;
				}
			}
			if ((289L & dirtyFlags) != 0) {
				if (observable != null) {
					t2 = observable.getMessageViewModel();
				}
				// Slot 5 tracks the current message model; its changes set bit 32 and rebind the
				// message include.
				updateRegistration(5, t2);
			}
		}
		if ((385L & dirtyFlags) != 0) {
			this.stateInclude.getRoot().setVisibility(i);
		}
		if ((289L & dirtyFlags) != 0) {
			this.stateInclude.setViewModel(t2);
		}
		if ((321L & dirtyFlags) != 0) {
			this.headerInclude.setText(t0);
		}
		if ((259L & dirtyFlags) != 0) {
			this.footerInclude.setItem(t1);
		}
		// The includes run on every pass, even when none of this binding's masks matched.
		ViewDataBinding.executeBindingsOn(this.headerInclude);
		ViewDataBinding.executeBindingsOn(this.stateInclude);
		ViewDataBinding.executeBindingsOn(this.footerInclude);
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 256 is the full-rebind bit and is part of every mask. The includes are invalidated
			// too, so they redraw from scratch.
			dirtyFlags = 256L;
		}
		headerInclude.invalidateAll();
		stateInclude.invalidateAll();
		footerInclude.invalidateAll();
		super.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (headerInclude.hasPendingBindings()) {
			return true;
		}
		if (stateInclude.hasPendingBindings()) {
			return true;
		}
		if (footerInclude.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		headerInclude.setLifecycleOwner(lifecycleOwner);
		stateInclude.setLifecycleOwner(lifecycleOwner);
		footerInclude.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0: {
				return onObservableChanged((BrileTixViewObservable) object, fieldId);
			}
			case 1: {
				return onOptionsChanged((ButtonModel) object, fieldId);
			}
			case 2: {
				return onSearchInputChanged((TextInputBinding) object, fieldId);
			}
			case 3: {
				return onNextButtonChanged((TextMessageBinding2) object, fieldId);
			}
			case 4: {
				return onTextMessageBoxChanged((CardBinding4) object, fieldId);
			}
			case 5: {
				return onTextMessageChanged((TextMessageViewModel) object, fieldId);
			}
		}
		return false;
	}

	public final boolean onObservableChanged(BrileTixViewObservable observable, int fieldId) {
		// Field id 0 means the whole observable changed and sets bit 1; fields 227, 225 and 295
		// set the search-hint, visibility and message bits.
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 1L;
			}
			return true;
		}
		if (fieldId == 227) {
			synchronized (this) {
				dirtyFlags |= 64L;
			}
			return true;
		}
		if (fieldId == 225) {
			synchronized (this) {
				dirtyFlags |= 128L;
			}
			return true;
		}
		if (fieldId == 295) {
			synchronized (this) {
				dirtyFlags |= 32L;
			}
			return true;
		}
		return false;
	}

	public final boolean onTextMessageChanged(TextMessageViewModel model, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 32L;
			}
			return true;
		}
		return false;
	}

	public final boolean onTextMessageBoxChanged(CardBinding4 cardBinding, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 16L;
			}
			return true;
		}
		return false;
	}

	public final boolean onNextButtonChanged(TextMessageBinding2 textMessageBinding2, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 8L;
			}
			return true;
		}
		return false;
	}

	public final boolean onOptionsChanged(ButtonModel model, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 2L;
			}
			return true;
		}
		return false;
	}

	public final boolean onSearchInputChanged(TextInputBinding textInputBinding, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 4L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object object) {
		boolean result = true;
		if (307 == variableId) {
			setObservable((BrileTixViewObservable) object);
		} else {
			result = false;
		}
		return result;
	}

	public void setObservable(BrileTixViewObservable object) {
		super.updateRegistration(0, object);
		observable = object;
		synchronized (this) {
			dirtyFlags |= 1L;
		}
		notifyPropertyChanged(307);
		super.requestRebind();
	}
}
