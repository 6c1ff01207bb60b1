/*
 * Binds the pay period details screen: a view model supplies start and end date models to two
 * included date picker bindings, and is itself passed to an included next/cancel buttons binding.
 * Bit 1 is an end-date model change (slot 0), 2 a start-date model change (slot 1), 4 the view
 * model being set and 8 a full invalidation. Each pass rereads and re-registers the date models
 * whose bits are set, hands them to the included bindings, then flushes all three included
 * bindings. Invalidation, pending checks and the lifecycle owner are forwarded to the included
 * bindings too.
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
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.payperioddetails.PayPeriodDetailsViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class PayPeriodDetailsBinding2 extends PayPeriodDetailsBinding {

	public static final ViewDataBinding.IncludedLayouts includedLayouts;
	public static final SparseIntArray viewIds;
	// Bit flags marking which bound values must be re-evaluated on the next rebind
	public long dirtyFlags;
	public final LinearLayout rootLayout;
	public final AmountInputBinding firstDatePicker;
	public final AmountInputBinding secondDatePicker;
	public final NextCancelAbstractBinding cancelButtons;

	static {
		includedLayouts = new ViewDataBinding.IncludedLayouts(6);
		// All three includes sit inside slot 1, the inner linear layout, and map in order to slots
		// 2, 3 and 4; the second date picker include is the one that later gets the end date.
		includedLayouts.setIncludes(1, new String[]{"dhs_date_picker", "dhs_date_picker", "rei_view_next_cancel_buttons"}, new int[]{2, 3, 4}, new int[]{R.layout.dhs_date_picker, R.layout.dhs_date_picker, R.layout.rei_view_next_cancel_buttons});
		viewIds = new SparseIntArray();
		// The title view is found by id into slot 5 and handed to the superclass along with the
		// scroll view in slot 0.
		viewIds.put(R.id.tiet_cam_back_pay_title, 5);
	}

	public PayPeriodDetailsBinding2(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
	}

	public PayPeriodDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Two observed slots, for the end-date and start-date models.
		super(bindingComponent, root, 2, (ScrollView) bindings[0], (DhsTextView) bindings[5]);
		dirtyFlags = -1L;
		rootLayout = (LinearLayout) bindings[1];
		rootLayout.setTag(null);
		firstDatePicker = (AmountInputBinding) bindings[2];
		setContainedBinding(firstDatePicker);
		secondDatePicker = (AmountInputBinding) bindings[3];
		setContainedBinding(secondDatePicker);
		cancelButtons = (NextCancelAbstractBinding) bindings[4];
		setContainedBinding(cancelButtons);
		scrollView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 8 passes every mask in executeBindings, and the included bindings are
			// invalidated as well, so the whole screen rebinds.
			dirtyFlags = 8L;
		}
		firstDatePicker.invalidateAll();
		secondDatePicker.invalidateAll();
		cancelButtons.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (firstDatePicker.hasPendingBindings()) {
			return true;
		}
		if (secondDatePicker.hasPendingBindings()) {
			return true;
		}
		if (cancelButtons.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean dataBound = false;
		if (307 == variableId) {
			setViewModel((PayPeriodDetailsViewObservable) variable);
			dataBound = true;
		}
		return dataBound;
	}

	public void setViewModel(PayPeriodDetailsViewObservable viewModel) {
		// The view model is not observed; the date models it returns are registered later in
		// executeBindings.
		this.observable = viewModel;
		synchronized (this) {
			dirtyFlags |= 4L;
		}
		notifyPropertyChanged(307);
		super.requestRebind();
	}


	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				// Slot 0 holds the end-date model registered in executeBindings, whose value goes
				// to secondDatePicker.
				return onFirstItemChanged((DatePickerModel) object, fieldId);
			case 1:
				return onSecondItemChanged((DatePickerModel) object, fieldId);
			default:
				return false;
		}
	}

	public final boolean onFirstItemChanged(DatePickerModel object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 1L;
				return true;
			}
		}
		return false;
	}

	public final boolean onSecondItemChanged(DatePickerModel object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 2L;
				return true;
			}
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0L;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		PayPeriodDetailsViewObservable viewModel = this.observable;
		DatePickerModel itemEndDate = null;
		DatePickerModel itemStartDate = null;
		if ((dirtyFlags & 15L) != 0L) {
			// Mask 13 (bits 1, 4 and 8): the end date is reread when it changed, when the view
			// model was set or on full invalidation; a start-date change alone skips it.
			if ((dirtyFlags & 13L) != 0L) {
				if (viewModel != null) {
					itemEndDate = viewModel.getPeriodEndInput();
				}
				updateRegistration(0, itemEndDate);
			}
			// Mask 14 (bits 2, 4 and 8) does the same for the start date.
			if ((dirtyFlags & 14L) != 0L) {
				if (viewModel != null) {
					itemStartDate = viewModel.getPeriodStartInput();
				}
				updateRegistration(1, itemStartDate);
			}
		}
		if ((dirtyFlags & 14L) != 0L) {
			firstDatePicker.setModel(itemStartDate);
		}
		if ((dirtyFlags & 13L) != 0L) {
			secondDatePicker.setModel(itemEndDate);
		}
		// Mask 12: the buttons binding needs only the view model, so date changes do not reset it.
		if ((dirtyFlags & 12L) != 0L) {
			cancelButtons.setObservable(viewModel);
		}
		// Run on every pass so the included bindings apply the models they were just given.
		ViewDataBinding.executeBindingsOn(firstDatePicker);
		ViewDataBinding.executeBindingsOn(secondDatePicker);
		ViewDataBinding.executeBindingsOn(cancelButtons);
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		firstDatePicker.setLifecycleOwner(lifecycleOwner);
		secondDatePicker.setLifecycleOwner(lifecycleOwner);
		cancelButtons.setLifecycleOwner(lifecycleOwner);
	}
}
