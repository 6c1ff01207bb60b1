/*
 * Binds a HoursWorkedViewObservable to a scrolling form with a markdown message box, hours and
 * total text views, an included bordered text field and included next/cancel buttons. Two LiveData
 * strings (total in slot 0, hours in slot 2) and the text field model (slot 3) are registered
 * during executeBindings, and their changes set dirty bits that limit the next pass to the
 * affected views. Lifecycle owner, invalidation and pending-binding checks are forwarded to both
 * included bindings, which run after this binding applies its own values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsStripeLabelViewModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsMarkdownMessageBox;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.hoursworked.HoursWorkedViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class HoursWorkedBinding2 extends HoursWorkedBinding {
	public static final IncludedLayouts includedLayouts;
	public static final SparseIntArray viewIdMap;
	static {
		// Eight slots: 5 and 6 are the two layouts included under content slot 1, 7 comes from the
		// view id map, and the rest are tagged views.
		includedLayouts = new IncludedLayouts(8);
		includedLayouts.setIncludes(1,
				new String[] {"dhs_text_field_with_border", "rei_view_next_cancel_buttons"},
				new int[] {5, 6},
				new int[] {R.layout.dhs_text_field_with_border,
						R.layout.rei_view_next_cancel_buttons});
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.tiet_cam_hours_reporting_period, 7);
	}

	public final ScrollView scrollView;
	public final LinearLayout contentLayout;
	public final NextCancelButtonsBinding buttonsBinding;
	public final DhsMarkdownMessageBox markdownBox;

	/**
	 * Bit 0x1 is slot 0, 0x2 slot 1, 0x4 slot 2, 0x8 slot 3, 0x10 a new observable and 0x20 a full
	 * invalidation; -1 keeps every bit set until the first pass.
	 */
	public long dirtyFlags = -1;

	@Override
	public void setLifecycleOwner(LifecycleOwner owner)
	{
		super.setLifecycleOwner(owner);
			sectionContent.setLifecycleOwner(owner);
			buttonsBinding.setLifecycleOwner(owner);
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x20L;
		}
		sectionContent.invalidateAll();
		buttonsBinding.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (sectionContent.hasPendingBindings()) {
			return true;
		}
		if (buttonsBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		if (307 == variableId) {
			setViewObservable((HoursWorkedViewObservable) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * The observable itself is not registered for change callbacks; only its LiveData and text
	 * field model are, during executeBindings.
	 */
	public void setViewObservable(HoursWorkedViewObservable ViewObservable) {
		this.viewObservable = ViewObservable;
		synchronized(this) {
			dirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(307);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Slot numbers follow the registrations in executeBindings: slot 0 holds the total text,
		// slot 2 the hours text and slot 3 the text field model, whatever the handler names say.
		switch (localFieldId) {
			case 0 :
				return onPrimaryTextChanged((LiveData<String>) object, fieldId);
			case 1 :
				return onTextFieldBindingChanged((TextFieldWithBorderBinding) object, fieldId);
			case 2 :
				return onSecondaryTextChanged((LiveData<String>) object, fieldId);
			case 3 :
				return onSectionModelChanged((TextFieldModel) object, fieldId);
		}
		return false;
	}
	public final boolean onPrimaryTextChanged(LiveData<String> PrimaryText, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					this.dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	public final boolean onTextFieldBindingChanged(TextFieldWithBorderBinding TextFieldBinding, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					this.dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	public final boolean onSecondaryTextChanged(LiveData<String> SecondaryText, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					this.dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	public final boolean onSectionModelChanged(TextFieldModel SectionModel, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					this.dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		// Bits are copied and cleared under the lock so a change arriving mid-pass is kept for the
		// next pass.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		HoursWorkedViewObservable ViewObservable = viewObservable;
		TextFieldModel viewObservableTextFieldModel = null;
		DhsStripeLabelViewModel viewObservableMessageBoxModel = null;
		LiveData<String> viewObservableTotalText = null;
		LiveData<String> viewObservableHoursText = null;
		String viewObservableTotalTextValue = null;
		String viewObservableHoursTextValue = null;

		// Example: a new hours value sets 0x4 only; 0x4 overlaps 0x3d and, among the inner masks,
		// only 0x34, so just the hours text is reread and set on its view.
		if ((dirtyFlags & 0x3dL) != 0) {
			// The message box model and the observable handed to the buttons are not observed, so
			// they refresh only on a new observable or a full invalidation.
			if ((dirtyFlags & 0x30L) != 0 && ViewObservable != null) {
				// read ViewObservable.getMessageBoxModel
				viewObservableMessageBoxModel = ViewObservable.getMessageBoxModel();
			}
			if ((dirtyFlags & 0x31L) != 0) {
				if (ViewObservable != null) {
					// read ViewObservable.getTotalText
					viewObservableTotalText = ViewObservable.getTotalText();
				}
				// Re-pointed on each pass that reads it, so slot 0 follows the current
				// observable's total text; with no observable it is given null.
				updateLiveDataRegistration(0, viewObservableTotalText);


				if (viewObservableTotalText != null) {
					viewObservableTotalTextValue = viewObservableTotalText.getValue();
				}
			}
			if ((dirtyFlags & 0x34L) != 0) {
				if (ViewObservable != null) {
					// read ViewObservable.getHoursText
					viewObservableHoursText = ViewObservable.getHoursText();
				}
				updateLiveDataRegistration(2, viewObservableHoursText);


				if (viewObservableHoursText != null) {
					viewObservableHoursTextValue = viewObservableHoursText.getValue();
				}
			}
			if ((dirtyFlags & 0x38L) != 0) {
				if (ViewObservable != null) {
					// read ViewObservable.getHoursTextFieldModel
					viewObservableTextFieldModel = ViewObservable.getHoursTextFieldModel();
				}
				// Uses Observable registration rather than LiveData, so property changes on the
				// field model reach onFieldChange case 3.
				updateRegistration(3, viewObservableTextFieldModel);
			}
		}
		// batch finished
		if ((dirtyFlags & 0x30L) != 0) {
			buttonsBinding.setObservable(ViewObservable);
			this.markdownBox.setMarkdownMessageBoxModel(viewObservableMessageBoxModel);
		}
		if ((dirtyFlags & 0x34L) != 0) {
			// A null value, from no observable or an unset LiveData, is passed straight to the
			// adapter.
			TextViewBindingAdapter.setText(this.hoursView, viewObservableHoursTextValue);
		}
		if ((dirtyFlags & 0x31L) != 0) {
			TextViewBindingAdapter.setText(this.totalView, viewObservableTotalTextValue);
		}
		if ((dirtyFlags & 0x38L) != 0) {
			this.sectionContent.setModel(viewObservableTextFieldModel);
		}
		// Included bindings run after their models are set above, so they bind the new values in
		// this same pass.
		executeBindingsOn(sectionContent);
		executeBindingsOn(buttonsBinding);
	}
	public HoursWorkedBinding2(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
	}
	public HoursWorkedBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
			// Local field count 4 covers slots 0 to 3 handled in onFieldChange; the trailing views
			// and included text field go to the superclass, whose fields such as sectionContent
			// are used below.
			super(bindingComponent, root, 4
			, (DhsTextView) bindings[7]
			, (DhsTextView) bindings[4]
			, (DhsTextView) bindings[3]
			, (TextFieldWithBorderBinding) bindings[5]
			);
		this.scrollView = (ScrollView) bindings[0];
		this.scrollView.setTag(null);
		this.contentLayout = (LinearLayout) bindings[1];
		this.contentLayout.setTag(null);
		this.buttonsBinding = (NextCancelButtonsBinding) bindings[6];
		setContainedBinding(this.buttonsBinding);
		this.markdownBox = (DhsMarkdownMessageBox) bindings[2];
		this.markdownBox.setTag(null);
		this.hoursView.setTag(null);
		this.totalView.setTag(null);
		// Marks the included text field as a child binding, as with the buttons above.
		setContainedBinding(this.sectionContent);
		setRootTag(root);

		invalidateAll();
	}
}
