/*
 * Binds a RoadBlockHoursWorkedViewObservable to a scrolling screen with two included layouts. A
 * bordered text field gets the observable's hours-worked TextFieldModel, and the next/cancel
 * buttons get the observable itself. The TextFieldModel is observed under local field id 1, so its
 * notifications set bit 2, and executeBindings then re-reads it and passes it on again. Setting
 * the observable sets bit 4 and invalidateAll sets bit 8, and both update both children.
 * Invalidation, pending checks and lifecycle owners are forwarded to the two children.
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

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.roadblock.confirmemployment.hoursworked.RoadBlockHoursWorkedViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class HoursWorkedBinding3 extends RoadBlockHoursWorkedBinding {

	@Nullable
	public static final IncludedLayouts INCLUDES;
	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		// Four bound views: the root ScrollView at 0 and the container at 1, with the two layouts
		// included into it at indices 2 and 3.
		INCLUDES = new IncludedLayouts(4);
		INCLUDES.setIncludes(1, new String[] { "dhs_text_field_with_border", "rei_view_next_cancel_buttons" },
				new int[] { 2, 3 },
				new int[] { R.layout.dhs_text_field_with_border, R.layout.rei_view_next_cancel_buttons });
		sViewsWithIds = null;
	}

	@NonNull
	public final ScrollView scrollView;
	@NonNull
	public final LinearLayout container;
	@Nullable
	public final NextCancelButtonsBinding nextCancel;
	public long dirtyFlags = -1L;

	public HoursWorkedBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES, sViewsWithIds));
	}

	public HoursWorkedBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 2 is the number of local field ids. The text field binding at index 2 goes to the
		// superclass, and included comes from there.
		super(bindingComponent, root, 2, (TextFieldWithBorderBinding) bindings[2]);
		this.scrollView = (ScrollView) bindings[0];
		this.scrollView.setTag(null);
		this.container = (LinearLayout) bindings[1];
		this.container.setTag(null);
		this.nextCancel = (NextCancelButtonsBinding) bindings[3];
		setContainedBinding(this.nextCancel);
		// Both children are attached as contained bindings, so executeBindingsOn can run their
		// pending work from this binding.
		setContainedBinding(this.included);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 8;
		}
		this.included.invalidateAll();
		this.nextCancel.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0L) {
				return true;
			}
		}
		if (this.included.hasPendingBindings()) {
			return true;
		}
		if (this.nextCancel.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (307 == variableId) {
			setHoursWorkedViewObservable((RoadBlockHoursWorkedViewObservable) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setHoursWorkedViewObservable(
			@Nullable RoadBlockHoursWorkedViewObservable RoadBlockHoursWorkedViewObservable) {
		this.hoursWorkedObservable = RoadBlockHoursWorkedViewObservable;
		synchronized (this) {
			this.dirtyFlags |= 4L;
		}
		notifyPropertyChanged(307);
		super.requestRebind();
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		this.included.setLifecycleOwner(lifecycleOwner);
		this.nextCancel.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		case 0:
			return onNextCancelFieldChanged((TextFieldWithBorderBinding) object, fieldId);
		case 1:
			return onTextFieldChanged((TextFieldModel) object, fieldId);
		}
		return false;
	}

	public final boolean onTextFieldChanged(TextFieldModel textField, int fieldId) {
		if (fieldId != 0) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 2L;
		}
		return true;
	}

	public final boolean onNextCancelFieldChanged(TextFieldWithBorderBinding nextCancel, int fieldId) {
		if (fieldId != 0) {
			return false;
		}
		synchronized (this) {
			// Bit 1 is in neither mask that executeBindings uses, so it only keeps
			// hasPendingBindings true until the next pass.
			this.dirtyFlags |= 1L;
		}
		return true;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		TextFieldModel hoursWorked;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		RoadBlockHoursWorkedViewObservable viewObservable = this.hoursWorkedObservable;
		hoursWorked = null;
		// Mask 14 is bits 2, 4 and 8. Example: the TextFieldModel notifies and bit 2 is set. 2 &
		// 14 is nonzero but 2 & 12 is zero, so the model is re-read, re-registered and passed to
		// the text field, and the buttons are left alone.
		if ((dirtyFlags & 14) != 0) {
			if (viewObservable != null) {
				hoursWorked = viewObservable.getHoursWorked();
			}
			// Re-registration moves observation to whatever model the observable now returns; with
			// no observable that model is null.
			updateRegistration(1, hoursWorked);
		}
		// Mask 12 is bits 4 and 8, because the buttons depend only on which observable is set and
		// not on the text field model.
		if ((dirtyFlags & 12) != 0) {
			this.nextCancel.setObservable(viewObservable);
		}
		if ((dirtyFlags & 14) != 0) {
			this.included.setModel(hoursWorked);
		}
		// The children apply their own pending changes in the same pass, after their new values
		// are set.
		executeBindingsOn(this.included);
		executeBindingsOn(this.nextCancel);
	}
}
