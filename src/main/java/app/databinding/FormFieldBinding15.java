/*
 * Binds a form field object and a presenter to a currency question view inside a constraint
 * layout, and tracks which bindings are stale with a bit mask. The setters and the field-change
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and
 * clears that mask under the object lock and updates only the view properties whose bits are set.
 * The form field is observed through registration slot 0, so its property changes arrive in
 * onFieldChange. Focus changes on the currency view come back through handleFocusChange, which
 * forwards them to whichever presenter is current.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.FocusChangeListener;

import au.gov.welsarix.elvinor.reviewforms.FormPresenter;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;
import au.gov.welsarix.elvinor.reviewforms.widgets.CurrencyQuestionView;

/**
 * Bits in mDirtyFlags: 0x1 means the form field was replaced or reported a whole-object change,
 * 0x2 means the presenter was replaced, 0x4 and 0x8 mean the form field reported property ids 181
 * and 270, and 0x10 means a full invalidation.
 */
public class FormFieldBinding15 extends CurrencyQuestionBinding3 implements FocusChangeListener.FocusChangeHandler {
	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = null;
	}
	@NonNull
	public final ConstraintLayout mboundView0;
	// One bit per binding that still has to be evaluated
	public long mDirtyFlags = -1L;
	@NonNull
	public final View.OnFocusChangeListener mCallback3;
	public FormFieldBinding15(DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}
	/**
	 * bindings[0] is the root constraint layout and bindings[1] the currency view. The 1 passed to
	 * super is the number of observed slots, and only slot 0, used for the form field, is in use.
	 */
	public FormFieldBinding15(DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
		super(bindingComponent, root, 1
			, (CurrencyQuestionView) bindings[1]
			);
		currencyView.setTag(null);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		setRootTag(root);
		// focus listener that forwards to handleFocusChange with callback id 1
		this.mCallback3 = new FocusChangeListener(this, 1);
		// Bit 0x10 makes the first pass apply every binding, including the focus listener, which
		// no other bit installs.
		invalidateAll();
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
				// The mask is assigned rather than ORed because 0x10 is part of every mask in
				// executeBindings, so any earlier bits are covered anyway.
				mDirtyFlags = 0x10L;
		}
		requestRebind();
	}
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Stays true from any setter or change callback until executeBindings zeroes the mask.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}
	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Ids 307 and 379 go to the two setters; any other id returns false, so the caller learns
		// that this binding does not hold that variable.
		if (307 == variableId) {
			setFormField((FormField) variable);
		}
		else if (379 == variableId) {
			setPresenter((FormPresenter) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}
	public void setFormField(@Nullable FormField FormField) {
		// Moves the slot-0 observer onto the new form field, so its later property changes reach
		// onFieldChange with localFieldId 0.
		updateRegistration(0, FormField);
		this.formField = FormField;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(307);
		super.requestRebind();
	}
	public void setPresenter(@Nullable FormPresenter Presenter) {
		this.presenter = Presenter;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(379);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onFieldChanged((FormField) object, fieldId);
		}
		return false;
	}
	/**
	 * Turns a reported property id into a dirty bit. Any id other than 0, 181 or 270 returns false
	 * and causes no rebind.
	 */
	public final boolean onFieldChanged(FormField object, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		else if (fieldId == 181) {
			synchronized(this) {
					mDirtyFlags |= 0x4L;
			}
			return true;
		}
		else if (fieldId == 270) {
			synchronized(this) {
					mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		FormField FormField = this.formField;
		java.lang.String formFieldError = null;
		java.lang.String formFieldLabel = null;
		FormPresenter Presenter = this.presenter;

		// 0x1d is the union of the bits that need a value read from the form field, so a change to
		// the presenter alone (0x2) reads nothing. For example, if property 181 changes,
		// dirtyFlags is 0x4, so only the error is read and only setError runs below.
		if ((dirtyFlags & 0x1dL) != 0) {
			if ((dirtyFlags & 0x15L) != 0) {
					// With a null form field, both error and label stay null and are passed to the
					// view as null.
					if (FormField != null) {
						// read formField.error
						formFieldError = FormField.getError();
					}
			}
			if ((dirtyFlags & 0x19L) != 0) {
					if (FormField != null) {
						// read formField.label
						formFieldLabel = FormField.getLabel();
					}
			}
		}
		if ((dirtyFlags & 0x15L) != 0) {
			this.currencyView.setError(formFieldError);
		}
		if ((dirtyFlags & 0x11L) != 0) {
			// Runs only for bit 0x1 or 0x10; property changes 181 and 270 do not hand the object
			// over again.
			this.currencyView.setJsBinding(FormField);
		}
		if ((dirtyFlags & 0x10L) != 0) {
			// The listener is final and never changes, so it is attached only on a full
			// invalidation.
			this.currencyView.setOnFocusChangeListener(mCallback3);
		}
		if ((dirtyFlags & 0x19L) != 0) {
			this.currencyView.setQuestion(formFieldLabel);
		}
		if ((dirtyFlags & 0x12L) != 0) {
			this.currencyView.setTextChangedListener(Presenter);
		}
	}
	@Override
	public final void handleFocusChange(int callbackArg_0, View callbackArg_1, boolean callbackArg_2) {
		FormField formField = this.formField;
		FormPresenter presenter = this.presenter;
		boolean presenterNotNull = false;


		presenterNotNull = (presenter) != (null);
		if (presenterNotNull) {
			presenter.onFocusChangeNumber(callbackArg_1, callbackArg_2, formField, currencyView);
		}
	}
}
