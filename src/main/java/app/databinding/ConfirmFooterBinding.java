/*
 * Binds a TargetDateSelectorDialog to a footer layout holding a title and two buttons, on top of a
 * RecyclerBinding base that receives the list view. Setters and change callbacks only set bits in
 * dirtyFlags and request a rebind. executeBindings later takes the bits, reads the dialog's
 * selected-date text into the title and, on a full rebind, attaches the two click listeners.
 * Clicks come back through handleClick, which forwards them to the dialog when one is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ddn.fragments.TargetDateSelectorDialog;
import app.listeners.ClickListener;
import au.gov.welsarix.centrelinkexpressplus.R;

public class ConfirmFooterBinding extends RecyclerBinding implements ClickListener.ClickHandler {

	public static final ViewDataBinding.IncludedLayouts includedLayouts;
	public static final SparseIntArray viewIdMap;

	static {
		includedLayouts = null;
		viewIdMap = new SparseIntArray();
		// Only the list view is found by id, and mapBindings puts it in slot 4; slots 0 to 3 come
		// from tagged views.
		viewIdMap.put(R.id.recyclerView, 4);
	}
	public final Button confirmButton;
	public final View.OnClickListener confirmListener;
	public final Button cancelButton;
	public final View.OnClickListener cancelListener;
	public final TextView titleText;
	public final LinearLayout root;
	/**
	 * Bit 1 means a new model, bit 2 a change to the model's field 447, and bit 4 a full rebind.
	 * Starting at -1 marks everything dirty until the constructor's invalidateAll narrows it to
	 * bit 4.
	 */
	public long dirtyFlags = -1L;

	public ConfirmFooterBinding(DataBindingComponent component, View view) {
		this(component, view, ViewDataBinding.mapBindings(component, view, 5, includedLayouts, viewIdMap));
	}

	public ConfirmFooterBinding(DataBindingComponent component, View view, Object[] objects) {
		super(component, view, 1, (RecyclerView) objects[4]);
		root = (LinearLayout) objects[0];
		root.setTag(null);
		confirmButton = (Button) objects[1];
		confirmButton.setTag(null);
		titleText = (TextView) objects[2];
		titleText.setTag(null);
		cancelButton = (Button) objects[3];
		cancelButton.setTag(null);
		super.setRootTag(view);
		// These ids choose the branch in handleClick: 1 calls sendSelectEndDate and 2 calls
		// didSelectDone.
		confirmListener = new ClickListener(this, 1);
		cancelListener = new ClickListener(this, 2);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		String t0 = null;
		// Take and clear the pending dirty flags
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		TargetDateSelectorDialog model = this.model;
		// Mask 7 covers bits 1, 2 and 4, so the title is recomputed on any dirty state; with no
		// model it is set to null.
		if ((dirtyFlags & 7L) != 0) {
			if (model != null) {
				t0 = model.getSelectedDateText();
			}
		}
		// The listeners do not depend on the model, so they are reattached only on a full rebind.
		if ((dirtyFlags & 4L) != 0) {
			confirmButton.setOnClickListener(confirmListener);
			cancelButton.setOnClickListener(cancelListener);
		}
		if ((dirtyFlags & 7L) != 0) {
			TextViewBindingAdapter.setText(titleText, t0);
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 4L;
		}
		super.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0: {
				return onModelChanged((TargetDateSelectorDialog) object, fieldId);
			}
		}
		return false;
	}

	public final boolean onModelChanged(TargetDateSelectorDialog model, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 1L;
			}
			return true;
		}
		if (fieldId == 447) {
			synchronized (this) {
				dirtyFlags |= 2L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object object) {
		boolean result = true;
		if (198 == variableId) {
			setModel((TargetDateSelectorDialog) object);
		} else {
			result = false;
		}
		return result;
	}

	@Override
	public void setModel(TargetDateSelectorDialog object) {
		// Registering the model under local field 0 routes its own change events to
		// onModelChanged.
		super.updateRegistration(0, object);
		model = object;
		synchronized (this) {
			dirtyFlags |= 1L;
		}
		notifyPropertyChanged(198);
		super.requestRebind();
	}

	@Override
	public final void handleClick(int sourceId, View view) {
		TargetDateSelectorDialog model;
		boolean t0;
		switch (sourceId) {
			case 1: {
				model = this.model;
				t0 = model != null;
				if (t0) {
					model.sendSelectEndDate();
				}
				break;
			}
			case 2: {
				model = this.model;
				t0 = model != null;
				if (t0) {
					model.didSelectDone();
				}
			}
		}
	}
}
