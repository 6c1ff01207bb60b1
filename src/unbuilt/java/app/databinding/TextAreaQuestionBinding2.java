/*
 * Binds a text area question: a form field supplies the error and label texts and is also passed
 * whole to the question view, while a listener receives text changes and focus events. Bit 1 is
 * the form field being set or changed as a whole, 2 the listener, 4 and 8 changes of two single
 * field properties, and 16 a full invalidation. Only the form field is observed; the listener is
 * read again at each focus change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.FocusChangeListener;
import app.model3.FormFieldListener;
import au.gov.welsarix.elvinor.expressplus.services.prao.model.FormField;
import au.gov.welsarix.elvinor.expressplus.services.prao.widgets.TextAreaQuestionView;

public class TextAreaQuestionBinding2 extends FormFieldBinding13 implements FocusChangeListener.FocusChangeHandler {

	public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	public static final SparseIntArray viewIds = null;
	// Bit flags marking which bound values must be re-evaluated on the next rebind
	public long dirtyFlags;
	public final ConstraintLayout rootLayout;
	public final TextAreaQuestionView questionView;
	public final View.OnFocusChangeListener focusListener;

	public TextAreaQuestionBinding2(DataBindingComponent bindingComponent, View root) {
		// Two slots from tags: the root layout and the question view.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIds));
	}

	public TextAreaQuestionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1);
		dirtyFlags = -1L;
		rootLayout = (ConstraintLayout) bindings[0];
		rootLayout.setTag(null);
		questionView = (TextAreaQuestionView) bindings[1];
		questionView.setTag(null);
		setRootTag(root);
		// Built with this binding as its handler; handleFocusChange does the work for focus
		// events.
		focusListener = new FocusChangeListener(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 16 passes every mask below, so the first pass sets all five properties of the
			// question view.
			dirtyFlags = 16L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean dataBound = false;
		if (307 == variableId) {
			setField((FormField) variable);
			dataBound = true;
		} else if (379 == variableId) {
			setInputListener((FormFieldListener) variable);
			dataBound = true;
		}
		return dataBound;
	}

	public void setField(FormField formField) {
		// Observes the new field in slot 0; its change callbacks arrive in onFieldChanged.
		updateRegistration(0, formField);
		this.formField = formField;
		synchronized (this) {
			dirtyFlags |= 1L;
		}
		notifyPropertyChanged(307);
		super.requestRebind();
	}

	public void setInputListener(FormFieldListener formFieldListener) {
		this.fieldState = formFieldListener;
		synchronized (this) {
			dirtyFlags |= 2L;
		}
		notifyPropertyChanged(379);
		super.requestRebind();
	}


	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onFieldChanged((FormField) object, fieldId);
		}
		return false;
	}

	public final boolean onFieldChanged(FormField object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 1L;
				return true;
			}
		}
		// Property 181 sets only bit 4 (error) and property 270 only bit 8 (label), so each
		// refreshes one text without rebinding the rest.
		if (fieldId == 181) {
			synchronized (this) {
				dirtyFlags |= 4L;
				return true;
			}
		}
		if (fieldId == 270) {
			synchronized (this) {
				dirtyFlags |= 8L;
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
		FormField formField = this.formField;
		FormFieldListener inputListener = this.fieldState;
		String formFieldError = null;
		String formFieldLabel = null;
		if ((dirtyFlags & 29L) != 0L) {
			// Mask 21 (bits 1, 4 and 16) rereads the error; mask 25 (bits 1, 8 and 16) rereads the
			// label.
			if ((dirtyFlags & 21L) != 0L) {
				if (formField != null) {
					formFieldError = formField.getError();
				}
			}
			if ((dirtyFlags & 25L) != 0L) {
				if (formField != null) {
					formFieldLabel = formField.getLabel();
				}
			}
		}
		if ((dirtyFlags & 21L) != 0L) {
			this.questionView.setError(formFieldError);
		}
		// Mask 17: the whole field is passed again only when the field was set, fully changed or
		// invalidated, not on a single property change.
		if ((dirtyFlags & 17L) != 0L) {
			this.questionView.setJsBinding(formField);
		}
		if ((dirtyFlags & 16L) != 0L) {
			this.questionView.setOnFocusChangeListener(this.focusListener);
		}
		if ((dirtyFlags & 25L) != 0L) {
			this.questionView.setQuestion(formFieldLabel);
		}
		// Mask 18: the text listener is reset only when a new listener is set or on full
		// invalidation.
		if ((dirtyFlags & 18L) != 0L) {
			this.questionView.setTextChangedListener(inputListener);
		}
	}

	@Override
	public final void handleFocusChange(int id, View view, boolean hasFocus) {
		// Focus is forwarded with the current field, which may be null; without a listener the
		// event is dropped.
		FormField field = this.formField;
		FormFieldListener listener = this.fieldState;
		boolean hasListener = listener != null;
		if (hasListener) {
			listener.onTextFieldFocus(view, hasFocus, field);
		}
	}
}
