/*
 * Binds a scrolling form with an option-list include, a bordered text-field include and a
 * next/cancel button include inside a LinearLayout. All of them are fed from one
 * TypeOfRelationshipWithSharerViewObservable. The bits, each set under the lock, are 0x1 section
 * binding, 0x2 options model, 0x4 option-list binding, 0x8 text-field model, 0x10 new observable
 * and 0x20 invalidate all. executeBindings re-reads the options model for mask 0x32 and the
 * text-field model for 0x38, and passes the observable to the buttons for 0x30. It then executes
 * every child. invalidateAll, hasPendingBindings and setLifecycleOwner reach all three children
 * too.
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
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.addeditsharerdetails.typeofrelationshipwithsharer.TypeOfRelationshipWithSharerViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class TypeOfRelationshipBinding2 extends TypeOfRelationshipBinding
{
	@Nullable
	public static final ViewDataBinding
		.IncludedLayouts sIncludes;
	@Nullable
	public static final SparseIntArray
		sViewsWithIds;

	static
	{
		// There are five slots; the three included layouts sit inside the view at index 1 and fill
		// indices 2 to 4 in order.
		sIncludes = new ViewDataBinding.IncludedLayouts(5);
		sIncludes.setIncludes(1
			, new String[]{"dhs_index_option_list_question"
			, "dhs_text_field_with_border"
			, "aac_next_cancel_btn"}, new int[]{
				2
				, 3
				, 4}, new int[]{
				R.layout.dhs_index_option_list_question
				, R.layout.dhs_text_field_with_border
				, R.layout.aac_next_cancel_btn});
		sViewsWithIds = null;
	}

	@NonNull
	public final ScrollView scrollRoot;
	public final NextCancelButtonBinding nextCancelButtons;
	@NonNull
	public final LinearLayout contentLayout;

	public TypeOfRelationshipBinding2(DataBindingComponent bindingComponent, View
		root)
	{
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	public TypeOfRelationshipBinding2(DataBindingComponent bindingComponent, View
		root, Object[] bindings)
	{
		// Four observer slots are requested, and the option-list and text-field includes at
		// indices 2 and 3 go to the superclass.
		super(bindingComponent, root, 4
			, (IndexOptionListBinding)bindings[2]
			, (TextFieldWithBorderBinding)bindings[3]);
		setContainedBinding(this.relationshipPanel);
		setContainedBinding(this.section);
		this.scrollRoot = (ScrollView)bindings[0];
		this.scrollRoot.setTag(null);
		this.contentLayout = (LinearLayout)bindings[1];
		this.contentLayout.setTag(null);
		this.nextCancelButtons = (NextCancelButtonBinding)bindings[4];
		setContainedBinding(this.nextCancelButtons);
		setRootTag(root);
		invalidateAll();
	}

	/**
	 * Bit 0x4 (slot 2) and bit 0x1 (slot 0, below) are outside every mask in executeBindings, so
	 * they only cause a pass that re-executes the children.
	 */
	public final boolean onOptionListChange(IndexOptionListBinding optionList, int fieldId)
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

	public final boolean onSectionChange(TextFieldWithBorderBinding section, int fieldId)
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

	/**
	 * An options-model change on slot 1 sets 0x2, which selects the 0x32 block.
	 */
	public final boolean onOptionSelectionChange(SelectionListModel model, int fieldId)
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

	public final boolean onTextFieldModelChange(TextFieldModel model, int fieldId)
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

	@Override
	public void invalidateAll()
	{
		synchronized(this)
		{
			// 0x20 sits in every mask, so the next pass re-reads both models and reaches the
			// buttons; each child is invalidated as well.
			mDirtyFlags = 0x20L;
		}
		relationshipPanel.invalidateAll();
		section.invalidateAll();
		nextCancelButtons.invalidateAll();
		requestRebind();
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
		// The binding also counts as pending if any child has pending work.
		if (relationshipPanel.hasPendingBindings())
		{
			return true;
		}
		if (section.hasPendingBindings())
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
	public boolean setVariable(int variableId
		, @Nullable Object variable)
	{
		boolean variableSet = true;
		if (307 == variableId)
		{
			setViewObservable((TypeOfRelationshipWithSharerViewObservable)variable);
		}
		else
		{
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewObservable(@Nullable TypeOfRelationshipWithSharerViewObservable
		ViewObservable){
		this.viewObservable = ViewObservable;
		synchronized(this)
		{
			// 0x10 is in masks 0x32, 0x38 and 0x30, so a new observable refreshes both models and
			// the buttons.
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(307);
		super.requestRebind();
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner)
	{
		super.setLifecycleOwner(lifecycleOwner);
		relationshipPanel.setLifecycleOwner(lifecycleOwner);
		section.setLifecycleOwner(lifecycleOwner);
		nextCancelButtons.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean onFieldChange(int localFieldId
		, Object object
		, int fieldId)
	{
		// The slots are 0 section binding, 1 options model, 2 option-list binding and 3 text-field
		// model.
		switch (localFieldId)
		{
			case 0:
			{
				return onSectionChange((TextFieldWithBorderBinding)object
					, fieldId);
			}
			case 1:
			{
				return onOptionSelectionChange((SelectionListModel)object
					, fieldId);
			}
			case 2:
			{
				return onOptionListChange((IndexOptionListBinding)object
					, fieldId);
			}
			case 3:
			{
				return onTextFieldModelChange((TextFieldModel)object
					, fieldId);
			}
		}
		return false;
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
		TypeOfRelationshipWithSharerViewObservable viewObservable = this.viewObservable;
		TextFieldModel
			viewObservableTextFieldModel = null;
		SelectionListModel
			viewObservableOptionsModel = null;

		// Example: a text-field model notification sets only 0x8, and 0x8 & 0x32 is 0, so only the
		// 0x38 block re-reads getTextFieldModel while the relationship panel keeps its model.
		if ((dirtyFlags & 0x3aL) != 0)
		{

			if ((dirtyFlags & 0x32L) != 0)
			{

				if (viewObservable != null)
				{
					// read viewObservable.getRelationshipOptionsModel()
					viewObservableOptionsModel = viewObservable.getRelationshipOptionsModel();
				}
				// When the observable is null, the slot is registered with null, so the old
				// options model stops reporting here.
				updateRegistration(1, viewObservableOptionsModel);
			}

			if ((dirtyFlags & 0x38L) != 0)
			{

				if (viewObservable != null)
				{
					// read viewObservable.getTextFieldModel()
					viewObservableTextFieldModel = viewObservable.getTextFieldModel();
				}
				updateRegistration(3, viewObservableTextFieldModel);
			}
		}
		if ((dirtyFlags & 0x32L) != 0)
		{
			this.relationshipPanel.setModel(viewObservableOptionsModel);
		}
		if ((dirtyFlags & 0x38L) != 0)
		{
			this.section.setModel(viewObservableTextFieldModel);
		}
		if ((dirtyFlags & 0x30L) != 0)
		{
			this.nextCancelButtons.setViewObservable(viewObservable);
		}
		// The children run after their models are set, so they show them in the same pass.
		executeBindingsOn(relationshipPanel);
		executeBindingsOn(section);
		executeBindingsOn(nextCancelButtons);
	}

	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;
}
