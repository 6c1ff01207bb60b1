/*
 * Lays out a scrolling form whose content LinearLayout holds two bordered text-field includes, two
 * date-picker includes and a next/cancel button include. All of them are fed from one
 * RehabilitationOrLabourMarketProgrammeViewObservable. setViewObservable sets bit 0x40, and each
 * model or section notification sets its own bit. executeBindings re-reads only the getters whose
 * mask matches, registers each returned model on its observer slot, hands the models to the
 * included bindings, then executes those bindings in the same pass. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also reach all five included bindings, so the children
 * follow this binding's state.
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

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.movingtonewlocation.rehabilitationorlabourmarketprogramme.RehabilitationOrLabourMarketProgrammeViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class RehabilitationProgrammeBinding extends RehabilitationBinding
{
	@Nullable
	public static final ViewDataBinding
		.IncludedLayouts sIncludes;
	@Nullable
	public static final SparseIntArray
		sViewsWithIds;

	static
	{
		// There are seven binding slots; setIncludes(1, …) places the five included layouts inside
		// the view at index 1, filling indices 2 to 6 in the listed order.
		sIncludes = new ViewDataBinding.IncludedLayouts(7);
		sIncludes.setIncludes(1
			, new String[]{"dhs_text_field_with_border"
			, "dhs_text_field_with_border"
			, "dhs_date_picker"
			, "dhs_date_picker"
			, "aac_next_cancel_btn"}, new int[]{
				2
				, 3
				, 4
				, 5
				, 6}, new int[]{
				R.layout.dhs_text_field_with_border
				, R.layout.dhs_text_field_with_border
				, R.layout.dhs_date_picker
				, R.layout.dhs_date_picker
				, R.layout.aac_next_cancel_btn});
		sViewsWithIds = null;
	}

	@NonNull
	public final ScrollView scrollRoot;
	public final AmountInputBinding secondDatePicker;
	public final AmountInputBinding firstDatePicker;
	public final NextCancelButtonBinding nextCancelButtons;
	@NonNull
	public final LinearLayout contentLayout;

	public RehabilitationProgrammeBinding(DataBindingComponent bindingComponent, View root)
	{
		this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

	public RehabilitationProgrammeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// Six observer slots are requested, and the two text-field includes at indices 2 and 3 go
		// to the superclass.
		super(bindingComponent, root, 6
			, (TextFieldWithBorderBinding)bindings[2]
			, (TextFieldWithBorderBinding)bindings[3]);
		// setContainedBinding links each included binding to this one, so a rebind the child
		// requests goes through this binding.
		setContainedBinding(this.firstSection);
		setContainedBinding(this.secondSection);
		this.scrollRoot = (ScrollView)bindings[0];
		this.scrollRoot.setTag(null);
		this.contentLayout = (LinearLayout)bindings[1];
		this.contentLayout.setTag(null);
		this.firstDatePicker = (AmountInputBinding)bindings[4];
		setContainedBinding(this.firstDatePicker);
		this.secondDatePicker = (AmountInputBinding)bindings[5];
		setContainedBinding(this.secondDatePicker);
		this.nextCancelButtons = (NextCancelButtonBinding)bindings[6];
		setContainedBinding(this.nextCancelButtons);
		setRootTag(root);
		invalidateAll();
	}

	/**
	 * Bit 0x1 (slot 0) and bit 0x8 (slot 3, below) are outside every mask in executeBindings, so
	 * they only cause a pass that re-executes the included bindings.
	 */
	public final boolean onFirstSectionChange(TextFieldWithBorderBinding section, int fieldId)
	{
		if (fieldId == 0)
		{
			synchronized(this)
			{
				mDirtyFlags |= 0x1L;
				return true;
			}
		}
		return false;
	}

	public final boolean onSecondSectionChange(TextFieldWithBorderBinding section, int fieldId)
	{
		if (fieldId == 0)
		{
			synchronized(this)
			{
				mDirtyFlags |= 0x8L;
				return true;
			}
		}
		return false;
	}

	/**
	 * Each model handler maps one slot to one bit (slot 1 to 0x2, slot 2 to 0x4, slot 4 to 0x10,
	 * slot 5 to 0x20), and only field id 0 counts.
	 */
	public final boolean onSecondDatePickerModelChange(DatePickerModel model, int fieldId)
	{
		if (fieldId == 0)
		{
			synchronized(this)
			{
				mDirtyFlags |= 0x4L;
				return true;
			}
		}
		return false;
	}

	public final boolean onFirstDatePickerModelChange(DatePickerModel model, int fieldId)
	{
		if (fieldId == 0)
		{
			synchronized(this)
			{
				mDirtyFlags |= 0x20L;
				return true;
			}
		}
		return false;
	}

	public final boolean onFirstSectionModelChange(TextFieldModel model, int fieldId)
	{
		if (fieldId == 0)
		{
			synchronized(this)
			{
				mDirtyFlags |= 0x10L;
				return true;
			}
		}
		return false;
	}

	public final boolean onSecondSectionModelChange(TextFieldModel model, int fieldId)
	{
		if (fieldId == 0)
		{
			synchronized(this)
			{
				mDirtyFlags |= 0x2L;
				return true;
			}
		}
		return false;
	}

	public void setViewObservable(@Nullable RehabilitationOrLabourMarketProgrammeViewObservable
		ViewObservable){
		this.viewObservable = ViewObservable;
		synchronized(this)
		{
			// Bit 0x40 appears in all five masks in executeBindings, so a new observable re-reads
			// every model and also reaches the buttons.
			mDirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(307);
		super.requestRebind();
	}

	@Override
	public void executeBindings()
	{
		long dirtyFlags = 0;
		synchronized(this)
		{
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		RehabilitationOrLabourMarketProgrammeViewObservable
			viewObservable = this.viewObservable;
		TextFieldModel
			viewObservableFirstTextFieldModel = null;
		TextFieldModel
			viewObservableSecondTextFieldModel = null;
		DatePickerModel
			viewObservableSecondDatePickerModel = null;
		DatePickerModel
			viewObservableFirstDatePickerModel = null;

		// 0xf6 combines the four model masks below; each mask is that model's bit plus 0x40 (new
		// observable) and 0x80 (invalidate all). Example: a first date-picker notification sets
		// only 0x20, so only the 0xe0 block runs.
		if ((dirtyFlags & 0xf6L) != 0)
		{

			if ((dirtyFlags & 0xc2L) != 0)
			{

				if (viewObservable != null)
				{
					// read viewObservable.getSecondTextFieldModel()
					viewObservableSecondTextFieldModel = viewObservable.getSecondTextFieldModel();
				}
				// Registration happens even when the observable is null: the slot then holds a
				// null model, and the previous model stops reporting here.
				updateRegistration(1, viewObservableSecondTextFieldModel);
			}

			if ((dirtyFlags & 0xc4L) != 0)
			{

				if (viewObservable != null)
				{
					// read viewObservable.getSecondDatePickerModel()
					viewObservableSecondDatePickerModel = viewObservable.getSecondDatePickerModel();
				}
				updateRegistration(2, viewObservableSecondDatePickerModel);
			}

			if ((dirtyFlags & 0xd0L) != 0)
			{

				if (viewObservable != null)
				{
					// read viewObservable.getFirstTextFieldModel()
					viewObservableFirstTextFieldModel = viewObservable.getFirstTextFieldModel();
				}
				updateRegistration(4, viewObservableFirstTextFieldModel);
			}

			if ((dirtyFlags & 0xe0L) != 0)
			{

				if (viewObservable != null)
				{
					// read viewObservable.getFirstDatePickerModel()
					viewObservableFirstDatePickerModel = viewObservable.getFirstDatePickerModel();
				}
				updateRegistration(5, viewObservableFirstDatePickerModel);
			}
		}
		// Models are pushed only when their mask matches, so a getter that was not re-read never
		// pushes its null default.
		if ((dirtyFlags & 0xd0L) != 0)
		{
			this.firstSection.setModel(viewObservableFirstTextFieldModel);
		}
		if ((dirtyFlags & 0xc2L) != 0)
		{
			this.secondSection.setModel(viewObservableSecondTextFieldModel);
		}
		if ((dirtyFlags & 0xe0L) != 0)
		{
			this.firstDatePicker.setModel(viewObservableFirstDatePickerModel);
		}
		if ((dirtyFlags & 0xc4L) != 0)
		{
			this.secondDatePicker.setModel(viewObservableSecondDatePickerModel);
		}
		// Only a new observable or invalidate-all (0xc0) reaches the buttons, which take the
		// observable itself.
		if ((dirtyFlags & 0xc0L) != 0)
		{
			this.nextCancelButtons.setViewObservable(viewObservable);
		}
		// The children execute after receiving their models, so they apply them in this same pass.
		executeBindingsOn(firstSection);
		executeBindingsOn(secondSection);
		executeBindingsOn(firstDatePicker);
		executeBindingsOn(secondDatePicker);
		executeBindingsOn(nextCancelButtons);
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized(this)
		{
			if (mDirtyFlags != 0)
			{
				return true;
			}
		}
		// Pending work in any included binding counts as pending here.
		if (firstSection.hasPendingBindings())
		{
			return true;
		}
		if (secondSection.hasPendingBindings())
		{
			return true;
		}
		if (firstDatePicker.hasPendingBindings())
		{
			return true;
		}
		if (secondDatePicker.hasPendingBindings())
		{
			return true;
		}
		if (nextCancelButtons.hasPendingBindings())
		{
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll()
	{
		synchronized(this)
		{
			// Only 0x80 is set, and every mask includes it; each child is then invalidated so it
			// also redoes everything.
			mDirtyFlags = 0x80L;
		}
		firstSection.invalidateAll();
		secondSection.invalidateAll();
		firstDatePicker.invalidateAll();
		secondDatePicker.invalidateAll();
		nextCancelButtons.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId
		, Object object
		, int fieldId)
	{
		// Slot numbers do not follow field order: 0 and 3 are the section bindings, 1 and 4 the
		// second and first text-field models, and 2 and 5 the second and first date-picker models.
		switch (localFieldId)
		{
			case 0:
			{
				return onFirstSectionChange((TextFieldWithBorderBinding)object, fieldId);
			}
			case 1:
			{
				return onSecondSectionModelChange((TextFieldModel)object, fieldId);
			}
			case 2:
			{
				return onSecondDatePickerModelChange((DatePickerModel)object, fieldId);
			}
			case 3:
			{
				return onSecondSectionChange((TextFieldWithBorderBinding)object, fieldId);
			}
			case 4:
			{
				return onFirstSectionModelChange((TextFieldModel)object, fieldId);
			}
			case 5:
			{
				return onFirstDatePickerModelChange((DatePickerModel)object, fieldId);
			}
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner)
	{
		// The owner is forwarded to every included binding so each child observes with the same
		// owner.
		super.setLifecycleOwner(lifecycleOwner);
		firstSection.setLifecycleOwner(lifecycleOwner);
		secondSection.setLifecycleOwner(lifecycleOwner);
		firstDatePicker.setLifecycleOwner(lifecycleOwner);
		secondDatePicker.setLifecycleOwner(lifecycleOwner);
		nextCancelButtons.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean setVariable(int variableId
		, @Nullable Object variable)
	{
		boolean variableSet = true;
		// Id 307 carries the observable; any other id returns false and changes nothing.
		if (307 == variableId)
		{
			setViewObservable((RehabilitationOrLabourMarketProgrammeViewObservable)variable);
		}
		else
		{
			variableSet = false;
		}
		return variableSet;
	}

	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;
}
