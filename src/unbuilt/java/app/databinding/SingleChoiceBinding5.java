/*
 * Binds a single-choice view model and a presenter to a label text view, a description text view
 * and a recycler view list inside a constraint layout. The view model is observed in slot 0, and
 * each property change sets one bit. executeBindings clears the mask and rewrites only the
 * affected label, description text, description visibility or list. The list is rebuilt by a
 * static binder from both the view model and the presenter, so it reacts to either being replaced,
 * but not to the view model's property changes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.services.ccr.Binders;
import au.gov.welsarix.elvinor.expressplus.services.ccr.views.singlechoice.SingleChoiceContract;
import au.gov.welsarix.elvinor.expressplus.services.ccr.views.singlechoice.SingleChoiceViewModel;

/**
 * Bits in mDirtyFlags: 0x1 means the view model was replaced or reported a whole-object change,
 * 0x2 means the presenter was replaced, 0x4, 0x8 and 0x10 mean property ids 270, 137 and 139
 * changed, and 0x20 means a full invalidation.
 */
public class SingleChoiceBinding5 extends SingleChoiceBinding4 {
	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = null;
	}
	@NonNull
	public final ConstraintLayout mboundView0;
	// One bit per binding that still has to be evaluated
	public long mDirtyFlags = -1L;
	public SingleChoiceBinding5(DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	public SingleChoiceBinding5(DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
		// bindings[3] (the description), bindings[2] (the label) and bindings[1] (the list) become
		// the superclass fields mboundView3, mboundView2 and profileChoiceList that are tagged
		// below.
		super(bindingComponent, root, 1
			, (TextView) bindings[3]
			, (TextView) bindings[2]
			, (RecyclerView) bindings[1]
			);
		this.mboundView3.setTag(null);
		this.mboundView2.setTag(null);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.profileChoiceList.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x20 is part of masks 0x25, 0x29, 0x31 and 0x23, so every target is rewritten on
				// the next pass.
				mDirtyFlags = 0x20L;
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
		// Id 379 sets the presenter and id 543 sets the view model; any other id returns false.
		if (379 == variableId) {
			setPresenter((SingleChoiceContract.Presenter) variable);
		}
		else if (543 == variableId) {
			setViewModel((SingleChoiceViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}
	@Override
	public void setViewModel(@Nullable SingleChoiceViewModel ViewModel) {
		// Moves the slot-0 observer onto the new view model, so its property changes arrive in
		// onFieldChange.
		updateRegistration(0, ViewModel);
		this.mViewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(543);
		super.requestRebind();
	}
	@Override
	public void setPresenter(@Nullable SingleChoiceContract.Presenter Presenter) {
		// The presenter is not observed. Replacing it sets 0x2, which only mask 0x23, the list,
		// contains.
		this.mPresenter = Presenter;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(379);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onViewModelChanged((SingleChoiceViewModel) object, fieldId);
		}
		return false;
	}
	/**
	 * For example, id 139 sets 0x10, which only mask 0x31 contains, so only the description's
	 * visibility is recomputed.
	 */
	public final boolean onViewModelChanged(SingleChoiceViewModel object, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		else if (fieldId == 270) {
			synchronized(this) {
					mDirtyFlags |= 0x4L;
			}
			return true;
		}
		else if (fieldId == 137) {
			synchronized(this) {
					mDirtyFlags |= 0x8L;
			}
			return true;
		}
		else if (fieldId == 139) {
			synchronized(this) {
					mDirtyFlags |= 0x10L;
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
		SingleChoiceContract.Presenter Presenter = this.mPresenter;
		SingleChoiceViewModel ViewModel = this.mViewModel;
		int viewModelDescriptionViewVISIBLEViewGONE = 0;
		java.lang.String viewModelDescription = null;
		java.lang.String viewModelLabel = null;
		boolean viewModelIsDescriptionVisible = false;

		// 0x3f covers every bit that needs a value read from the view model; when none is set, all
		// reads are skipped.
		if ((dirtyFlags & 0x3fL) != 0) {
			if ((dirtyFlags & 0x25L) != 0) {
					if (ViewModel != null) {
						// read viewModel.label
						viewModelLabel = ViewModel.getLabel();
					}
			}
			if ((dirtyFlags & 0x29L) != 0) {
					if (ViewModel != null) {
						// read viewModel.description
						viewModelDescription = ViewModel.getDescription();
					}
			}
			if ((dirtyFlags & 0x31L) != 0) {
					if (ViewModel != null) {
						// read viewModel.descriptionVisible
						viewModelIsDescriptionVisible = ViewModel.isDescriptionVisible();
					}
				// Bits 0x80 and 0x40 record which branch was taken, but only in the local copy,
				// and nothing below tests them.
				if((dirtyFlags & 0x31L) != 0) {
					if(viewModelIsDescriptionVisible) {
							dirtyFlags |= 0x80L;
					}
					else {
							dirtyFlags |= 0x40L;
					}
				}


					// read viewModel.descriptionVisible ? View.VISIBLE : View.GONE
					viewModelDescriptionViewVISIBLEViewGONE = ((viewModelIsDescriptionVisible) ? (View.VISIBLE) : (View.GONE));
			}
		}
		if ((dirtyFlags & 0x29L) != 0) {
			TextViewBindingAdapter.setText(this.mboundView3, viewModelDescription);
		}
		// A null view model leaves the flag false, so the description is set to GONE.
		if ((dirtyFlags & 0x31L) != 0) {
			this.mboundView3.setVisibility(viewModelDescriptionViewVISIBLEViewGONE);
		}
		if ((dirtyFlags & 0x25L) != 0) {
			TextViewBindingAdapter.setText(this.mboundView2, viewModelLabel);
		}
		// The list is rebound when the view model or presenter is replaced or on invalidation, and
		// not when the label, description or visibility changes.
		if ((dirtyFlags & 0x23L) != 0) {
			Binders.bindSingleChoiceListItems(this.profileChoiceList, ViewModel, Presenter);
		}
	}
}
