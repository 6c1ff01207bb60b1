/*
 * Binds a FormField and a FormPresenter onto one DateQuestionView, pushing the field's error, its
 * label and the field itself into the view, and wiring the presenter as the view's text-change
 * listener. Setters and observed field changes only OR bits into dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the same lock and updates just the view
 * properties whose mask overlaps them. Focus events come back through handleFocusChange, which
 * reads the current field and presenter at the moment of the event.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.FocusChangeListener;
import au.gov.welsarix.elvinor.reviewforms.FormPresenter;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;
import au.gov.welsarix.elvinor.reviewforms.widgets.dateque.DateQuestionView;

public class DateQuestionBinding3 extends ReviewFormFieldBinding implements FocusChangeListener.FocusChangeHandler {
	@Nullable
	public static final ViewDataBinding.IncludedLayouts INCLUDES;
	@Nullable
	public static final SparseIntArray VIEW_ID_MAP;

	static {
		INCLUDES = null;
		VIEW_ID_MAP = null;
	}


	public final DateQuestionView dateQuestionView;
	public final View.OnFocusChangeListener focusChangeListener;

	/**
	 * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10. The
	 * first executeBindings therefore runs every branch, including the one-time focus listener
	 * wiring.
	 */
	public long dirtyFlags = -1L;

	public DateQuestionBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_ID_MAP));
	}

	public DateQuestionBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 1);
		this.dateQuestionView = (DateQuestionView) bindings[0];
		this.dateQuestionView.setTag(null);
		setRootTag(root);
		// Source id 1 is passed back to handleFocusChange, which ignores it because this binding
		// has only one focus source.
		this.focusChangeListener = new FocusChangeListener(this, 1);
		invalidateAll();
	}

	public void setField(@Nullable FormField field) {
		// Registers the field as observed slot 0 so its property changes reach onFieldChange. The
		// presenter setter does no such registration, so presenter changes are seen only when it
		// is set again.
		updateRegistration(0, field);
		this.mFormField = field;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(307);
		super.requestRebind();
	}

	public void setPresenter(@Nullable FormPresenter presenter) {
		this.mFormPresenter = presenter;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(379);
		super.requestRebind();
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
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x10L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeField((FormField) object, fieldId);
		}
		return false;
	}

	/**
	 * Maps change ids to dirty bits: 0 (the whole object) sets 0x1, 181 sets 0x4 and 270 sets 0x8.
	 * Any other id returns false and schedules nothing.
	 */
	public final boolean onChangeField(FormField field, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		if (fieldId == 181) {
			synchronized (this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		if (fieldId == 270) {
			synchronized (this) {
				dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object value) {
		boolean variableSet = true;
		if (307 == variableId) {
			setField((FormField) value);
		} else if (379 == variableId) {
			setPresenter((FormPresenter) value);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final void handleFocusChange(int sourceId, View view, boolean hasFocus) {
		FormField formField = this.mFormField;
		FormPresenter formPresenter = this.mFormPresenter;

		// With no presenter yet, focus changes are dropped.
		boolean notNull = formPresenter != null;
		if (notNull) {
			formPresenter.onFocusChange(view, hasFocus, formField);
		}
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		FormField formField = this.mFormField;
		FormPresenter formPresenter = this.mFormPresenter;
		String fieldError = null;
		String formFieldLabel = null;
		// Example: a 181 change leaves dirtyFlags at 0x4. That passes masks 0x1d and 0x15, so the
		// error is read and set. It fails 0x19, 0x11 and 0x12, so the label, field and listener
		// calls are all skipped.
		if ((dirtyFlags & 0x1dL) != 0) {
			if ((dirtyFlags & 0x15L) != 0) {
				if (formField != null) {
					fieldError = formField.getError();
				}
			}
			if ((dirtyFlags & 0x19L) != 0) {
				if (formField != null) {
					formFieldLabel = formField.getLabel();
				}
			}
		}
		if ((dirtyFlags & 0x15L) != 0) {
			this.dateQuestionView.setError(fieldError);
		}
		if ((dirtyFlags & 0x11L) != 0) {
			this.dateQuestionView.setJsBinding(formField);
		}
		if ((dirtyFlags & 0x10L) != 0) {
			this.dateQuestionView.setOnFocusChangeListener(this.focusChangeListener);
		}
		if ((dirtyFlags & 0x19L) != 0) {
			this.dateQuestionView.setQuestion(formFieldLabel);
		}
		if ((dirtyFlags & 0x12L) != 0) {
			this.dateQuestionView.setTextChangedListener(formPresenter);
		}
	}
}
