/*
 * Shows three text properties of an item in three text views inside a card. setOption stores the
 * item, observes it through registration slot 0 and marks bit 0x1. Property changes reported by
 * the item each mark the bit for one text view. executeBindings clears the mask and rewrites only
 * the views whose bits are set, while a full invalidation (0x10) rewrites all three.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.summary.Employer;

/**
 * Bits in mDirtyFlags: 0x1 means the item was replaced or reported a whole-object change, 0x2, 0x4
 * and 0x8 mean property ids 311, 30 and 233 changed, and 0x10 means a full invalidation.
 */
public class ItemCardBinding3 extends ItemBinding7 {
	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = null;
	}
	@NonNull
	public final CardView mboundView0;
	@NonNull
	public final TextView mboundView1;
	@NonNull
	public final TextView mboundView2;
	@NonNull
	public final TextView mboundView3;

	// One bit per binding that still has to be evaluated
	public long mDirtyFlags = -1L;

	public ItemCardBinding3(DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	/**
	 * bindings[0] is the card and bindings[1] to [3] are the name, status and detail text views in
	 * that order; the 1 passed to super means one observed slot.
	 */
	public ItemCardBinding3(DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
		super(bindingComponent, root, 1
        );
		this.mboundView0 = (CardView) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 = (TextView) bindings[1];
		this.mboundView1.setTag(null);
		this.mboundView2 = (TextView) bindings[2];
		this.mboundView2.setTag(null);
		this.mboundView3 = (TextView) bindings[3];
		this.mboundView3.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x10 is part of the masks 0x13, 0x15 and 0x19, so overwriting the mask still
				// rewrites every view.
				mDirtyFlags = 0x10L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Only id 307 is accepted, and the value is stored in the superclass field item.
		if (307 == variableId) {
			setOption((Employer) variable);
		}
		else {
			variableSet = false;
		}
            return variableSet;
	}

	public void setOption(@Nullable Employer Option) {
		// Moves the slot-0 observer onto the new item, so its later property changes arrive in
		// onFieldChange.
		updateRegistration(0, Option);
		this.item = Option;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(307);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onOptionChanged((Employer) object, fieldId);
		}
		return false;
	}
	/**
	 * For example, a change reported as id 30 sets 0x4, which matches only mask 0x15, so only the
	 * status text view is rewritten.
	 */
	public final boolean onOptionChanged(Employer object, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		else if (fieldId == 311) {
			synchronized(this) {
					mDirtyFlags |= 0x2L;
			}
			return true;
		}
		else if (fieldId == 30) {
			synchronized(this) {
					mDirtyFlags |= 0x4L;
			}
			return true;
		}
		else if (fieldId == 233) {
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
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		Employer Option = this.item;
		java.lang.String optionDetail = null;
		java.lang.String optionName = null;
		java.lang.String optionStatus = null;

		// 0x1f skips all reads when no bit is set. With a null item the strings stay null and are
		// written to the text views as null.
		if ((dirtyFlags & 0x1fL) != 0) {
			if ((dirtyFlags & 0x13L) != 0) {
					if (Option != null) {
						// read option.name
						optionName = Option.getName();
					}
			}
			if ((dirtyFlags & 0x15L) != 0) {
					if (Option != null) {
						// read option.status
						optionStatus = Option.getStatus();
					}
			}
			if ((dirtyFlags & 0x19L) != 0) {
					if (Option != null) {
						// read option.detail
						optionDetail = Option.getDetail();
					}
			}
		}
		// 0x13 is 0x1 for a new item, 0x2 for a name change and 0x10 for an invalidation.
		if ((dirtyFlags & 0x13L) != 0) {
			TextViewBindingAdapter.setText(this.mboundView1, optionName);
		}
		if ((dirtyFlags & 0x15L) != 0) {
			TextViewBindingAdapter.setText(this.mboundView2, optionStatus);
		}
		if ((dirtyFlags & 0x19L) != 0) {
			TextViewBindingAdapter.setText(this.mboundView3, optionDetail);
		}
	}
}
