/*
 * Binds the live type string of an advance-type presentation model to the title text view. Setting
 * the model, or a change in its LiveData, sets a bit in dirtyFlags and asks for a rebind.
 * executeBindings then takes and clears the flags under the lock, re-registers the LiveData
 * observer in slot 0 and copies its current value into the title. Bits are 1 for a LiveData
 * change, 2 for the model being set and 4 for a full invalidate.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.advances.presentationmodel.AdvanceTypePresentationModel;

public class AdvanceTypeBinding3 extends AdvanceTypeBindingBase
{

	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds = null;

	// bit set of bindings that still need to be re-evaluated
	public long dirtyFlags = -1;
	public final RelativeLayout rootLayout;

	public AdvanceTypeBinding3(DataBindingComponent dataBindingComponent, View view) {
		// No includes and no id map are given, so the two mapped views are the root at index 0 and
		// the title at index 1, which is how the three-argument constructor reads the array.
		this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, sIncludes, sViewsWithIds));
	}

	/**
	 * Reached through onFieldChange for slot 0. Only field id 0, the LiveData value itself, marks
	 * bit 1, and any other id returns false.
	 */
	public final boolean onTextChanged(LiveData<String> liveData, int i) {
		if (i != 0) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 1;
		}
		return true;
	}

	/**
	 * Stores the model and marks bit 2, then reports variable id 307 as changed before the rebind
	 * is requested.
	 */
	public void setAdvanceType(AdvanceTypePresentationModel advanceTypePresentationModel) {
		this.mPresentationModel = advanceTypePresentationModel;
		synchronized (this) {
			this.dirtyFlags |= 2;
		}
		notifyPropertyChanged(307);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long j;
		String str;
		// Copying and clearing the flags in one locked step means a change that arrives during
		// this pass sets fresh bits for the next pass.
		synchronized (this) {
			j = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		AdvanceTypePresentationModel advanceTypePresentationModel = this.mPresentationModel;
		String str2 = null;
		// Mask 7 covers bits 1, 2 and 4. For example, after only setAdvanceType, j is 2 and 2 & 7
		// is 2, so the LiveData is fetched again and the title is reset.
		if ((j & 7) != 0) {
			LiveData<String> liveType = advanceTypePresentationModel != null ? advanceTypePresentationModel.getLiveType() : null;
			// Registering the current LiveData in slot 0 moves the observer off the previous
			// model's LiveData. A null model registers null, so nothing is observed.
			updateLiveDataRegistration(0, liveType);
			if (liveType != null) {
				str2 = liveType.getValue();
				str = str2;
			} else {
				str = null;
			}
		} else {
			str = str2;
		}
		if ((j & 7) != 0) {
			// When the model or its LiveData is null, str is still null here and null is passed as
			// the text.
			TextViewBindingAdapter.setText(this.titleText, str);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 4 falls inside mask 7, so it alone makes the next pass rebind the title.
			this.dirtyFlags = 4;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int i, Object obj, int i2) {
		switch (i) {
			case 0:
				return onTextChanged((LiveData) obj, i2);
			default:
				return false;
		}
	}

	@Override
	public boolean setVariable(int i, Object obj) {
		if (307 != i) {
			return false;
		}
		setAdvanceType((AdvanceTypePresentationModel) obj);
		return true;
	}

	public AdvanceTypeBinding3(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
		// The base is told there is one observable slot, which matches the single LiveData
		// registered in slot 0.
		super(dataBindingComponent, view, 1, (TextView) objArr[1]);
		this.titleText.setTag(null);
		this.rootLayout = (RelativeLayout) objArr[0];
		this.rootLayout.setTag(null);
		setRootTag(view);
		invalidateAll();
	}
}
