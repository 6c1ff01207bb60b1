/*
 * Binds an appointment details screen to a PreBookInfoViewObservable. It pulls seven observable
 * models from the observable and hands each to an included child binding or applies it to
 * titleText. It also forwards the lifecycle owner, invalidation and pending checks to the six
 * children. Each model is registered in a slot, 0 to 6, so its property changes come back through
 * onFieldChange as bits in dirtyFlags. executeBindings re-reads only the affected models, passes
 * them to the children, then runs the children's bindings in the same pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.icontext.IconTextBinding;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextMessageViewModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel;
import au.gov.welsarix.elvinor.expressplus.services.appointments.viewobservables.PreBookInfoViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

import com.google.android.material.card.MaterialCardView;

public class AppointmentsDetailsBinding extends PreBookInfoBinding {
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	public static final SparseIntArray sViewsWithIds;
	static {
		// 11 is the bindings array size. Four layouts are included inside the view at index 1, at
		// indexes 6 to 9, and two inside index 2, at indexes 4 and 5.
		sIncludes = new ViewDataBinding.IncludedLayouts(
				11);
		sIncludes.setIncludes(1, new String[]{"dhs_text_message_box",
						"dhs_markdown_text_message_box", "dhs_button_primary",
						"appointments_next_cancel"}, new int[]{6, 7, 8, 9},
				new int[]{R.layout.dhs_text_message_box,
						R.layout.dhs_markdown_text_message_box,
						R.layout.dhs_button_primary,
						R.layout.appointments_next_cancel});
		sIncludes.setIncludes(2, new String[]{
						"dhs_text_view_bold_with_image_bindable",
						"dhs_text_view_with_image_bindable"}, new int[]{4, 5},
				new int[]{R.layout.dhs_text_view_bold_with_image_bindable,
						R.layout.dhs_text_view_with_image_bindable});
		sViewsWithIds = new SparseIntArray();
		// The card is found by id at index 10; indexes 0 to 3 are the tagged views.
		sViewsWithIds.put(R.id.appointments_its_details_info_card, 10);
	}

	public final ScrollView scrollView;
	public final LinearLayout detailsContainer;
	public final SearchBindingBase textMessageBox;
	public final DhsButtonPrimaryBinding primaryButton;
	public final NextCancelBinding cancelButtonBox;
	public final LinearLayout footerContainer;
	public final TextViewBinding dhsTextViewWithImage;
	public final ValueTextBinding dhsTextViewBoldWithImage;
	/**
	 * Bits 0x1 to 0x40 match slots 0 to 6. 0x100, 0x200 and 0x400 mark property changes on the
	 * text message and title-label models. 0x80 marks a new observable and 0x800 a full
	 * invalidate.
	 */
	public long dirtyFlags = -1L;

	public AppointmentsDetailsBinding(DataBindingComponent bindingComponent,
			View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 11,
				sIncludes, sViewsWithIds));
	}

	public AppointmentsDetailsBinding(DataBindingComponent bindingComponent,
			View root, Object[] bindings) {
		// 7 observation slots match cases 0 to 6 in onFieldChange. The super constructor receives
		// the card, titleText and the included text message binding at index 6.
		super(bindingComponent, root, 7,
				(MaterialCardView) bindings[10], (TextView) bindings[3],
				(TextMessageBinding2) bindings[6]);
		this.titleText.setTag(null);
		// Each included binding is registered as a contained child of this binding.
		setContainedBinding(this.textMessageBinding);
		this.scrollView = (ScrollView) bindings[0];
		this.scrollView.setTag(null);
		this.detailsContainer = (LinearLayout) bindings[1];
		this.detailsContainer.setTag(null);
		this.textMessageBox = (SearchBindingBase) bindings[7];
		setContainedBinding(this.textMessageBox);
		this.primaryButton = (DhsButtonPrimaryBinding) bindings[8];
		setContainedBinding(this.primaryButton);
		this.cancelButtonBox = (NextCancelBinding) bindings[9];
		setContainedBinding(this.cancelButtonBox);
		this.footerContainer = (LinearLayout) bindings[2];
		this.footerContainer.setTag(null);
		this.dhsTextViewWithImage = (TextViewBinding) bindings[4];
		setContainedBinding(this.dhsTextViewWithImage);
		this.dhsTextViewBoldWithImage = (ValueTextBinding) bindings[5];
		setContainedBinding(this.dhsTextViewBoldWithImage);
		setRootTag(root);
		invalidateAll();
	}

	@Override public void invalidateAll() {
		synchronized (this) {
			// 0x800 alone is enough because every block mask includes it. The children are
			// invalidated too, so their own views rebind in the same pass.
			dirtyFlags = 0x800L;
		}
		dhsTextViewWithImage.invalidateAll();
		dhsTextViewBoldWithImage.invalidateAll();
		textMessageBinding.invalidateAll();
		textMessageBox.invalidateAll();
		primaryButton.invalidateAll();
		cancelButtonBox.invalidateAll();
		requestRebind();
	}

	@Override public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in any child counts, because executeBindings runs the children's bindings
		// as well.
		if (dhsTextViewWithImage.hasPendingBindings()) {
			return true;
		}
		if (dhsTextViewBoldWithImage.hasPendingBindings()) {
			return true;
		}
		if (textMessageBinding.hasPendingBindings()) {
			return true;
		}
		if (textMessageBox.hasPendingBindings()) {
			return true;
		}
		if (primaryButton.hasPendingBindings()) {
			return true;
		}
		if (cancelButtonBox.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Only variable id 307 is handled; any other id returns false.
		if (307 == variableId) {
			setViewObservable((PreBookInfoViewObservable) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewObservable(
			PreBookInfoViewObservable viewObservable) {
		this.viewObservable = viewObservable;
		synchronized (this) {
			// 0x80 re-reads every model from the new observable. Apart from 0x800, it is the only
			// bit that passes the observable itself to cancelButtonBox.
			dirtyFlags |= 0x80L;
		}
		notifyPropertyChanged(307);
		super.requestRebind();
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		// Each child gets the same owner so that the LiveData it observes follows the same
		// lifecycle.
		super.setLifecycleOwner(lifecycleOwner);
		dhsTextViewWithImage.setLifecycleOwner(lifecycleOwner);
		dhsTextViewBoldWithImage.setLifecycleOwner(lifecycleOwner);
		textMessageBinding.setLifecycleOwner(lifecycleOwner);
		textMessageBox.setLifecycleOwner(lifecycleOwner);
		primaryButton.setLifecycleOwner(lifecycleOwner);
		cancelButtonBox.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object,
			int fieldId) {
		// localFieldId is the slot passed to updateRegistration in executeBindings, and each case
		// casts to the type stored in that slot.
		switch (localFieldId) {
			case 0:
				return onChangeLabelObservable((IconTextBinding) object,
						fieldId);
			case 1:
				return onChangeTextMessageViewModel(
						(TextMessageViewModel) object, fieldId);
			case 2:
				return onChangeIncludedBinding((TextMessageBinding2) object,
						fieldId);
			case 3:
				return onChangeButtonModel((ButtonModel) object, fieldId);
			case 4:
				return onChangeTextObservable((DhsLabelObservable) object,
						fieldId);
			case 5:
				return onChangeTitleObservable((IconTextBinding) object,
						fieldId);
			case 6:
				return onChangeActionObservable(
						(DhsMarkdownMessageViewModel) object, fieldId);
		}
		return false;
	}

	public final boolean onChangeLabelObservable(IconTextBinding labelObservable,
			int fieldId) {
		// fieldId 0 means the whole object changed. Bit 0x1 re-reads getBoldIconText and hands it
		// to dhsTextViewWithImage.
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeTextMessageViewModel(
			TextMessageViewModel textMessageViewModel, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		else if (fieldId == 545) {
			synchronized (this) {
				dirtyFlags |= 0x100L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeIncludedBinding(
			TextMessageBinding2 includedBinding, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeButtonModel(ButtonModel buttonModel, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				// Bit 0x8 re-reads getButtonModel for primaryButton.
				dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeTextObservable(DhsLabelObservable textObservable,
			int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x10L;
			}
			return true;
		}
		else if (fieldId == 270) {
			synchronized (this) {
				dirtyFlags |= 0x200L;
			}
			return true;
		}
		else if (fieldId == 274) {
			synchronized (this) {
				dirtyFlags |= 0x400L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeActionObservable(
			DhsMarkdownMessageViewModel actionObservable, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				// Bit 0x40 re-reads getMarkdownMessage for textMessageBox.
				dirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeTitleObservable(IconTextBinding titleObservable,
			int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				// Bit 0x20 re-reads getIconText for dhsTextViewBoldWithImage.
				dirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		// The bits are copied and cleared under the lock, so a change arriving mid-pass marks bits
		// for the next pass.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.String textViewModelText = null;
		int textViewModelVisibility = 0;
		int textObservationVisibility = 0;
		PreBookInfoViewObservable viewObservable = this.viewObservable;
		DhsMarkdownMessageViewModel actionObservable = null;
		java.lang.String textObservationText = null;
		IconTextBinding labelObservable = null;
		ButtonModel buttonModel = null;
		TextMessageViewModel textMessageViewModel = null;
		IconTextBinding titleObservable = null;
		DhsLabelObservable textObservable = null;

		// 0xffb covers every bit except 0x4.
		if ((dirtyFlags & 0xffbL) != 0) {

			if ((dirtyFlags & 0x881L) != 0) {

				if (viewObservable != null) {
					// read viewObservable.getBoldIconText()
					labelObservable = viewObservable.getBoldIconText();
				}
				// Registering in a slot routes the model's property changes to onFieldChange with
				// that slot number. Re-registering on each read makes the binding follow a
				// replaced model.
				updateRegistration(0, labelObservable);
			}
			if ((dirtyFlags & 0x982L) != 0) {

				if (viewObservable != null) {
					// read viewObservable.getTextMessageViewModel()
					textMessageViewModel = viewObservable.getTextMessageViewModel();
				}
				updateRegistration(1, textMessageViewModel);

				if (textMessageViewModel != null) {
					// read viewObservable.getTextMessageViewModel().getVisibility()
					textViewModelVisibility = textMessageViewModel.getVisibility();
				}
			}
			if ((dirtyFlags & 0x888L) != 0) {

				if (viewObservable != null) {
					// read viewObservable.getButtonModel()
					buttonModel = viewObservable.getButtonModel();
				}
				updateRegistration(3, buttonModel);
			}
			// Worked case: property 270 sets 0x200. 0x200 & 0xe90 re-registers the title label and
			// 0x200 & 0xa90 reads its label. 0x200 & 0xc90 is 0, so the visibility is neither read
			// nor applied.
			if ((dirtyFlags & 0xe90L) != 0) {

				if (viewObservable != null) {
					// read viewObservable.getTitleLabel()
					textObservable = viewObservable.getTitleLabel();
				}
				updateRegistration(4, textObservable);
				// With a null title label, the visibility stays 0, which is View.VISIBLE, and the
				// text stays null.
				if ((dirtyFlags & 0xc90L) != 0) {

					if (textObservable != null) {
						// read viewObservable.getTitleLabel().getVisibility()
						textObservationVisibility = textObservable.getVisibility();
					}
				}
				if ((dirtyFlags & 0xa90L) != 0) {

					if (textObservable != null) {
						// read viewObservable.getTitleLabel().getLabel()
						textObservationText = textObservable.getLabel();
					}
				}
			}
			if ((dirtyFlags & 0x8a0L) != 0) {

				if (viewObservable != null) {
					// read viewObservable.getIconText()
					titleObservable = viewObservable.getIconText();
				}
				updateRegistration(5, titleObservable);
			}
			if ((dirtyFlags & 0x8c0L) != 0) {

				if (viewObservable != null) {
					// read viewObservable.getMarkdownMessage()
					actionObservable = viewObservable.getMarkdownMessage();
				}
				updateRegistration(6, actionObservable);
			}
		}
		if ((dirtyFlags & 0xa90L) != 0) {

			TextViewBindingAdapter.setText(this.titleText, textObservationText);
		}
		if ((dirtyFlags & 0xc90L) != 0) {

			this.titleText.setVisibility(textObservationVisibility);
		}
		// The visibility is set on the included root view, so hiding it hides the whole text
		// message box.
		if ((dirtyFlags & 0x982L) != 0) {

			this.textMessageBinding.getRoot().setVisibility(textViewModelVisibility);
		}
		if ((dirtyFlags & 0x882L) != 0) {

			this.textMessageBinding.setViewModel(textMessageViewModel);
		}
		if ((dirtyFlags & 0x8c0L) != 0) {

			this.textMessageBox.setObservable(actionObservable);
		}
		if ((dirtyFlags & 0x888L) != 0) {

			this.primaryButton.setModel(buttonModel);
		}
		// cancelButtonBox receives the whole observable, so only a new observable or a full
		// invalidate rebinds it.
		if ((dirtyFlags & 0x880L) != 0) {

			this.cancelButtonBox.setViewObservable(viewObservable);
		}
		if ((dirtyFlags & 0x881L) != 0) {

			this.dhsTextViewWithImage.setViewModel(labelObservable);
		}
		if ((dirtyFlags & 0x8a0L) != 0) {

			this.dhsTextViewBoldWithImage.setItem(titleObservable);
		}
		// The children run after their variables are set above, so they bind the new values in
		// this pass rather than waiting for their own rebind.
		executeBindingsOn(dhsTextViewWithImage);
		executeBindingsOn(dhsTextViewBoldWithImage);
		executeBindingsOn(textMessageBinding);
		executeBindingsOn(textMessageBox);
		executeBindingsOn(primaryButton);
		executeBindingsOn(cancelButtonBox);
	}
}
