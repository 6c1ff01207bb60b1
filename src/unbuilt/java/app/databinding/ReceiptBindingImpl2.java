/*
 * Binds a ReceiptViewObservable to two text views and two included layouts, a receipt state header
 * and a button. setObservable and the onChange handlers only set bits in mDirtyFlags;
 * executeBindings then reads the button model, receipt status and two LiveData strings for the
 * bits that are set, registers each so that its own changes set a bit later, writes the strings
 * into the text views and hands the nested objects to the included bindings. Both included
 * bindings are invalidated, queried for pending work and given the lifecycle owner together with
 * this one.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.centrelinkexpressplus.R;

public class ReceiptBindingImpl2 extends ReceiptBinding19
    {

	/**
	 * Seven slots to match mapBindings; the root at index 0 includes a receipt state layout at
	 * slot 3 and a primary button layout at slot 4.
	 */
	public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
	public static final android.util.SparseIntArray sViewsWithIds;
	static 
	{
		sIncludes.setIncludes(0, new String[]
			{	"receipt_state_bt", "dhs_bt_button_primary"},
			new int[]
			{	3, 4}, new int[]
			{	R.layout.receipt_state_bt, R.layout.dhs_bt_button_primary
		});
		// The views with these two ids, the timestamp and number labels, are placed in slots 5 and
		// 6.
		sViewsWithIds = new android.util.SparseIntArray();
		sViewsWithIds.put(R.ViewIds.tv_timestamp_label, 5);
		sViewsWithIds.put(R.ViewIds.tv_number_label, 6);
	}

	/**
	 * Bits 0x1 to 0x10 follow local fields 0 to 4, 0x20 marks a new observable from setObservable
	 * and 0x40 a full refresh.
	 */
	public long mDirtyFlags = -1L;
	public final LinearLayout container;
	public final ValueInputBinding mboundView4;

    public ReceiptBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root)
        {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
	}

    public ReceiptBindingImpl2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
        {
		// The superclass receives the state binding from slot 3 and four DhsTextViews from slots
		// 2, 6, 1 and 5; the root container and the button binding from slot 4 stay in this class.
		super(bindingComponent, root, 5, (ObservableTextBinding) bindings[3], (au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView) bindings[2], (au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView) bindings[6], (au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView) bindings[1], (au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView) bindings[5]);
		container = (android.widget.LinearLayout) bindings[0];
		container.setTag(null);
		this.mboundView4 = (ValueInputBinding) bindings[4];
		setContainedBinding(this.mboundView4);
		setContainedBinding(headerBinding);
		this.amountText.setTag(null);
		this.nameText.setTag(null);
		setRootTag(root);

		// Sets 0x40, which every mask in executeBindings contains, so the first pass fills both
		// texts and both included bindings.
		invalidateAll();
	}

	@Override
	public void invalidateAll()
        {
		synchronized (this)
            {
			mDirtyFlags = 0x40L;
		}
		headerBinding.invalidateAll();
		mboundView4.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings()
        {
		synchronized (this)
            {
			if (mDirtyFlags != 0)
                {
				return true;
			}
		}
		if (headerBinding.hasPendingBindings())
            {
			return true;
		}
		if (mboundView4.hasPendingBindings())
            {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)
        {
		boolean variableSet = true;
		if (307 == variableId)
            {
			setObservable((au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.views.receipt.ReceiptViewObservable) variable);
		} 
		else
            variableSet = false;	
		return variableSet;
	}

	public void setObservable(au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.views.receipt.ReceiptViewObservable Observable)
        {
		// The observable itself is not watched; only the values read from it are registered in
		// executeBindings, so replacing it with this setter is what makes them be read again.
		this.receipt = Observable;
		synchronized (this)
            {
			mDirtyFlags |= 0x20L;
		}
		notifyPropertyChanged(307);
		super.requestRebind();
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner)
        {
		super.setLifecycleOwner(lifecycleOwner);
		headerBinding.setLifecycleOwner(lifecycleOwner);
		mboundView4.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId)
        {
		switch (localFieldId)
            {
			case 0:
				return onChangeReceiptModel((au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel) object, fieldId);
			case 1:
				return onChangeReceiptStateModel((ObservableTextBinding) object, fieldId);
			case 2:
				return onChangeReceiptStatus((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.ReceiptStatusObservable) object, fieldId);
			case 3:
				return onChangeTimestampData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
			case 4:
				return onChangeReceiptNumberData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
		}
		return false;
	}

	public final boolean onChangeReceiptModel(au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel ReceiptModel, int fieldId)
        {
		if (fieldId == 0)
            {
			synchronized (this)
                {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeReceiptStateModel(ObservableTextBinding ReceiptStateModel, int fieldId)
        {
		if (fieldId == 0)
            {
			synchronized (this)
                {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeReceiptStatus(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.ReceiptStatusObservable ReceiptStatus, int fieldId)
        {
		if (fieldId == 0)
            {
			synchronized (this)
                {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeTimestampData(androidx.lifecycle.LiveData<java.lang.String> TimestampData, int fieldId)
        {
		// Only fieldId 0 counts; it marks the timestamp text stale with 0x8, as the next handler
		// does for the receipt number with 0x10.
		if (fieldId == 0)
            {
			synchronized (this)
                {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeReceiptNumberData(androidx.lifecycle.LiveData<java.lang.String> ReceiptNumberData, int fieldId)
        {
		if (fieldId == 0)
            {
			synchronized (this)
                {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings()
        {
		long dirtyFlags = 0;
		synchronized (this)
            {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		au.gov.welsarix.elvinor.expressplus.libs.widget.observables.ReceiptStatusObservable receiptObservableReceiptStatus = null;
		au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel receiptObservableReceiptModel = null;
		java.lang.String ReceiptNumberDataValue = null;
		java.lang.String javaLangStringTimestampValue = null;
		au.gov.welsarix.elvinor.expressplus.services.sellanor.withholdings.views.receipt.ReceiptViewObservable receiptObservable = receipt;
		androidx.lifecycle.LiveData<java.lang.String> ReceiptNumberData = null;
		androidx.lifecycle.LiveData<java.lang.String> TimestampData = null;

		// 0x7d contains every bit but 0x2, so a change in the state model at local field 1 reads
		// nothing here and only shows through the header binding's own pass at the end.
		if ((dirtyFlags & 0x7dL) != 0)
            {

			if ((dirtyFlags & 0x61L) != 0)
                {

					if (receiptObservable != null)
                        {
						// read ReceiptObservable.ReceiptModel
						receiptObservableReceiptModel = receiptObservable.getReceiptModel();
					}
				// Re-registers local field 0 on the current button model, so its whole-object
				// changes set 0x1.
				updateRegistration(0, receiptObservableReceiptModel);
			}
			if ((dirtyFlags & 0x64L) != 0)
                {

					if (receiptObservable != null)
                        {
						// read ReceiptObservable.ReceiptStatus
						receiptObservableReceiptStatus = receiptObservable.getReceiptStatus();
					}
				updateRegistration(2, receiptObservableReceiptStatus);
			}
			if ((dirtyFlags & 0x68L) != 0)
                {

					if (receiptObservable != null)
                        {
						// read ReceiptObservable.TimestampData
						TimestampData = receiptObservable.getTimestampData();
					}
				// Observes this LiveData as local field 3; the value read next is what the text
				// shows, and it stays null when there is no LiveData.
				updateLiveDataRegistration(3, TimestampData);


					// Example: the timestamp LiveData changes and sets 0x8; the next pass matches
					// 0x7d and 0x68 only, so getTimestampData is read again and re-registered, and
					// its value goes into nameText while the other blocks are skipped.
					if (TimestampData != null)
                        {
						// read ReceiptObservable.TimestampData.getValue()
						javaLangStringTimestampValue = TimestampData.getValue();
					}
			}
			if ((dirtyFlags & 0x70L) != 0)
                {

					if (receiptObservable != null)
                        {
						// read ReceiptObservable.ReceiptNumberData
						ReceiptNumberData = receiptObservable.getReceiptNumberData();
					}
				updateLiveDataRegistration(4, ReceiptNumberData);


					if (ReceiptNumberData != null)
                        {
						// read ReceiptObservable.ReceiptNumberData.getValue()
						ReceiptNumberDataValue = ReceiptNumberData.getValue();
					}
			}
		}
		if ((dirtyFlags & 0x61L) != 0)
            {

			// The button model goes to the included layout from slot 4, which rebinds when
			// executeBindingsOn runs below.
			this.mboundView4.setViewModel(receiptObservableReceiptModel);
		}
		if ((dirtyFlags & 0x64L) != 0)
            {

			this.headerBinding.setObservable(receiptObservableReceiptStatus);
		}
		if ((dirtyFlags & 0x70L) != 0)
            {

			// The receipt number value is written into amountText whenever 0x10, 0x20 or 0x40 is
			// set.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, ReceiptNumberDataValue);
		}
		if ((dirtyFlags & 0x68L) != 0)
            {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, javaLangStringTimestampValue);
		}
		// The included bindings run last, so they see the variables set above in this pass.
		ViewDataBinding.executeBindingsOn(headerBinding);
		ViewDataBinding.executeBindingsOn(mboundView4);
	}
}
