/*
 * Concrete binding for a scrolling question screen with an option list and a primary button. Both
 * are included layouts, each fed one model read from the screen's observable.
 * setReasonNotFirstStudyPeriod and the listener callbacks set bits in mDirtyFlags and request a
 * rebind. executeBindings then reads and clears those bits under the lock, refetches only the
 * models whose bits are set and hands them to the matching child. Invalidation, pending-binding
 * checks and the lifecycle owner are passed on to both children, and both children are re-executed
 * at the end of every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.add.ReasonNotFirstStudyPeriodViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class ReasonNotFirstStudyPeriodBinding2 extends ReasonNotFirstStudyPeriodBinding {
	public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
	public static final SparseIntArray sViewsWithIds;

	static {
		// Slot 1, the NestedScrollView, includes the option list layout at index 3, and slot 2,
		// the FrameLayout, includes the primary button at index 4. Slot 0 is the ConstraintLayout
		// root.
		sIncludes.setIncludes(1, new String[] { "dhs_index_option_list_question_bt_text" },
			new int[] { 3 }, new int[] { R.layout.dhs_index_option_list_question_bt_text });
		sIncludes.setIncludes(2, new String[] { "dhs_button_primary" },
			new int[] { 4 }, new int[] { R.layout.dhs_button_primary });
		sViewsWithIds = null;
	}

	public final ConstraintLayout layoutRoot;
	public final WidgetModelBinding2 primaryButtonBinding;

	public ReasonNotFirstStudyPeriodBinding2(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}

	public ReasonNotFirstStudyPeriodBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The local field count of 3 matches ids 0 to 2 in onFieldChange. The casts rely on the
		// slot layout set in the static block and throw ClassCastException if it changes.
		super(bindingComponent, root, 3
			, (FrameLayout) bindings[2]
			, (IndexOptionsBinding3) bindings[3]
			, (NestedScrollView) bindings[1]
		);
		// buttonContainer and scrollView are base class fields already set by super, so their tags
		// can be cleared before layoutRoot is assigned.
		this.buttonContainer.setTag(null);
		this.layoutRoot = (ConstraintLayout) bindings[0];
		this.layoutRoot.setTag(null);
		this.primaryButtonBinding = (WidgetModelBinding2) bindings[4];
		setContainedBinding(this.primaryButtonBinding);
		setContainedBinding(this.optionList);
		this.scrollView.setTag(null);
		setRootTag(root);
		// Must come after the fields are set, because invalidateAll calls into optionList and
		// primaryButtonBinding.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// 0x10 is inside every mask executeBindings tests; for example 0x10 & 0x19 and 0x10 &
			// 0x1a are both nonzero, so both children are refreshed.
			mDirtyFlags = 0x10L;
		}
		optionList.invalidateAll();
		primaryButtonBinding.invalidateAll();
		super.requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (optionList.hasPendingBindings()) {
			return true;
		}
		if (primaryButtonBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner owner) {
		super.setLifecycleOwner(owner);
		optionList.setLifecycleOwner(owner);
		primaryButtonBinding.setLifecycleOwner(owner);
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
			// Only variable id 307 is accepted; other ids return false, and a value of the wrong
			// type throws ClassCastException.
			if (307 == variableId) {
				setReasonNotFirstStudyPeriod((ReasonNotFirstStudyPeriodViewObservable) variable);
			}
			else {
				variableSet = false;
			}
		return variableSet;
	}

	public void setReasonNotFirstStudyPeriod(ReasonNotFirstStudyPeriodViewObservable ReasonNotFirstStudyPeriod) {
		this.mViewModel = ReasonNotFirstStudyPeriod;
		synchronized(this) {
			// Bit 0x8 is in both 0x19 and 0x1a, so the next pass refetches both models from the
			// new observable.
			mDirtyFlags |= 0x8L;
		}
		// Notifies observers of property 307 before scheduling the rebind.
		notifyPropertyChanged(307);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Local ids 0, 1 and 2 map to bits 0x1, 0x2 and 0x4. Each bit is set only when fieldId is
		// 0; anything else returns false and no rebind follows.
		switch (localFieldId) {
			case 0 :
				return onChangeOptionViewModel((ButtonModel) object, fieldId);
			case 1 :
				return onChangeSelectionViewModel((SelectionListModel) object, fieldId);
			case 2 :
				return onChangeOptionList((IndexOptionsBinding3) object, fieldId);
		}
		return false;
	}
	public final boolean onChangeOptionViewModel(ButtonModel OptionViewModel, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	public final boolean onChangeSelectionViewModel(SelectionListModel SelectionViewModel, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	public final boolean onChangeOptionList(IndexOptionsBinding3 OptionList, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x4L;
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
			// Copies and clears under the lock, so changes flagged during the pass stay set for
			// the next one.
			mDirtyFlags = 0;
		}
		ReasonNotFirstStudyPeriodViewObservable reasonNotFirstStudyPeriod = mViewModel;
		au.gov.welsarix.elvinor.expressplus.libs.widget.models.ButtonModel optionViewModel = null;
		au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel selectionViewModel = null;
		// 0x1b is the union of 0x19 and 0x1a, so neither getter runs when neither model can have
		// changed.
		if ((dirtyFlags & 0x1bL) != 0) {
			// Example: a button model change leaves bits 0x1. 0x1 & 0x19 is nonzero while 0x1 &
			// 0x1a is zero, so only the button model is refetched and passed to
			// primaryButtonBinding.
			if ((dirtyFlags & 0x19L) != 0) {

				// A null observable leaves the model null, which is still registered and passed
				// on, so the earlier model is dropped.
				if (reasonNotFirstStudyPeriod != null) {
					optionViewModel = reasonNotFirstStudyPeriod.getButtonModel();
				}
				// Registering under local id 0 sends this model's changes to onFieldChange case 0,
				// which sets 0x1.
				updateRegistration(0, optionViewModel);
			}
			if ((dirtyFlags & 0x1aL) != 0) {

				if (reasonNotFirstStudyPeriod != null) {
					selectionViewModel = reasonNotFirstStudyPeriod.getSelectionListModel();
				}
				// Local id 1 sends this model's changes to case 1, which sets 0x2.
				updateRegistration(1, selectionViewModel);
			}
		}

		// Uses the same mask as the fetch, so the model passed here was read in this pass.
		if ((dirtyFlags & 0x19L) != 0) {

			this.primaryButtonBinding.setModel(optionViewModel);
		}
		if ((dirtyFlags & 0x1aL) != 0) {

			this.optionList.setModel(selectionViewModel);
		}
		// Runs after the setters so the children show the new models. Bit 0x4 matches no mask
		// above, so a pass it starts only re-executes the children.
		IndexOptionsBinding3.executeBindingsOn(optionList);
		WidgetModelBinding2.executeBindingsOn(primaryButtonBinding);
	}
	/* dirty flags:
        0x1L: button model
        0x2L: selection list model
        0x4L: optionList
        0x8L: reasonNotFirstStudyPeriod
        0x10L: invalidate all
    */
	public long mDirtyFlags = 0xffffffffffffffffL;
}
