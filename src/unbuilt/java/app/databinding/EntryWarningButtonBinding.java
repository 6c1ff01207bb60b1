/*
 * Binds an entry-warning presenter to a layout holding one Android Button and sends that button's
 * clicks to the presenter's onButtonClick. The presenter is only stored here and read when a click
 * arrives. For that reason executeBindings has no value to push and only attaches the click
 * listener during a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.elvinor.expressplus.services.pch.entrywarning.EntryWarningContract;
import app.listeners.ClickListener;

public class EntryWarningButtonBinding extends EntryWarningBinding implements ClickListener.Listener {

	@Nullable
	public static final IncludedLayouts INCLUDES;
	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		INCLUDES = null;
		sViewsWithIds = null;
	}

	@NonNull
	public final LinearLayout container;
	@NonNull
	public final Button button;
	/**
	 * Bit 1 marks a new presenter and bit 2 a full refresh. The constructor's invalidateAll
	 * replaces -1 with 2.
	 */
	public long dirtyFlags = -1L;

	@Nullable
	public final View.OnClickListener clickListener;

	public EntryWarningButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, sViewsWithIds));
	}

	public EntryWarningButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0);
		this.container = (LinearLayout) bindings[0];
		this.container.setTag(null);
		this.button = (Button) bindings[1];
		this.button.setTag(null);
		setRootTag(root);
		
		this.clickListener = new ClickListener(this, 1);
		invalidateAll();

	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 2;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0L) {
				return true;
			}
			return false;
		}
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (379 == variableId) {
			setPresenter((EntryWarningContract.Presenter) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setPresenter(@Nullable EntryWarningContract.Presenter Presenter) {
		this.presenter = Presenter;
		synchronized (this) {
			// executeBindings never tests bit 1, so it only makes hasPendingBindings true until
			// the next pass clears it.
			this.dirtyFlags |= 1L;
		}
		notifyPropertyChanged(379);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are registered, so no change notification marks anything dirty.
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		if ((dirtyFlags & 2) != 0) {
			this.button.setOnClickListener(this.clickListener);
		}
	}

	@Override
	public final void handleClick(int sourceId, View callbackArg0) {
		// Because the field is read at click time, a presenter swapped in after binding gets the
		// next click; with none set the click is ignored.
		EntryWarningContract.Presenter presenter = this.presenter;
		boolean hasArg0 = presenter != null;
		if (hasArg0) {
			presenter.onButtonClick();
		}
	}
}
