/*
 * Binds an action tile row: an item supplies a content model for the tile view and a button model
 * for an included header layout, whose binding is kept in step. Bit 1 is the item, 2 a header
 * binding change, 4 a button model change and 8 a full invalidation. executeBindings recomputes
 * only the pieces whose bits are set and then runs the header's own pending bindings on every
 * pass. Invalidation, pending checks and the lifecycle owner are forwarded to the header so the
 * row and header bind as one unit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.messages.ActionTile;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DhsActionTileViewModel;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.custom.ActionTileNoBorder;
import au.gov.welsarix.centrelinkexpressplus.R;

public class ActionTileBinding5 extends ItemHeaderBinding {

	public static final ViewDataBinding.IncludedLayouts includedLayouts;
	public static final SparseIntArray viewIds;
	// Bit flags marking which bound values must be re-evaluated on the next rebind
	public long dirtyFlags;
	public final LinearLayout rootLayout;
	public final ActionTileNoBorder actionTile;

	static {
		// The root, slot 0, includes one layout, which lands in slot 2 of a three-slot bindings
		// array.
		includedLayouts = new ViewDataBinding.IncludedLayouts(3);
		includedLayouts.setIncludes(0, new String[]{"dhs_bt_button_tertiary"}, new int[]{2}, new int[]{R.layout.dhs_bt_button_tertiary});
		viewIds = null;
	}

	public ActionTileBinding5(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
	}

	public ActionTileBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The included layout's binding in slot 2 goes to the superclass, where it is reachable as
		// header.
		super(bindingComponent, root, 3, (ItemBinding5) bindings[2]);
		dirtyFlags = -1L;
		rootLayout = (LinearLayout) bindings[0];
		rootLayout.setTag(null);
		actionTile = (ActionTileNoBorder) bindings[1];
		actionTile.setTag(null);
		setContainedBinding(header);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 8L;
		}
		header.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the included header counts as pending work for this row too.
		if (header.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean dataBound = false;
		if (307 == variableId) {
			setItem((ActionTile) variable);
			dataBound = true;
		}
		return dataBound;
	}

	public void setItem(ActionTile item) {
		// Observes the new item in slot 0, so a whole change of it sets bit 1 through
		// onItemChanged.
		updateRegistration(0, item);
		this.viewState = item;
		synchronized (this) {
			dirtyFlags |= 1L;
		}
		notifyPropertyChanged(307);
		super.requestRebind();
	}


	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onItemChanged((ActionTile) object, fieldId);
			case 1:
				return onDetailsChanged((ItemBinding5) object, fieldId);
			case 2:
				return onContentChanged((ButtonModel) object, fieldId);
			default:
				return false;
		}
	}

	public final boolean onItemChanged(ActionTile object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 1L;
				return true;
			}
		}
		return false;
	}

	public final boolean onDetailsChanged(ItemBinding5 object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 2L;
				return true;
			}
		}
		return false;
	}

	public final boolean onContentChanged(ButtonModel object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 4L;
				return true;
			}
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0L;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		ActionTile item = this.viewState;
		ButtonModel detailsItem = null;
		DhsActionTileViewModel contentItem = null;
		if ((dirtyFlags & 15L) != 0L) {
			// Mask 13 (bits 1, 4 and 8): the button model is reread and re-registered in slot 2
			// when the item or the button changed, so a replaced button is observed and the old
			// one is dropped.
			if ((dirtyFlags & 13L) != 0L) {
				if (item != null) {
					detailsItem = item.getButton();
				}
				updateRegistration(2, detailsItem);
			}
			// Mask 9: the tile content depends only on the item or a full invalidation, so a
			// button-only change leaves it alone.
			if ((dirtyFlags & 9L) != 0L) {
				if (item != null) {
					contentItem = item.getModel();
				}
			}
		}
		if ((dirtyFlags & 9L) != 0L) {
			this.actionTile.setContent(contentItem);
		}
		if ((dirtyFlags & 13L) != 0L) {
			this.header.setViewModel(detailsItem);
		}
		// Runs on every pass so changes inside the header are applied in the same pass.
		ViewDataBinding.executeBindingsOn(header);
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		header.setLifecycleOwner(lifecycleOwner);
	}
}
