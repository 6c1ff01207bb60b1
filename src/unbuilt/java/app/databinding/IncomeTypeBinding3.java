/*
 * Binds an IncomeTypeViewObservable to a scrolling screen of three included layouts. A markdown
 * text view gets the observable's markdown observable, an option list gets its SelectionListModel,
 * and next/cancel buttons get the observable itself. The two models are observed under local field
 * ids 0 and 1; their notifications set bits 1 and 2, and executeBindings re-reads, re-registers
 * and hands on only the model whose mask matches. A new observable (bit 8) or invalidateAll (bit
 * 16) matches all three masks. Invalidation, pending checks and lifecycle owners are forwarded to
 * the children in the same order.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.SelectionListModel;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsMarkDownTextViewObservable;
import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.notificationreporters.IncomeTypeViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class IncomeTypeBinding3 extends IncomeTypeBinding2 {

	@Nullable
	public static final IncludedLayouts INCLUDES;
	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		// Five bound views: the root ScrollView at 0 and the container at 1, with the three
		// layouts included into it at 2, 3 and 4.
		INCLUDES = new IncludedLayouts(5);
		INCLUDES.setIncludes(1,
				new String[] { "dhs_markdown_text_view", "dhs_index_option_list_question_bt_text",
						"rei_view_next_cancel_buttons", },
				new int[] { 2, 3, 4 },
				new int[] { R.layout.dhs_markdown_text_view, R.layout.dhs_index_option_list_question_bt_text,
						R.layout.rei_view_next_cancel_buttons });
		sViewsWithIds = null;
	}

	@NonNull
	public final LinearLayout container;
	@Nullable
	public final NextCancelButtonsBinding nextCancel;
	@Nullable
	public final MarkdownTextBinding markdown;
	public long dirtyFlags = -1L;

	public IncomeTypeBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, sViewsWithIds));
	}

	public IncomeTypeBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 3 is the number of local field ids. The option-list binding at index 3 and the
		// ScrollView go to the superclass, and included and scrollView come from there.
		super(bindingComponent, root, 3, (ButtonBarBinding) bindings[3], (ScrollView) bindings[0]);
		setContainedBinding(this.included);
		this.scrollView.setTag(null);
		this.container = (LinearLayout) bindings[1];
		this.container.setTag(null);
		this.markdown = (MarkdownTextBinding) bindings[2];
		setContainedBinding(this.markdown);
		this.nextCancel = (NextCancelButtonsBinding) bindings[4];
		setContainedBinding(this.nextCancel);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 16;
		}
		// Each child is invalidated along with this binding, so a full refresh redraws all three
		// included layouts.
		this.markdown.invalidateAll();
		this.included.invalidateAll();
		this.nextCancel.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (this.dirtyFlags != 0L) {
				return true;
			}
		}
		// The screen stays pending while any child has unapplied changes, even when this binding's
		// own flags are clear.
		if (this.markdown.hasPendingBindings()) {
			return true;
		}
		if (this.included.hasPendingBindings()) {
			return true;
		}
		if (this.nextCancel.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (307 == variableId) {
			setIncomeTypeViewObservable((IncomeTypeViewObservable) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setIncomeTypeViewObservable(@Nullable IncomeTypeViewObservable IncomeTypeViewObservable) {
		this.observable = IncomeTypeViewObservable;
		synchronized (this) {
			this.dirtyFlags |= 8L;
		}
		notifyPropertyChanged(307);
		super.requestRebind();
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		this.markdown.setLifecycleOwner(lifecycleOwner);
		this.included.setLifecycleOwner(lifecycleOwner);
		this.nextCancel.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		case 0:
			return onMarkdownChanged((DhsMarkDownTextViewObservable) object, fieldId);
		case 1:
			return onOptionChanged((SelectionListModel) object, fieldId);
		case 2:
			return onButtonChanged((ButtonBarBinding) object, fieldId);
		}
		return false;
	}

	public final boolean onMarkdownChanged(DhsMarkDownTextViewObservable markdownViewObservable, int fieldId) {
		if (fieldId != 0) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 1L;
		}
		return true;
	}

	public final boolean onOptionChanged(SelectionListModel option, int fieldId) {
		if (fieldId != 0) {
			return false;
		}
		synchronized (this) {
			this.dirtyFlags |= 2L;
		}
		return true;
	}

	public final boolean onButtonChanged(ButtonBarBinding button, int fieldId) {
		if (fieldId != 0) {
			return false;
		}
		synchronized (this) {
			// No mask in executeBindings tests bit 4, so it only keeps hasPendingBindings true
			// until the next pass.
			this.dirtyFlags |= 4L;
		}
		return true;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		IncomeTypeViewObservable viewModel = this.observable;
		DhsMarkDownTextViewObservable markDownModel = null;
		SelectionListModel option = null;
		// 27 is the union of masks 25 and 26 (bits 1, 2, 8 and 16), so the fetch block is skipped
		// when only bit 4 is set.
		if ((dirtyFlags & 27) != 0) {
			if ((dirtyFlags & 25) != 0) {
				if (viewModel != null) {
					markDownModel = viewModel.getMarkdownObservable();
				}
				// Example: the markdown observable notifies and bit 1 is set. Only mask 25
				// matches, so the markdown observable is re-read, re-registered under id 0 and
				// handed to markdown, and the option list and buttons are not touched.
				updateRegistration(0, markDownModel);
			}
			if ((dirtyFlags & 26) != 0) {
				if (viewModel != null) {
					option = viewModel.getSelectionListModel();
				}
				updateRegistration(1, option);
			}
		}
		if ((dirtyFlags & 26) != 0) {
			this.included.setModel(option);
		}
		if ((dirtyFlags & 25) != 0) {
			this.markdown.setViewObservable(markDownModel);
		}
		// Mask 24 is bits 8 and 16, because the buttons depend only on which observable is set.
		if ((dirtyFlags & 24) != 0) {
			this.nextCancel.setObservable(viewModel);
		}
		// The children apply their own pending changes in the same pass, after receiving their new
		// values.
		executeBindingsOn(this.markdown);
		executeBindingsOn(this.included);
		executeBindingsOn(this.nextCancel);
	}
}
