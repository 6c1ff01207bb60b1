/*
 * Binds a FormField and a FormFieldListener to a container and a label TextView, observing the
 * FormField under local field id 0. Dirty bit 1 marks a new or wholly changed FormField, bit 2 a
 * new listener, bit 4 a notification for fieldId 270, and bit 8 a full refresh. executeBindings
 * refreshes the label text for bits 1, 4 and 8 and attaches the click listener only on a full
 * refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.expressplus.services.prao.model.FormField;
import au.gov.welsarix.elvinor.expressplus.services.prao.viewmodel.ViewAction;
import app.model3.FormFieldListener;
import app.listeners.ClickListener;

/**
 * Form field shown as a clickable label; a click passes the field's action
 * and label to the field listener.
 */

public class FormFieldBinding18 extends FormFieldBinding17 implements ClickListener.Listener {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts INCLUDES;
	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		INCLUDES = null;
		sViewsWithIds = null;
	}

	@NonNull
	public final ConstraintLayout container;
	@Nullable
	public final TextView label;
	public long dirtyFlags = -1L;

	@Nullable
	public final View.OnClickListener clickListener;

	public FormFieldBinding18(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, INCLUDES, sViewsWithIds));
	}

	public FormFieldBinding18(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 1 is the number of local field ids, matching the single FormField that onFieldChange
		// observes.
		super(bindingComponent, root, 1);
		this.container = (ConstraintLayout) bindings[0];
		this.container.setTag(null);
		this.label = (TextView) bindings[1];
		this.label.setTag(null);
		setRootTag(root);
	
		this.clickListener = new ClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 8;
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
		if (307 == variableId) {
			setFormField((FormField) variable);
		} else if (379 == variableId) {
			setFieldUpdater((FormFieldListener) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setFormField(@Nullable FormField FormField) {
		// Registering first sends later notifications from this FormField to onFieldChange with id
		// 0 and stops observing the previous one; null leaves nothing observed.
		updateRegistration(0, FormField);
		this.formField = FormField;
		synchronized (this) {
			this.dirtyFlags |= 1L;
		}
		notifyPropertyChanged(307);
		super.requestRebind();
	}

	public void setFieldUpdater(@Nullable FormFieldListener fieldUpdater) {
		this.formFieldState = fieldUpdater;
		synchronized (this) {
			// Bit 2 lies outside mask 13, so a new listener does not rewrite the label;
			// handleClick reads the listener directly.
			this.dirtyFlags |= 2L;
		}
		notifyPropertyChanged(379);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		case 0:
			return onFormFieldChanged((FormField) object, fieldId);
		}
		return false;
	}

	public final boolean onFormFieldChanged(FormField formField, int fieldId) {
		// Any other fieldId returns false and leaves the flags unchanged, so no rebind follows.
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 1L;
			}
			return true;
		} else if (fieldId == 270) {
			synchronized (this) {
				this.dirtyFlags |= 4L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		FormField formField;

		String text;

		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		formField = this.formField;

		text = null;
		// Mask 13 is bits 1, 4 and 8. Example: the FormField notifies fieldId 270, bit 4 is set,
		// and 4 & 13 is 4, so the label is re-read from getLabel. With a null FormField the text
		// stays null and the label is cleared.
		if (((dirtyFlags & 13) == 0) || formField == null) {

		} else {
			text = formField.getLabel();
		}
		if ((dirtyFlags & 8) != 0) {
			this.label.setOnClickListener(this.clickListener);
		}
		if ((dirtyFlags & 13) != 0) {
			TextViewBindingAdapter.setText(this.label, text);
		}
	}

	@Override
	public final void handleClick(int sourceId, View callbackArg0) {
		FormField field = this.formField;
		FormFieldListener updater = this.formFieldState;

		boolean hasUpdater = updater != null;
		boolean hasField = field != null;
		// Listener, field and action must all be present; otherwise the click is dropped without
		// any call.
		if (hasUpdater && hasField) {
			ViewAction action = field.getAction();
			boolean hasAction = action != null;
			if (hasAction) {
				updater.updateField(action.getName(), action.getId(), field.getLabel());
			}
		}
	}
}
