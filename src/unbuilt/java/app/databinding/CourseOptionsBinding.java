/*
 * Concrete data binding that feeds one CourseOptionsViewObservable into three nested bindings.
 * setCourseOptions stores it and marks it dirty; executeBindings then reads its markdown message
 * and selection list, registers both for change callbacks, and hands the message to
 * optionsSection, the list to contactSection and the observable to includedPanel. Setters and
 * callbacks share the dirtyFlags bits under a lock on this, so each pass redoes only the parts
 * whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkdownMessageViewModel;
import au.gov.welsarix.elvinor.expressplus.services.tortaren.viewobservables.add.CourseOptionsViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class CourseOptionsBinding extends CourseOptionsBindingBase  {
	public static final IncludedLayouts INCLUDES;
	public static final SparseIntArray VIEW_IDS;
	static {
		// The view at index 1 includes three layouts whose bindings fill slots 2, 3 and 4; the
		// size 5 matches the array mapBindings returns.
		INCLUDES = new IncludedLayouts(5);
		INCLUDES.setIncludes(1, 
			new String[] {"dhs_index_option_list_question_bt_text", "dhs_markdown_text_message_box", "sd_next_cancel"},
			new int[] {2, 3, 4},
			new int[] {R.layout.dhs_index_option_list_question_bt_text, R.layout.dhs_markdown_text_message_box, R.layout.sd_next_cancel});
		VIEW_IDS = null;
	}
	@NonNull
	public final ConstraintLayout rootLayout;
	@NonNull
	public final NextCancelBindingBase includedPanel;

	public CourseOptionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
	}
	public CourseOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 4 is the number of local observable slots, matching cases 0 to 3 in onFieldChange.
		super(bindingComponent, root, 4
			, (SearchBindingBase) bindings[3]
			, (IndexOptionsBinding3) bindings[2]
			, (ScrollView) bindings[0]
		);
		setContainedBinding(this.optionsSection);
		setContainedBinding(this.contactSection);
		this.rootLayout = (ConstraintLayout) bindings[1];
		this.rootLayout.setTag(null);
		this.includedPanel = (NextCancelBindingBase) bindings[4];
		setContainedBinding(this.includedPanel);
		this.scrollRoot.setTag(null);
		// Tags the root with this binding so DataBindingUtil.getBinding can find it.
		setRootTag(root);
		// Must come last: it sets the full-rebind bit and schedules the first pass once every
		// field above is assigned.
		invalidateAll();
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0)
				return true;
		}
		if (this.contactSection.hasPendingBindings())
			return true;
		if (this.optionsSection.hasPendingBindings())
			return true;
		if (this.includedPanel.hasPendingBindings())
			return true;
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// 32 is the full-rebind bit 0x20, included in every mask executeBindings tests;
			// assigning rather than ORing drops other bits because the full pass covers them.
			dirtyFlags = 32L;
		}
		contactSection.invalidateAll();
		optionsSection.invalidateAll();
		includedPanel.invalidateAll();
		requestRebind();
	}
	
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the slot given to updateRegistration; returning true makes the library
		// request a rebind, false ignores the change.
		switch(localFieldId) {
			case 0:
				return onHeaderChanged((IndexOptionsBinding3) object, fieldId);
			case 1:
				return onListChanged((DhsMarkdownMessageViewModel) object, fieldId);
			case 2:
				return onFooterChanged((SelectionListModel) object, fieldId);
			case 3:
				return onActionChanged((SearchBindingBase) object, fieldId);
			default: return false;
		}
	}
	
	public final boolean onHeaderChanged(IndexOptionsBinding3 _Header, int _mappingsId) {
		switch(_mappingsId) {
			// Only field id 0, the whole-object change, sets a bit; changes to single properties
			// are ignored.
			case 0: {
				synchronized(this) {
					dirtyFlags |= 1L;
                	return true;
				}
			}
			default:
				return false;
		}
	}
	
	public final boolean onFooterChanged(SelectionListModel _Footer, int _mappingsId) {
		switch(_mappingsId) {
			case 0: {
				synchronized(this) {
					dirtyFlags |= 4L;
                	return true;
				}
			}
			default:
				return false;
		}
	}
	
	public final boolean onListChanged(DhsMarkdownMessageViewModel _List, int _mappingsId) {
		switch(_mappingsId) {
			case 0: {
				synchronized(this) {
					dirtyFlags |= 2L;
                	return true;
				}
			}
			default:
				return false;
		}
	}
	
	public final boolean onActionChanged(SearchBindingBase _Action, int _mappingsId) {
		switch(_mappingsId) {
			case 0: {
				synchronized(this) {
					dirtyFlags |= 8L;
                	return true;
				}
			}
			default:
				return false;
		}
	}
	
	public void setCourseOptions(@Nullable CourseOptionsViewObservable _CourseOptions) {
		// Only the two values read from the observable are registered for callbacks, so the
		// observable itself is watched only through this setter.
		this.courseOptions = _CourseOptions;
	synchronized(this) {
			dirtyFlags |= 16L;
		}
		notifyPropertyChanged(307);
		super.requestRebind();
	}
	
	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		this.contactSection.setLifecycleOwner(lifecycleOwner);
		this.optionsSection.setLifecycleOwner(lifecycleOwner);
		this.includedPanel.setLifecycleOwner(lifecycleOwner);
	}
	
	@Override
	public boolean setVariable(int variableId, @Nullable  Object variable)  {
		boolean variableSet = true;
		if (307 == variableId) {
			setCourseOptions((CourseOptionsViewObservable) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}
	
	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			// Bits are copied and cleared under the lock, so a change arriving mid-pass sets fresh
			// bits for the next pass.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		CourseOptionsViewObservable courseOptions = this.courseOptions;
		SelectionListModel footer = null;
		DhsMarkdownMessageViewModel list = null;
	
		// Example: after only setCourseOptions the bits are 0x10, which passes 0x32, 0x34 and
		// 0x30, so both values are re-read and all three nested bindings are updated.
		if ((dirtyFlags & 0x36L) != 0) {
			if ((dirtyFlags & 0x32L) != 0) {
				if (courseOptions != null) {
					list = courseOptions.getMarkdownMessage();
				}
				// Runs with a null courseOptions too, dropping the registration on the previous
				// message.
				updateRegistration(1, list);
			}
			if ((dirtyFlags & 0x34L) != 0) {
				if (courseOptions != null) {
					footer = courseOptions.getSelectionList();
				}
				updateRegistration(2, footer);
			}
		}
		if ((dirtyFlags & 0x32L) != 0) {
			this.optionsSection.setObservable((list));
		}
		if ((dirtyFlags & 0x34L) != 0) {
			this.contactSection.setModel((footer));
		}
		if ((dirtyFlags & 0x30L) != 0) {
			this.includedPanel.setObservable((courseOptions));
		}
		// Flushes each nested binding in this same pass.
		executeBindingsOn(contactSection);
		executeBindingsOn(optionsSection);
		executeBindingsOn(includedPanel);
	}
	/**
	 * The -1 is overwritten by the constructor's invalidateAll with the full-rebind bit.
	 */
	public  long dirtyFlags = -1L;
	/* flag mapping
		flag 0 (0x1L): contactSection
		flag 1 (0x2L): courseOptions markdown message
		flag 2 (0x4L): courseOptions selection list
		flag 3 (0x8L): optionsSection
		flag 4 (0x10L): courseOptions
		flag 5 (0x20L): full rebind
	flag mapping end*/
}
