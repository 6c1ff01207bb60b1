/*
 * Binds a scroll form holding an option list, a bordered text field and a next/cancel button row
 * to an AbstractTextFieldViewObservable. setTextFieldObservable raises bit 4 and schedules a pass.
 * executeBindings fetches the index options and the first text field model from the observable,
 * registers them on local fields 0 and 3, and hands them to the two field bindings; it passes the
 * observable itself to the buttons binding. Each of the three contained bindings is invalidated,
 * given the lifecycle owner, checked for pending work and executed along with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractTextFieldViewObservable;

@SuppressWarnings("unchecked")
public class ScrollFormBinding extends AbstractTextFieldBinding  {
	
	@Nullable
	public static final ViewDataBinding.IncludedLayouts INCLUDES;
	
	static {
		INCLUDES = new ViewDataBinding.IncludedLayouts(5);
		// All three included layouts sit in the linear layout at index 1 and fill slots 2, 3 and
		// 4.
		INCLUDES.setIncludes(1, new String[] {"dhs_index_option_list_question_bt_text", "dhs_text_field_with_border", "aac_next_cancel_btn"}, new int[] {2, 3, 4}, new int[] {au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_index_option_list_question_bt_text, au.gov.welsarix.centrelinkexpressplus.R.layout.dhs_text_field_with_border, au.gov.welsarix.centrelinkexpressplus.R.layout.aac_next_cancel_btn});
	}
	
	@Nullable
	public static final SparseIntArray VIEW_IDS;
	
	static {
		VIEW_IDS = null;
	}
	
	// internal
	public long mDirtyFlags = -1L;

	// views
	@NonNull
	public final LinearLayout linearLayout;
	public final AacViewBinding buttonsBinding;

	public ScrollFormBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View rootView) {
		this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 5, INCLUDES, VIEW_IDS));
	}
	public ScrollFormBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		// The 4 is the count of observed local fields, matching cases 0 to 3 in onFieldChange;
		// slots 2 and 3 go to the superclass, and slot 4 becomes buttonsBinding.
		super(bindingComponent, root, 4, (ScrollView) bindings[0], (IndexOptionsBinding3) bindings[2], (TextInputBinding8) bindings[3]);
		
		this.scrollView.setTag(null);
		this.setContainedBinding(this.firstField);
		this.setContainedBinding(this.secondField);
		this.linearLayout = (LinearLayout) bindings[1];
		this.linearLayout.setTag(null);
		this.buttonsBinding = (AacViewBinding) bindings[4];
		this.setContainedBinding(this.buttonsBinding);
		setRootTag(root);
		invalidateAll();
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (firstField.hasPendingBindings()) {
			return true;
		}
		if (secondField.hasPendingBindings()) {
			return true;
		}
		if (buttonsBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}
	
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 5 is in every mask of executeBindings, so a full invalidation re-reads both
			// models and sends the observable to the buttons again.
			mDirtyFlags = 1L << 5;
		}
		this.firstField.invalidateAll();
		this.secondField.invalidateAll();
		this.buttonsBinding.invalidateAll();
		requestRebind();
	}
	
	@SuppressWarnings("Duplicates")
	@Override
	public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeFieldModel((SelectionListModel) object, fieldId);

			case 1:
				return onChangeTextFieldBinding((TextInputBinding8) object, fieldId);

			case 2:
				return onChangeOptionListBinding((IndexOptionsBinding3) object, fieldId);

			case 3:
				return onChangeValidationModel((TextFieldModel) object, fieldId);
		}
		return false;
	}
	
	@SuppressWarnings("Duplicates")
	public final boolean onChangeFieldModel(final SelectionListModel FieldModel, final int fieldId) {
		
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 1L;
			}
			return true;
		}

		return false;
	}

	@SuppressWarnings("Duplicates")
	public final boolean onChangeTextFieldBinding(final TextInputBinding8 TextFieldBinding, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 1L << 1;
			}
			return true;
		}

		return false;
	}

	@SuppressWarnings("Duplicates")
	public final boolean onChangeOptionListBinding(final IndexOptionsBinding3 OptionListBinding, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 1L << 2;
			}
			return true;
		}

		return false;
	}

	@SuppressWarnings("Duplicates")
	public final boolean onChangeValidationModel(final TextFieldModel ValidationModel, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				// Bit 3 is read only through mask 0x38, so a whole-object change on the text field
				// model refreshes the second field alone.
				mDirtyFlags |= 1L << 3;
			}
			return true;
		}

		return false;
	}

	@Override
	public void setLifecycleOwner(final LifecycleOwner owner) {
		super.setLifecycleOwner(owner);
		this.firstField.setLifecycleOwner(owner);
		this.secondField.setLifecycleOwner(owner);
		this.buttonsBinding.setLifecycleOwner(owner);
	}

	@Override
	public boolean setVariable(final int variableId, @Nullable final Object value) {
		boolean variableSet = true;
		// steps through field variables to see if the variableId is one of them
		if (307 == variableId) {
			setTextFieldObservable((AbstractTextFieldViewObservable) value);
		} else {
			variableSet = false;
			return variableSet;
		}
		return true;
	}
	
	public void setTextFieldObservable(@Nullable final AbstractTextFieldViewObservable TextFieldObservable) {
		this.viewObservable = TextFieldObservable;
		synchronized (this) {
			// Bit 4 is in all three masks, so a new observable refreshes both models and the
			// buttons binding.
			mDirtyFlags |= 1L << 4;
		}
		notifyPropertyChanged(307);
		super.requestRebind();
	}
	
	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			mDirtyFlags = 0L;
		}
		
		final AbstractTextFieldViewObservable viewObservableObject = this.viewObservable;
		
		SelectionListModel viewObservableIndexOptionsValue = null;
		TextFieldModel viewObservableTextFieldOneValue = null;
		
		// Mask 0x39 covers bits 0, 3, 4 and 5, which are the bits that need values read from the
		// observable.
		if ((dirtyFlags & 0x39L) != 0L) {
			if ((dirtyFlags & 0x31L) != 0L) {
				if (viewObservableObject != null) {
					viewObservableIndexOptionsValue = viewObservableObject.getIndexOptions();
				} else {
					viewObservableIndexOptionsValue = null;
				}
				// A null observable registers null on slot 0, which removes the listener on the
				// previous options model.
				updateRegistration(0, viewObservableIndexOptionsValue);
			} else {
				viewObservableIndexOptionsValue = null;
			}
		
			if ((dirtyFlags & 0x38L) != 0L) {
				if (viewObservableObject != null) {
					// With a null observable the value keeps its null initializer, and null is
					// both registered and passed to the second field.
					viewObservableTextFieldOneValue = viewObservableObject.getTextFieldOne();
				}
				updateRegistration(3, viewObservableTextFieldOneValue);
			}
		} else {
			viewObservableTextFieldOneValue = null;
		}

		// Example: a change on the options model raises bit 0. Mask 0x31 matches, so firstField
		// gets the re-read model, while 0x38 and 0x30 do not, so the second field and the buttons
		// are left alone.
		if ((dirtyFlags & 0x31L) != 0L) {
			this.firstField.setModel(viewObservableIndexOptionsValue);
		}
		if ((dirtyFlags & 0x38L) != 0L) {
			this.secondField.setModel(viewObservableTextFieldOneValue);
		}
		if ((dirtyFlags & 0x30L) != 0L) {
			this.buttonsBinding.setObservable(viewObservableObject);
		}
		// The contained bindings run on every pass, even when no parent bit was set, so their own
		// pending changes are flushed together with the parent.
		ViewDataBinding.executeBindingsOn(this.firstField);
		ViewDataBinding.executeBindingsOn(this.secondField);
		ViewDataBinding.executeBindingsOn(this.buttonsBinding);
	}

}
