/*
 * Binds a status row with a title and a value, each with its own text and colour, plus the
 * visibility of the container; all five come from LiveData fields of one model. Each LiveData is
 * observed in its own slot, 0 to 4, and a change in it sets bit 1, 2, 4, 8 or 16. Setting the
 * model sets bit 32, and a full invalidation sets 64. executeBindings reads a LiveData only when
 * its own bit, the model bit or the invalidation bit is set, re-registers it, and applies just
 * those results to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.adapters.CcmIndicatorBindingAdapter;
import au.gov.welsarix.elvinor.expressplus.services.ccm.model.CcmStatusModel;

public class CcmStatusBinding extends CcmModelBinding3 {

	public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	public static final SparseIntArray viewIds = null;
	// Bit flags marking which bound values must be re-evaluated on the next rebind
	public long dirtyFlags;
	public final FrameLayout containerLayout;
	public final TextView titleView;
	public final TextView valueView;

	public CcmStatusBinding(DataBindingComponent bindingComponent, View root) {
		// Three slots from tagged views: the container, the title and the value; there are no
		// includes and no id-only views.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
	}

	public CcmStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Five observed slots, one for each LiveData handled in onFieldChange.
		super(bindingComponent, root, 5);
		dirtyFlags = -1L;
		containerLayout = (FrameLayout) bindings[0];
		containerLayout.setTag(null);
		titleView = (TextView) bindings[1];
		titleView.setTag(null);
		valueView = (TextView) bindings[2];
		valueView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Bit 64 passes every mask in executeBindings, so all five values are read and
			// applied.
			dirtyFlags = 64L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean dataBound = false;
		if (307 == variableId) {
			setCcmModel((CcmStatusModel) variable);
			dataBound = true;
		}
		return dataBound;
	}

	@Override
	public void setCcmModel(CcmStatusModel ccmModel) {
		// The model itself is not observed; only its LiveData fields are, once executeBindings
		// registers them.
		this.mCcmModel = ccmModel;
		synchronized (this) {
			dirtyFlags |= 32L;
		}
		notifyPropertyChanged(307);
		super.requestRebind();
	}


	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onTitleColorChanged((LiveData<Integer>) object, fieldId);
			case 1:
				return onTitleTextChanged((LiveData<String>) object, fieldId);
			case 2:
				return onValueTextChanged((LiveData<String>) object, fieldId);
			case 3:
				return onVisibilityChanged((LiveData<Integer>) object, fieldId);
			case 4:
				return onValueColorChanged((LiveData<Integer>) object, fieldId);
		}
		return false;
	}

	public final boolean onTitleColorChanged(LiveData<Integer> object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 1L;
				return true;
			}
		}
		return false;
	}

	public final boolean onTitleTextChanged(LiveData<String> object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 2L;
				return true;
			}
		}
		return false;
	}

	public final boolean onValueTextChanged(LiveData<String> object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 4L;
				return true;
			}
		}
		return false;
	}

	public final boolean onVisibilityChanged(LiveData<Integer> object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 8L;
				return true;
			}
		}
		return false;
	}

	public final boolean onValueColorChanged(LiveData<Integer> object, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 16L;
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
		CcmStatusModel ccmModel = this.mCcmModel;
		String itemTitle = null;
		int titleColorValue = 0;
		String itemValue = null;
		int itemVisibilitygetValue = 0;
		int valueColorValue = 0;
		// 0x7f covers all seven bits. Each inner mask is one LiveData bit plus 0x60 (model or
		// invalidation), e.g. 0x61 is bits 1, 32 and 64 for the title colour.
		if ((dirtyFlags & 0x7fL) != 0L) {
			if ((dirtyFlags & 0x61L) != 0L) {
				LiveData<Integer> itemTitleColor = null;
				if (ccmModel != null) {
					itemTitleColor = ccmModel.getTitleColor();
				}
				// Re-registering drops the previously observed LiveData in slot 0 and observes the
				// new one; with a null model, null is registered and the slot stops observing.
				updateLiveDataRegistration(0, itemTitleColor);
				// safeUnbox turns a missing LiveData or a null value into 0, so in that case the
				// colour adapter receives 0.
				titleColorValue = ViewDataBinding.safeUnbox(itemTitleColor != null ? itemTitleColor.getValue() : null);
			}
			if ((dirtyFlags & 0x62L) != 0L) {
				LiveData<String> itemTitle1 = null;
				if (ccmModel != null) {
					itemTitle1 = ccmModel.getTitleText();
				}
				updateLiveDataRegistration(1, itemTitle1);
				if (itemTitle1 != null) {
					itemTitle = itemTitle1.getValue();
				}
			}
			if ((dirtyFlags & 0x64L) != 0L) {
				LiveData<String> itemValue1 = null;
				if (ccmModel != null) {
					itemValue1 = ccmModel.getValueText();
				}
				updateLiveDataRegistration(2, itemValue1);
				if (itemValue1 != null) {
					itemValue = itemValue1.getValue();
				}
			}
			if ((dirtyFlags & 0x68L) != 0L) {
				LiveData<Integer> itemVisibility = null;
				if (ccmModel != null) {
					itemVisibility = ccmModel.getVisibility();
				}
				updateLiveDataRegistration(3, itemVisibility);
				// A missing or null visibility becomes 0, which equals View.VISIBLE, so the
				// container is shown by default.
				itemVisibilitygetValue = ViewDataBinding.safeUnbox(itemVisibility != null ? itemVisibility.getValue() : null);
			}
			if ((dirtyFlags & 0x70L) != 0L) {
				LiveData<Integer> itemValueColor = null;
				if (ccmModel != null) {
					itemValueColor = ccmModel.getValueColor();
				}
				updateLiveDataRegistration(4, itemValueColor);
				valueColorValue = ViewDataBinding.safeUnbox(itemValueColor != null ? itemValueColor.getValue() : null);
			}
		}
		if ((dirtyFlags & 0x68L) != 0L) {
			this.containerLayout.setVisibility(itemVisibilitygetValue);
		}
		if ((dirtyFlags & 0x62L) != 0L) {
			TextViewBindingAdapter.setText(this.titleView, itemTitle);
		}
		// Text and colour use separate masks, so a colour change does not reset the title text.
		if ((dirtyFlags & 0x61L) != 0L) {
			CcmIndicatorBindingAdapter.setColour(this.titleView, titleColorValue);
		}
		if ((dirtyFlags & 0x64L) != 0L) {
			TextViewBindingAdapter.setText(this.valueView, itemValue);
		}
		if ((dirtyFlags & 0x70L) != 0L) {
			CcmIndicatorBindingAdapter.setColour(this.valueView, valueColorValue);
		}
	}
}
