/*
 * Concrete binding for a scrolling course-end-date screen: it maps five views from the inflated
 * root, three of them included layouts, and feeds the course end date observable, plus two objects
 * read from it, into those included bindings. setCourseEndDate and the listener callbacks set bits
 * in mDirtyFlags and request a rebind. executeBindings then reads and clears those bits under the
 * lock and calls setters only on the children whose inputs changed. Invalidation, pending-binding
 * checks and the lifecycle owner are all passed on to the three children, and each child is
 * re-executed at the end of every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable;
import au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.edit.CourseEndDateViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class CourseEndDateBinding2 extends CourseEndDateBinding {
	/**
	 * Five slots match the five views mapBindings fills. Slot 1, the LinearLayout, holds the three
	 * included layouts, which go to indexes 2, 3 and 4.
	 */
	public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
	public static final SparseIntArray sViewsWithIds;

	static {
		sIncludes.setIncludes(1, new String[] { "dhs_text_view_bindable", "dhs_date_picker", "sd_next_cancel" },
			new int[] { 2, 3, 4 },
			new int[] { R.layout.dhs_text_view_bindable, R.layout.dhs_date_picker, R.layout.sd_next_cancel });
		sViewsWithIds = null;
	}

	public final LinearLayout layoutRoot;
	public final NextCancelBindingBase nextCancelBinding;

	public CourseEndDateBinding2(DataBindingComponent bindingComponent, View root) {
		// With sViewsWithIds null, the array is filled only from tagged views and the includes
		// listed above.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	public CourseEndDateBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The local field count of 4 matches the four ids handled in onFieldChange. Each array
		// entry cast here must line up with the include indexes set in the static block, or the
		// cast throws ClassCastException.
		super(bindingComponent, root, 4
			, (AmountInputBinding) bindings[3]
			, (DhsTextBinding4) bindings[2]
			, (ScrollView) bindings[0]
		);
		this.layoutRoot = (LinearLayout) bindings[1];
		// Clears the tag mapBindings used to find this view, now that the view is held in a field.
		this.layoutRoot.setTag(null);
		this.nextCancelBinding = (NextCancelBindingBase) bindings[4];
		setContainedBinding(this.nextCancelBinding);
		setContainedBinding(this.optionList);
		setContainedBinding(this.nextButton);
		this.scrollView.setTag(null);
		// Stores this binding on the root view so it can later be looked up from that view.
		setRootTag(root);
		// Must come after every field is assigned, because invalidateAll calls into all three
		// child bindings.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Assigns rather than ORs, because 0x20 is inside every mask executeBindings tests
			// (0x3a, 0x32, 0x38, 0x30), so this bit alone forces every child to be refreshed.
			mDirtyFlags = 0x20L;
		}
		nextButton.invalidateAll();
		optionList.invalidateAll();
		nextCancelBinding.invalidateAll();
		super.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		// Reads this binding's own bits under the same lock its writers use; it reports pending as
		// soon as any bit or any child has work.
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (nextButton.hasPendingBindings()) {
			return true;
		}
		if (optionList.hasPendingBindings()) {
			return true;
		}
		if (nextCancelBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner owner) {
		// Children get the same owner, so anything they observe follows one lifecycle.
		super.setLifecycleOwner(owner);
		nextButton.setLifecycleOwner(owner);
		optionList.setLifecycleOwner(owner);
		nextCancelBinding.setLifecycleOwner(owner);
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
			// Only variable id 307 is accepted. Any other id returns false so the caller knows
			// nothing was set, and a value of the wrong type throws ClassCastException on the
			// cast.
			if (307 == variableId) {
				setCourseEndDate((CourseEndDateViewObservable) variable);
			}
			else {
				variableSet = false;
			}
		return variableSet;
	}

	public void setCourseEndDate(CourseEndDateViewObservable CourseEndDate) {
		// Stored in the base class field. Bit 0x10 then makes the next pass refetch both child
		// objects from it and hand it to nextCancelBinding.
		this.mViewModel = CourseEndDate;
		synchronized(this) {
			mDirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(307);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Local ids 0 to 3 map to bits 0x1, 0x2, 0x4 and 0x8. Each handler sets its bit only when
		// fieldId is 0; other field ids and unknown local ids return false, so no rebind follows.
		switch (localFieldId) {
			case 0 :
				return onChangeDatePicker((AmountInputBinding) object, fieldId);
			case 1 :
				return onChangeDatePickerObservable((DhsLabelObservable) object, fieldId);
			case 2 :
				return onChangeTextView((DhsTextBinding4) object, fieldId);
			case 3 :
				return onChangeDatePickerViewModel((DatePickerModel) object, fieldId);
		}
		return false;
	}
	public final boolean onChangeDatePicker(AmountInputBinding DatePicker, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	public final boolean onChangeDatePickerObservable(DhsLabelObservable DatePickerObservable, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	public final boolean onChangeTextView(DhsTextBinding4 TextView, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	public final boolean onChangeDatePickerViewModel(DatePickerModel DatePickerViewModel, int fieldId) {
		if (fieldId == 0) {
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
			// Copies and clears the bits under the lock, so a change flagged while bindings run
			// lands in fresh bits for the next pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		CourseEndDateViewObservable courseEndDate = mViewModel;
		au.gov.welsarix.elvinor.expressplus.libs.widget.models.DatePickerModel datePickerViewModel = null;
		au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable datePickerObservable = null;
		// 0x3a is the union of the two inner masks, so both getter calls are skipped when neither
		// child object can have changed.
		if ((dirtyFlags & 0x3aL) != 0) {
			// Example: after setCourseEndDate the bits are 0x10, and 0x10 & 0x32 is nonzero, so
			// the label observable is refetched. When only the label observable fires, the bits
			// are 0x2: this branch runs and the 0x38 branch below is skipped.
			if ((dirtyFlags & 0x32L) != 0) {

				// If courseEndDate is null, the local stays null and is still registered and
				// passed on, so the earlier object is dropped.
				if (courseEndDate != null) {
					datePickerObservable = courseEndDate.getLabelObservable();
				}
				// Registering under local id 1 sends this object's later changes to onFieldChange
				// case 1, which sets 0x2.
				updateRegistration(1, datePickerObservable);
			}
			if ((dirtyFlags & 0x38L) != 0) {

				if (courseEndDate != null) {
					datePickerViewModel = courseEndDate.getDatePickerModel();
				}
				// Local id 3 sends this object's changes to case 3, which sets 0x8 and reruns this
				// branch on the next pass.
				updateRegistration(3, datePickerViewModel);
			}
		}

		// Only a new course end date or a full invalidation reaches nextCancelBinding; a label or
		// date picker change alone does not.
		if ((dirtyFlags & 0x30L) != 0) {

			this.nextCancelBinding.setObservable(courseEndDate);
		}
		// Uses the same mask as the fetch above, so the model passed here was read in this pass.
		if ((dirtyFlags & 0x38L) != 0) {

			this.optionList.setModel(datePickerViewModel);
		}
		if ((dirtyFlags & 0x32L) != 0) {

			this.nextButton.setViewObservable(datePickerObservable);
		}
		// Runs after the setters so each child shows the values set in this pass. Bits 0x1 and 0x4
		// match no mask above, so a pass started by them does nothing but these three calls.
		DhsTextBinding4.executeBindingsOn(nextButton);
		AmountInputBinding.executeBindingsOn(optionList);
		NextCancelBindingBase.executeBindingsOn(nextCancelBinding);
	}
	/* dirty flags:
        0x1L: optionList
        0x2L: label observable
        0x4L: nextButton
        0x8L: date picker model
        0x10L: courseEndDate
        0x20L: invalidate all
    */
	public long mDirtyFlags = 0xffffffffffffffffL;
}
