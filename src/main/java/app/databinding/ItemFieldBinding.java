/*
 * Binds a UcdTextMessageViewItem onto a summary row whose title, divider, value and subtitle views
 * live in the ItemSummaryBinding base. A new item or a change notification sets a dirty bit.
 * executeBindings then copies the item's label, value and colour into the views, and it shows or
 * hides the title and subtitle together based on the icon-visible flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import ui.viewitems.UcdTextMessageViewItem;

public class ItemFieldBinding extends ItemSummaryBinding {

	public static final ViewDataBinding.IncludedLayouts includedLayouts;
	public static final SparseIntArray viewIdMap;

	static {
		includedLayouts = null;
		// No view is found by id: mapBindings fills all five slots from tagged views, and the
		// constructor hands slots 1 to 4 to the base.
		viewIdMap = null;
	}
	public final ConstraintLayout rootLayout;
	/**
	 * Bit 1 marks a new or changed item and bit 2 a full rebind; -1 keeps every bit set until
	 * invalidateAll resets the flags to 2.
	 */
	public long dirtyFlags = -1L;

	public ItemFieldBinding(DataBindingComponent component, View view) {
		this(component, view, ViewDataBinding.mapBindings(component, view, 5, includedLayouts, viewIdMap));
	}

	public ItemFieldBinding(DataBindingComponent component, View view, Object[] objects) {
		super(component, view, 1, (TextView) objects[2], (View) objects[1], (TextView) objects[3], (TextView) objects[4]);
		titleText.setTag(null);
		rootLayout = (ConstraintLayout) objects[0];
		rootLayout.setTag(null);
		divider.setTag(null);
		valueText.setTag(null);
		subtitleText.setTag(null);
		super.setRootTag(view);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		boolean t0 = false;
		String t1 = null;
		int t2 = 0;
		String t3 = null;
		int visibility = 0;
		// Take and clear the pending dirty flags
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		UcdTextMessageViewItem item = this.item;
		// Mask 3 matches both bits, so every rebind rereads all four item values. A null item
		// leaves the defaults: no text, colour 0 and the flag false.
		if ((dirtyFlags & 3L) != 0) {
			if (item != null) {
				t0 = item.getIconVisible();
				t1 = item.getLabel();
				t2 = item.getColour();
				t3 = item.getValue();
			}
			if ((dirtyFlags & 3L) != 0) {
				if (t0) {
					dirtyFlags |= 8L;
				} else {
					dirtyFlags |= 4L;
				}
			}
			// 8 is View.GONE; when the flag is true, visibility stays 0 (View.VISIBLE). For
			// example, getIconVisible() returning false hides both titleText and subtitleText.
			if (!t0) {
				visibility = 8;
			}
		}
		if ((dirtyFlags & 3L) != 0) {
			titleText.setVisibility(visibility);
			ViewBindingAdapter.setBackground(divider, Converters.convertColorToDrawable(t2));
			// The item's label goes into valueText and its value into subtitleText.
			TextViewBindingAdapter.setText(valueText, t1);
			TextViewBindingAdapter.setText(subtitleText, t3);
			subtitleText.setVisibility(visibility);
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
		switch (localFieldId) {
			case 0: {
				return onItemChanged((UcdTextMessageViewItem) object, fieldId);
			}
		}
		return false;
	}

	public final boolean onItemChanged(UcdTextMessageViewItem item, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object object) {
		boolean result = true;
		if (307 == variableId) {
			setItem((UcdTextMessageViewItem) object);
		} else {
			result = false;
		}
		return result;
	}

	public void setItem(UcdTextMessageViewItem object) {
		super.updateRegistration(0, object);
		this.item = object;
		synchronized (this) {
			dirtyFlags |= 1L;
		}
		notifyPropertyChanged(307);
		super.requestRebind();
	}
}
