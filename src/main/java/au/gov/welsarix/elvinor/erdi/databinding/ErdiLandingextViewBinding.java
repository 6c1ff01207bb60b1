/*
 * Binds a LandingExtModel to a constraint-layout screen that has four text views and a timer icon
 * view. The constructor maps the inflated views into fields and calls invalidateAll, so the first
 * pass through executeBindings copies every model string into its view. Changes reach the views
 * through one shared bit mask, mDirtyFlags, which is guarded by synchronizing on the binding.
 * setModel and observed model changes set bit 0x1, and invalidateAll sets 0x4. executeBindings
 * takes and clears the mask and rewrites all four texts when either bit is set. Every inflate and
 * bind factory ends in the constructor, after the root view's layout tag is checked.
 */
package au.gov.welsarix.elvinor.erdi.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import android.widget.TextView;

import au.gov.welsarix.elvinor.erdi.BR;
import au.gov.welsarix.elvinor.erdi.R;
import au.gov.welsarix.elvinor.erdi.views.landing.extended.LandingExtContract;
import au.gov.welsarix.elvinor.erdi.views.landing.extended.LandingExtModel;

public class ErdiLandingextViewBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// Only the timer icon is found by its view id, and it lands at slot 5 of the six-slot
		// array that mapBindings fills; the other slots are filled from the layout's binding tags.
		sViewsWithIds.put(R.id.ic_timer, 5);
	}
	public final IconTextView icTimer;
	private final ConstraintLayout mboundView0;
	public final TextView tvExplanation;
	public final TextView tvNoExtension;
	public final TextView tvNoOfDaysLeft;
	public final TextView tvStopPayment;

	private LandingExtModel mModel;
	/**
	 * Starts with every bit set, until the constructor's invalidateAll narrows it to 0x4.
	 */
	private long mDirtyFlags = -1L;

	public ErdiLandingextViewBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 1);
		Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
		this.icTimer = (IconTextView) bindings[5];
		this.mboundView0 = (ConstraintLayout) bindings[0];
		// The binding tags are cleared once the views are mapped, and setRootTag then ties the
		// root view to this binding.
		this.mboundView0.setTag(null);
		this.tvExplanation = (TextView) bindings[1];
		this.tvExplanation.setTag(null);
		this.tvNoExtension = (TextView) bindings[4];
		this.tvNoExtension.setTag(null);
		this.tvNoOfDaysLeft = (TextView) bindings[2];
		this.tvNoOfDaysLeft.setTag(null);
		this.tvStopPayment = (TextView) bindings[3];
		this.tvStopPayment.setTag(null);
		this.setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// This assigns the mask rather than ORing into it, because 0x4 alone covers every
			// binding: executeBindings tests the mask against 0x5.
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Both the presenter and model ids return true, so the caller treats them as known, but
		// only the model is stored. Any other id returns false, and a model of the wrong type
		// fails the cast with a ClassCastException.
		if (BR.presenter == variableId) {
			// presenter is accepted but not used by this layout
		} else if (BR.model == variableId) {
			setModel((LandingExtModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Nullable
	public LandingExtContract.Presenter getPresenter() {
		return null;
	}

	public void setPresenter(@Nullable LandingExtContract.Presenter p) {
	}

	public void setModel(@Nullable LandingExtModel model) {
		// The new model is registered on observer slot 0 before it is stored, so its change
		// notifications arrive in onFieldChange with localFieldId 0.
		updateRegistration(0, model);
		this.mModel = model;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(BR.model);
		super.requestRebind();
	}

	@Nullable
	public LandingExtModel getModel() {
		return mModel;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeModel((LandingExtModel) object, fieldId);
		}
		return false;
	}

	private boolean onChangeModel(LandingExtModel Model, int fieldId) {
		switch (fieldId) {
			// fieldId 0 stands for the whole model. A true return tells the base class that a
			// rebind is needed, and every other field id is ignored.
			case 0: {
				synchronized (this) {
					mDirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			// The flags are read and zeroed under the lock, so a change that arrives during this
			// pass sets fresh bits and gets its own rebind.
			mDirtyFlags = 0;
		}
		String extensionOutcome = null;
		String dueDate = null;
		java.lang.String noExtension = null;
		java.lang.String stopPayment = null;
		LandingExtModel model = mModel;

		// Example: after setModel the mask is 0x1, and 0x1 & 0x5 is nonzero, so all four getters
		// run. With a null model the four strings stay null, and each text view is set to null
		// text.
		if ((dirtyFlags & 0x5L) != 0) {


			if (model != null) {
				// read model.extensionOutcome
				extensionOutcome = model.getExtensionOutcome();
				// read model.dueDate
				dueDate = model.getDueDate();
				// read model.noExtension
				noExtension = model.getNoExtension();
				// read model.stopPayment
				stopPayment = model.getStopPayment();
			}
		}
		if ((dirtyFlags & 0x5L) != 0) {

			TextViewBindingAdapter.setText(this.tvExplanation, extensionOutcome);
			TextViewBindingAdapter.setText(this.tvNoExtension, noExtension);
			TextViewBindingAdapter.setText(this.tvNoOfDaysLeft, dueDate);
			TextViewBindingAdapter.setText(this.tvStopPayment, stopPayment);
		}
	}
	@NonNull
	public static ErdiLandingextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ErdiLandingextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (ErdiLandingextViewBinding) DataBindingUtil.inflate(inflater, au.gov.welsarix.centrelinkexpressplus.R.layout.erdi_landingext_view, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static ErdiLandingextViewBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ErdiLandingextViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(au.gov.welsarix.centrelinkexpressplus.R.layout.erdi_landingext_view, null, false), bindingComponent);
	}
	@NonNull
	public static ErdiLandingextViewBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ErdiLandingextViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Only a root view that carries this layout's tag is accepted; any other tag, or no tag at
		// all, throws.
		if (!"layout/erdi_landingext_view_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ErdiLandingextViewBinding(bindingComponent, view);
	}
}
