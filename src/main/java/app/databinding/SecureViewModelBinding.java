/*
 * Binds a single TextView, the layout's root, to the title of a LicenceItemViewModel. The title is
 * read with a plain getter and is never observed. It is therefore refreshed only when setViewModel
 * or invalidateAll marks the binding dirty and executeBindings runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.expressplus.app.activities.secure.viewmodels.LicenceItemViewModel;

public class SecureViewModelBinding extends SecureActivityBinding {
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	public static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

	/**
	 * 0x1 marks a new view model and 0x2 a full invalidate; executeBindings acts on either one.
	 */
	public long dirtyFlags = -1L;

	public SecureViewModelBinding(DataBindingComponent bindingComponent,
			View root) {
		// The layout has one mapped view, so the bindings array has a single entry and no id table
		// is needed.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1,
				sIncludes, sViewsWithIds));
	}

	public SecureViewModelBinding(DataBindingComponent bindingComponent,
			View root, Object[] bindings) {
		// 0 observation slots, which is why onFieldChange always returns false.
		super(bindingComponent, root, 0, (android.widget.TextView) bindings[0]);
		this.titleText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Only variable id 307 is handled; any other id returns false.
		if (307 == variableId) {
			setViewModel((LicenceItemViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(
			LicenceItemViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(307);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object,
			int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		// The bits are copied and cleared under the lock, so a setViewModel call made during
		// binding is kept for the next pass.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.String titleText = null;
		LicenceItemViewModel viewModel = this.viewModel;

		if ((dirtyFlags & 0x3L) != 0) {

			if (viewModel != null) {
				// read viewModel.getTitle()
				titleText = viewModel.getTitle();
			}
		}
		// A null view model leaves titleText null, and that null is passed to setText.
		if ((dirtyFlags & 0x3L) != 0) {

			TextViewBindingAdapter.setText(this.titleText, titleText);
		}
	}
}
