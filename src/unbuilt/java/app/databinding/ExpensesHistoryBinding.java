/*
 * Binds an ExpensesHistoryPresentationModel to a history layout holding a list, an empty-state
 * text and an included search field. Four LiveData values from the model (items, list visibility,
 * history visibility, empty-text visibility) are registered in local slots 0 to 3; a change on any
 * of them, or a new model, sets a dirty bit, and executeBindings rereads and applies only the
 * values whose masks overlap those bits. Search clicks go through a listener created in the
 * constructor to handleClick, which calls the model's search action.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.amountinput.AmountInputViewModel;
import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.libs.binders.EditTextBinder;
import au.gov.welsarix.elvinor.expressplus.libs.binders.ListBindingAdapter;
import au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.ExpensesHistoryItemPresentationModel;
import au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.ExpensesHistoryPresentationModel;
import au.gov.welsarix.centrelinkexpressplus.R;

import java.util.List;

public class ExpensesHistoryBinding extends ExpensesHistoryBindingBase implements ClickListener.ClickHandler {
	public static final IncludedLayouts includedLayouts;
	public static final SparseIntArray viewIdMap = null;

	static {
		// Five slots: 0 to 3 are the tagged root, history layout, list and empty text, and 4 is
		// the included search field placed under slot 1; with no id map nothing else is collected.
		includedLayouts = new IncludedLayouts(5);
		includedLayouts.setIncludes(1,
				new String[] {"inm_text_search_field_item"},
				new int[] {4},
				new int[] {R.layout.inm_text_search_field_item});
	}

	public final LinearLayout rootLayout;

	public final View.OnClickListener clickListener;

	public final LinearLayout historyLayout;
	public final SearchFieldBinding searchField;
	public final ListView historyList;
	public final TextView emptyText;

	/**
	 * Bits 0x1 to 0x8 follow local slots 0 to 3, 0x10 a new presentation model and 0x20 a full
	 * invalidation; -1 keeps all bits set until the first pass.
	 */
	public long dirtyFlags = -1;

	@Override
	public void setLifecycleOwner(LifecycleOwner owner) {
		super.setLifecycleOwner(owner);
		searchField.setLifecycleOwner(owner);
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Only 0x20 is set, but every block's mask includes it, so the next pass rereads all
			// values and also attaches the click listener, which no other bit does.
			dirtyFlags = 0x20L;
		}
		searchField.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (searchField.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// Any other variable id is rejected with false so the caller knows it was not stored here.
		if (307 == variableId) {
			setPresentationModel((ExpensesHistoryPresentationModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * The model itself is not registered for change callbacks; replacing it is the only way bit
	 * 0x10 gets set.
	 */
	public void setPresentationModel(ExpensesHistoryPresentationModel Model) {
		this.presentationModel = Model;
		synchronized(this) {
			dirtyFlags |= 0x10L;
		}
		notifyPropertyChanged(307);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Each case casts the object to the type registered in that slot during executeBindings;
		// an unknown slot returns false.
		switch (localFieldId) {
			case 0 :
				return onHistoryItemsChanged((LiveData<List<ExpensesHistoryItemPresentationModel>>) object, fieldId);
			case 1 :
				return onListVisibilityChanged((LiveData<Integer>) object, fieldId);
			case 2 :
				return onHistoryVisibilityChanged((LiveData<Integer>) object, fieldId);
			case 3 :
				return onEmptyFlagChanged((LiveData<Integer>) object, fieldId);
		}
		return false;
	}
	public final boolean onHistoryItemsChanged(LiveData<List<ExpensesHistoryItemPresentationModel>> HistoryItems, int fieldId) {
		// Only field id 0 marks the slot dirty; any other id is reported as not handled.
		if (fieldId == 0) {
			synchronized(this) {
					this.dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	public final boolean onListVisibilityChanged(LiveData<Integer> ListVisibility, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					this.dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	public final boolean onHistoryVisibilityChanged(LiveData<Integer> HistoryVisibility, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					this.dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	public final boolean onEmptyFlagChanged(LiveData<Integer> MutableLiveData, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					this.dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		// The shared bits are snapshotted and cleared under the lock, so changes landing during
		// this pass set fresh bits for the next one.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		int androidXDatabindingViewDataBindingSafeUnboxHistoryVisibility = 0;
		EditTextBinder.EditTextOptions presentationModelEditTextOptions = null;
		ExpensesHistoryPresentationModel presentationModel = this.presentationModel;
		int historyItemLayoutId = 0;
		LiveData<Integer> presentationModelEmptyTextVisibility = null;
		int androidXDatabindingViewDataBindingSafeUnboxListVisibility = 0;
		int androidXDatabindingViewDataBindingSafeUnboxMutableLiveData = 0;
		LiveData<Integer> presentationModelHistoryVisibility = null;
		LiveData<Integer> presentationModelListVisibility = null;
		List<ExpensesHistoryItemPresentationModel> value = null;
		AmountInputViewModel presentationModelSearchFieldModel = null;
		LiveData<List<ExpensesHistoryItemPresentationModel>> presentationModelHistoryItems = null;

		// Mask 0x3f is any bit at all. Example: a new empty-text value sets 0x8 only, so of the
		// inner masks just 0x38 matches and only the empty text's visibility is reread and
		// applied.
		if ((dirtyFlags & 0x3fL) != 0) {



			if ((dirtyFlags & 0x31L) != 0) {

						if (presentationModel != null) {
							// read presentationModel.getHistoryItems
							presentationModelHistoryItems = presentationModel.getHistoryItems();
							// read presentationModel.getItemLayoutId
							historyItemLayoutId = presentationModel.getItemLayoutId();
						}
						// Runs whether or not a model is present, keeping slot 0 in step with
						// whatever LiveData the current model returns, including none.
						updateLiveDataRegistration(0, presentationModelHistoryItems);


						if (presentationModelHistoryItems != null) {
							value = presentationModelHistoryItems.getValue();
						}
			}
			if ((dirtyFlags & 0x32L) != 0) {

						if (presentationModel != null) {
							// read presentationModel.getListVisibility
							presentationModelListVisibility = presentationModel.getListVisibility();
						}
						updateLiveDataRegistration(1, presentationModelListVisibility);


						if (presentationModelListVisibility != null) {
							// safeUnbox turns a missing value into 0, which equals View.VISIBLE,
							// so the list stays visible when the model or its value is absent.
							androidXDatabindingViewDataBindingSafeUnboxListVisibility = ViewDataBinding.safeUnbox(presentationModelListVisibility.getValue());
						}
			}
			if ((dirtyFlags & 0x30L) != 0) {

						// The edit options and search model are plain values, not LiveData, so
						// they change only with a new model or a full invalidation.
						if (presentationModel != null) {
							// read presentationModel.getEditTextOptions
							presentationModelEditTextOptions = presentationModel.getEditTextOptions();
							// read presentationModel.getSearchFieldModel
							presentationModelSearchFieldModel = presentationModel.getSearchFieldModel();
						}
			}
			if ((dirtyFlags & 0x34L) != 0) {

						if (presentationModel != null) {
							// read presentationModel.getHistoryVisibility
							presentationModelHistoryVisibility = presentationModel.getHistoryVisibility();
						}
						updateLiveDataRegistration(2, presentationModelHistoryVisibility);


						if (presentationModelHistoryVisibility != null) {
							androidXDatabindingViewDataBindingSafeUnboxHistoryVisibility = ViewDataBinding.safeUnbox(presentationModelHistoryVisibility.getValue());
						}
			}
			if ((dirtyFlags & 0x38L) != 0) {

						if (presentationModel != null) {
							// read presentationModel.getEmptyTextVisibility
							presentationModelEmptyTextVisibility = presentationModel.getEmptyTextVisibility();
						}
						updateLiveDataRegistration(3, presentationModelEmptyTextVisibility);


						if (presentationModelEmptyTextVisibility != null) {
							androidXDatabindingViewDataBindingSafeUnboxMutableLiveData = ViewDataBinding.safeUnbox(presentationModelEmptyTextVisibility.getValue());
						}
			}
		}
		// batch finished
		if ((dirtyFlags & 0x34L) != 0) {
			this.historyLayout.setVisibility(androidXDatabindingViewDataBindingSafeUnboxHistoryVisibility);
		}
		if ((dirtyFlags & 0x30L) != 0) {
			this.searchField.setModel(presentationModelSearchFieldModel);
			this.searchField.setEditTextOptions(presentationModelEditTextOptions);
		}
		// The listener is fixed for the binding's life, so it is only handed over on a full
		// invalidation.
		if ((dirtyFlags & 0x20L) != 0) {
			this.searchField.setClickListener(clickListener);
		}
		if ((dirtyFlags & 0x32L) != 0) {
			this.historyList.setVisibility(androidXDatabindingViewDataBindingSafeUnboxListVisibility);
		}
		if ((dirtyFlags & 0x31L) != 0) {
			// Passes the LiveData itself along with the model's item layout id; with no model
			// these are null and 0.
			ListBindingAdapter.bindItems(this.historyList, historyItemLayoutId, presentationModelHistoryItems, null);
		}
		if ((dirtyFlags & 0x38L) != 0) {
			this.emptyText.setVisibility(androidXDatabindingViewDataBindingSafeUnboxMutableLiveData);
		}
		// Runs the search field's own pending bindings after its variables were set above.
		executeBindingsOn(searchField);
	}
	// callback impls
	@Override
	public final void handleClick(int sourceId , View callbackArg_0) {
		// localize variables for thread safety
		ExpensesHistoryPresentationModel presentationModel = this.presentationModel;
		// presentationModel != null
		boolean presentationModelJavaLangObjectNull = false;



		// Neither the source id nor the clicked view is used; with no model bound the click does
		// nothing.
		presentationModelJavaLangObjectNull = (presentationModel) != (null);
		if (presentationModelJavaLangObjectNull) {




			presentationModel.onSearchClick();
		}
	}
	public ExpensesHistoryBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
	}
	public ExpensesHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
			// Local field count 4 matches the four LiveData slots handled in onFieldChange.
			super(bindingComponent, root, 4);
		// Created before invalidateAll at the end, so the first pass can hand it to the search
		// field.
		clickListener = new ClickListener(this, 1);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.historyLayout = (LinearLayout) bindings[1];
		this.historyLayout.setTag(null);
		this.searchField = (SearchFieldBinding) bindings[4];
		setContainedBinding(this.searchField);
		this.historyList = (ListView) bindings[2];
		this.historyList.setTag(null);
		this.emptyText = (TextView) bindings[3];
		this.emptyText.setTag(null);
		setRootTag(root);

		invalidateAll();
	}
}
