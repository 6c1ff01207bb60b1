/*
 * Binds a ReceiveWagesViewObservable to a scrolling layout with a label and two included child
 * bindings, header and optionListBinding. The observable and the two models it hands out, a
 * selection list and nav buttons, are registered as observed local fields. Their change callbacks
 * set dirty bits, and executeBindings rereads only the values whose masks match before pushing
 * them into the label and the includes. Invalidation, pending checks and the lifecycle owner are
 * passed on to both includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.ucd.NavButtonsModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.receivewages.ReceiveWagesViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class ReceiveWagesBinding2 extends ReceiveWagesBinding {

	public static final ViewDataBinding.IncludedLayouts includedLayouts;
	public static final SparseIntArray viewIdMap;

	static {
		includedLayouts = new ViewDataBinding.IncludedLayouts(5);
		// Both includes sit inside view 1, the constraint layout, and take slots 3 and 4; no view
		// is found by id.
		includedLayouts.setIncludes(1, new String[]{"dhs_index_option_list_question", "ucd_next_cancel_button"},
		new int[]{3, 4}, new int[]{R.layout.dhs_index_option_list_question, R.layout.ucd_next_cancel_button});
		viewIdMap = null;
	}
	public final ScrollView scrollView;
	public final ConstraintLayout rootLayout;
	public final SummaryBinding26 optionListBinding;
	/**
	 * Bit 1 means a new observable, 2 a nav-button model change, and 4 a selection-list model
	 * change or a change to observable field 416. Bit 8 means the include in slot 3 changed, 16
	 * means observable field 417 changed, and 32 is a full rebind.
	 */
	public long dirtyFlags = -1L;

	public ReceiveWagesBinding2(DataBindingComponent component, View view) {
		this(component, view, ViewDataBinding.mapBindings(component, view, 5, includedLayouts, viewIdMap));
	}

	public ReceiveWagesBinding2(DataBindingComponent component, View view, Object[] objects) {
		// There are four local fields, as dispatched in onFieldChange: 0 is the observable, 1 the
		// nav buttons, 2 the selection list, and 3 the slot-3 include.
		super(component, view, 4, (IndexOptionsBinding2)objects[3], (TextView)objects[2]);
		scrollView = (ScrollView) objects[0];
		scrollView.setTag(null);
		rootLayout = (ConstraintLayout) objects[1];
		rootLayout.setTag(null);
		optionListBinding = (SummaryBinding26) objects[4];
		super.setContainedBinding(this.optionListBinding);
		super.setContainedBinding(this.header);
		messageText.setTag(null);
		super.setRootTag(view);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		CharSequence t0 = null;
		NavButtonsModel t1 = null;
		SelectionListModel t2 = null;
		// Take and clear the pending dirty flags
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		ReceiveWagesViewObservable observable = this.viewObservable;
		// 55 is the union of the three masks below, each of which adds its own bit to bits 1 and
		// 32. For example, field 417 sets bit 16, which only 49 contains, so just the label is
		// reread and written to messageText.
		if ((55L & dirtyFlags) != 0) {
			if ((49L & dirtyFlags) != 0) {
				if (observable != null) {
					t0 = observable.getLabel();
				}
			}
			if ((35L & dirtyFlags) != 0) {
				if (observable != null) {
					t1 = observable.getNavButtons();
				}
				// Slot 1 now tracks the current nav-button model, whose own changes set bit 2.
				updateRegistration(1, t1);
			}
			if ((37L & dirtyFlags) != 0) {
				if (observable != null) {
					t2 = observable.getReceiveWagesOptions();
				}
				// Slot 2 tracks the current selection list; both a change inside it and field 416
				// on the observable set bit 4.
				updateRegistration(2, t2);
			}
		}
		// The selection list goes to header and the nav buttons go to optionListBinding.
		if ((37L & dirtyFlags) != 0) {
			header.setModel(t2);
		}
		if ((35L & dirtyFlags) != 0) {
			optionListBinding.setSummaryModel(t1);
		}
		if ((49L & dirtyFlags) != 0) {
			TextViewBindingAdapter.setText(messageText, t0);
		}
		// Both includes run on each pass, so their own pending changes apply even when no mask
		// here matched. Bit 8 is in no mask, so an include change reaches the screen only through
		// these calls.
		ViewDataBinding.executeBindingsOn(header);
		ViewDataBinding.executeBindingsOn(optionListBinding);
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 32L;
		}
		header.invalidateAll();
		optionListBinding.invalidateAll();
		super.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (header.hasPendingBindings()) {
			return true;
		}
		if (optionListBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		header.setLifecycleOwner(lifecycleOwner);
		optionListBinding.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0: {
				return onObservableChanged((ReceiveWagesViewObservable) object, fieldId);
			}
			case 1: {
				return onQuestionChanged((NavButtonsModel) object, fieldId);
			}
			case 2: {
				return onButtonModelChanged((SelectionListModel) object, fieldId);
			}
			case 3: {
				return onNextCancelChanged((IndexOptionsBinding2) object, fieldId);
			}
		}
		return false;
	}

	public final boolean onObservableChanged(ReceiveWagesViewObservable observable, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 1L;
			}
			return true;
		}
		if (fieldId == 417) {
			synchronized (this) {
				dirtyFlags |= 16L;
			}
			return true;
		}
		if (fieldId == 416) {
			synchronized (this) {
				dirtyFlags |= 4L;
			}
			return true;
		}
		return false;
	}

	public final boolean onQuestionChanged(NavButtonsModel buttonModel, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 2L;
			}
			return true;
		}
		return false;
	}

	public final boolean onButtonModelChanged(SelectionListModel selectionListModel, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 4L;
			}
			return true;
		}
		return false;
	}

	public final boolean onNextCancelChanged(IndexOptionsBinding2 indexOptionsBinding2, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 8L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object object) {
		boolean result = true;
		if (307 == variableId) {
			setObservable((ReceiveWagesViewObservable) object);
		} else {
			result = false;
		}
		return result;
	}

	public void setObservable(ReceiveWagesViewObservable object) {
		super.updateRegistration(0, object);
		viewObservable = object;
		synchronized (this) {
			dirtyFlags |= 1L;
		}
		notifyPropertyChanged(307);
		super.requestRebind();
	}
}
