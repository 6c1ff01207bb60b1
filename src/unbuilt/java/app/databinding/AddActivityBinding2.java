/*
 * Binds an AddActivityViewObservable to a scrolling screen made of three included layouts, passing
 * the observable's button model, selection list model and message box item to the included
 * bindings. Each model is observed under its own local field id, and a change notification sets
 * one dirty bit. executeBindings re-reads from the observable only the models whose mask matches,
 * re-registers them and hands them on. Setting the observable sets bit 32 and invalidateAll sets
 * bit 64, and each of these matches every mask. Invalidation, pending checks and lifecycle owners
 * are forwarded to the same three children.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.carer.addactivity.AddActivityViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;
import app.models.MessageBoxViewItem;

public class AddActivityBinding2 extends AddActivityBinding {

	@Nullable
	public static final IncludedLayouts INCLUDES;
	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		// Five bound views; the three layouts are included into the container at index 1 and land
		// at binding indices 2, 3 and 4.
		INCLUDES = new IncludedLayouts(5);
		INCLUDES.setIncludes(1,
				new String[] { "dhs_index_option_list_question_bt_text", "dhs_message_box", "dhs_bt_button_primary" },
				new int[] { 2, 3, 4 },
				new int[] { R.layout.dhs_index_option_list_question_bt_text, R.layout.dhs_message_box,
						R.layout.dhs_bt_button_primary });
		sViewsWithIds = null;
	}

	@NonNull
	public final LinearLayout container;
	@Nullable
	public final ButtonPrimaryBinding optionList;
	public long dirtyFlags = -1L;

	public AddActivityBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, sViewsWithIds));
	}

	public AddActivityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Index 0 is the root ScrollView. The included bindings at 2 and 3 go to the superclass
		// with it, and 5 is the number of local field ids that onFieldChange handles.
		super(bindingComponent, root, 5, (ButtonBarBinding) bindings[2], (ScrollView) bindings[0],
				(MessageBoxBinding) bindings[3]);
		setContainedBinding(this.secondaryButton);
		this.scrollView.setTag(null);
		setContainedBinding(this.footerButtons);
		this.container = (LinearLayout) bindings[1];
		this.container.setTag(null);
		this.optionList = (ButtonPrimaryBinding) bindings[4];
		setContainedBinding(this.optionList);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 64;
		}
		// Children are invalidated too, so a full refresh also redraws every included layout.
		this.secondaryButton.invalidateAll();
		this.footerButtons.invalidateAll();
		this.optionList.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0L) {
				return true;
			}
		}
		// The screen counts as pending while any child still has unapplied changes, even when this
		// binding's own flags are clear.
		if (this.secondaryButton.hasPendingBindings()) {
			return true;
		}
		if (this.footerButtons.hasPendingBindings()) {
			return true;
		}
		if (this.optionList.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (307 == variableId) {
			setViewObservable((AddActivityViewObservable) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewObservable(@Nullable AddActivityViewObservable ViewObservable) {
		this.observable = ViewObservable;
		synchronized (this) {
			this.dirtyFlags |= 32L;
		}
		notifyPropertyChanged(307);
		super.requestRebind();
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		this.secondaryButton.setLifecycleOwner(lifecycleOwner);
		this.footerButtons.setLifecycleOwner(lifecycleOwner);
		this.optionList.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Ids 2 and 4 set bits 4 and 16, which only mark the binding pending because no mask in
		// executeBindings tests them.
		switch (localFieldId) {
		case 0:
			return onQuestionChanged((ButtonModel) object, fieldId);
		case 1:
			return onOptionListChanged((SelectionListModel) object, fieldId);
		case 2:
			return onButtonChanged((ButtonBarBinding) object, fieldId);
		case 3:
			return onNextCancelChanged((MessageBoxViewItem) object, fieldId);
		case 4:
			return onMessageBoxChanged((MessageBoxBinding) object, fieldId);
		}
		return false;
	}

	public final boolean onQuestionChanged(ButtonModel question, int fieldId) {
		if (fieldId != 0) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 1L;
		}
		return true;
	}

	public final boolean onOptionListChanged(SelectionListModel optionListModel, int fieldId) {
		if (fieldId != 0) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 2L;
		}
		return true;
	}

	public final boolean onButtonChanged(ButtonBarBinding button, int fieldId) {
		if (fieldId != 0) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 4L;
		}
		return true;
	}

	public final boolean onNextCancelChanged(MessageBoxViewItem nextCancel, int fieldId) {
		if (fieldId != 0) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 8L;
		}
		return true;
	}

	public final boolean onMessageBoxChanged(MessageBoxBinding messageBox, int fieldId) {
		if (fieldId != 0) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 16L;
		}
		return true;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		AddActivityViewObservable viewObservable = this.observable;
		SelectionListModel selectionList = null;
		ButtonModel question = null;
		MessageBoxViewItem messageBoxItem = null;
		// 107 is the union of the three masks below: bits 1, 2 and 8 together with 32 and 64.
		// Example: a SelectionListModel change sets only bit 2, so only the 98 branch runs. The
		// question and message box locals stay null, but each is used only under its own mask, so
		// those children are not reset.
		if ((107 & dirtyFlags) != 0L) {
			if ((dirtyFlags & 97) != 0L) {
				if (viewObservable != null) {
					question = viewObservable.getButtonModel();
				}
				// Moves observation for id 0 to the newly read model, so later changes to it come
				// back through onQuestionChanged. With no observable the model is null here.
				updateRegistration(0, question);
			}
			if ((dirtyFlags & 98) != 0L) {
				if (viewObservable != null) {
					selectionList = viewObservable.getSelectionListModel();
				}
				updateRegistration(1, selectionList);
			}
			if ((dirtyFlags & 104) != 0L) {
				if (viewObservable != null) {
					messageBoxItem = viewObservable.getMessageBoxViewItem();
				}
				updateRegistration(3, messageBoxItem);
			}
		}
		if ((dirtyFlags & 98) != 0L) {
			this.secondaryButton.setModel(selectionList);
		}
		if ((dirtyFlags & 104) != 0L) {
			this.footerButtons.setObservable(messageBoxItem);
		}
		if ((dirtyFlags & 97) != 0L) {
			this.optionList.setViewModel(question);
		}
		// After receiving their new models, the children apply their own pending changes in the
		// same pass.
		executeBindingsOn(this.secondaryButton);
		executeBindingsOn(this.footerButtons);
		executeBindingsOn(this.optionList);
	}
}
