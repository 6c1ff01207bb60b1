package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.expressplus.services.prao.model.Button;
import app.listeners.ClickListener;

/**
 * Text view showing a Button's label, with clicks passed to the button. Bit 1 marks a new button
 * and bit 2 a full invalidate.
 */
public class ButtonTextBinding extends FormButtonBinding implements ClickListener.Listener {

	@Nullable
	public static final FormButtonBinding.IncludedLayouts INCLUDES;
	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		INCLUDES = null;
		sViewsWithIds = null;
	}

	@NonNull
	public final TextView label;
	public long dirtyFlags = -1L;

	@Nullable
	public final View.OnClickListener clickListener;

	public ButtonTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1, INCLUDES, sViewsWithIds));
	}

	public ButtonTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0);
		this.label = (TextView) bindings[0];
		this.label.setTag(null);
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
		if (58 == variableId) {
			setButton((Button) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setButton(@Nullable Button Button) {
		this.button = Button;
		synchronized (this) {
			this.dirtyFlags |= 1L;
		}
		notifyPropertyChanged(58);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		String text;
		Button button;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		button = this.button;
		text = null;
		// Mask 3 covers either bit. With no button, the text stays null and the label is cleared.
		if (((dirtyFlags & 3) == 0) || button == null) {

		} else {
			text = button.getLabel();
		}
		if ((dirtyFlags & 2) != 0) {
			// Attached only on a full invalidate. handleClick reads the current button, so
			// swapping it needs no new listener.
			this.label.setOnClickListener(this.clickListener);
		}
		if ((dirtyFlags & 3) != 0) {
			TextViewBindingAdapter.setText(this.label, text);
		}
	}

	@Override
	public final void handleClick(int sourceId, View callbackArg0) {
		Button button = this.button;
		boolean hasArg0 = button != null;
		// A click with no button set does nothing.
		if (hasArg0) {
			button.onClick();
		}
	}
}
