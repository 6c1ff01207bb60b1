/*
 * Binds a BottomSheetConfirmDialog onto a confirm sheet with a message, a close icon, a divider
 * and confirm and cancel buttons. The dialog is held in a plain field and is not registered for
 * change events, so the views pick up new dialog values only when setDialog or invalidateAll
 * schedules a rebind. executeBindings copies the dialog's texts and visibilities into the views.
 * The three click listeners route back through handleClick to the dialog's close, confirm and
 * cancel handlers.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.libs.widget.BottomSheetConfirmDialog;
import au.gov.welsarix.centrelinkexpressplus.R;

public class BottomSheetConfirmBinding extends ConfirmDialogBinding implements ClickListener.ClickHandler {

	public static final ViewDataBinding.IncludedLayouts includedLayouts;
	public static final SparseIntArray viewIdMap;

	static {
		includedLayouts = null;
		viewIdMap = new SparseIntArray();
		// Only the content frame is found by id, in slot 6; slots 0 to 5 come from tagged views.
		viewIdMap.put(R.id.fl_content, 6);
	}
	public final LinearLayout rootView;
	public final ImageView iconView;
	public final View dividerView;
	public final View.OnClickListener primaryListener;
	public final View.OnClickListener secondaryListener;
	public final View.OnClickListener closeListener;
	/**
	 * Bit 1 marks a new dialog and bit 2 a full rebind.
	 */
	public long dirtyFlags = -1L;

	public BottomSheetConfirmBinding(DataBindingComponent component, View view) {
		this(component, view, ViewDataBinding.mapBindings(component, view, 7, includedLayouts, viewIdMap));
	}

	public BottomSheetConfirmBinding(DataBindingComponent component, View view, Object[] objects) {
		// The local field count is zero, so nothing here is observed, which is why onFieldChange
		// always returns false.
		super(component, view, 0, (Button) objects[3], (Button) objects[5], (FrameLayout) objects[6], (TextView) objects[1]);
		confirmButton.setTag(null);
		cancelButton.setTag(null);
		rootView = (LinearLayout) objects[0];
		rootView.setTag(null);
		iconView = (ImageView) objects[2];
		iconView.setTag(null);
		dividerView = (View) objects[4];
		dividerView.setTag(null);
		messageText.setTag(null);
		super.setRootTag(view);
		// Ids 1, 2 and 3 choose the handleClick branch for the close icon, the confirm button and
		// the cancel button, in that order.
		closeListener = new ClickListener(this, 1);
		primaryListener = new ClickListener(this, 2);
		secondaryListener = new ClickListener(this, 3);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		int t0 = 0;
		String t1 = null;
		int t2 = 0;
		String t3 = null;
		String t4 = null;
		// Take and clear the pending dirty flags
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		BottomSheetConfirmDialog dialog = this.dialog;
		// With no dialog, the visibilities stay 0, which is View.VISIBLE, and all texts become
		// null.
		if ((dirtyFlags & 3L) != 0) {
			if (dialog != null) {
				t0 = dialog.getConfirmButtonVisibility();
				t1 = dialog.getCancelButtonText();
				t2 = dialog.getCloseIconVisibility();
				t3 = dialog.getConfirmButtonText();
				t4 = dialog.getMessage();
			}
		}
		// The listeners do not depend on the dialog, so they are attached only on a full rebind.
		if ((dirtyFlags & 2L) != 0) {
			confirmButton.setOnClickListener(primaryListener);
			cancelButton.setOnClickListener(secondaryListener);
			iconView.setOnClickListener(closeListener);
		}
		if ((dirtyFlags & 3L) != 0) {
			TextViewBindingAdapter.setText(confirmButton, t3);
			// The confirm visibility also drives the divider, so hiding the confirm button hides
			// the divider with it.
			confirmButton.setVisibility(t0);
			TextViewBindingAdapter.setText(cancelButton, t1);
			iconView.setVisibility(t2);
			dividerView.setVisibility(t0);
			TextViewBindingAdapter.setText(messageText, t4);
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 2L;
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
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object object) {
		boolean result = true;
		if (142 == variableId) {
			setDialog((BottomSheetConfirmDialog) object);
		} else {
			result = false;
		}
		return result;
	}

	public void setDialog(BottomSheetConfirmDialog object) {
		dialog = object;
		synchronized (this) {
			dirtyFlags |= 1L;
		}
		notifyPropertyChanged(142);
		super.requestRebind();
	}

	@Override
	public final void handleClick(int sourceId, View view) {
		BottomSheetConfirmDialog dialog;
		boolean t0;
		switch (sourceId) {
			case 1: {
				dialog = this.dialog;
				t0 = dialog != null;
				if (t0) {
					dialog.onCloseClick();
				}
				break;
			}
			case 2: {
				dialog = this.dialog;
				t0 = dialog != null;
				if (t0) {
					dialog.onConfirmClick();
				}
				break;
			}
			case 3: {
				dialog = this.dialog;
				t0 = dialog != null;
				if (t0) {
					dialog.onCancelClick();
				}
			}
		}
	}
}
