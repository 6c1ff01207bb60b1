/*
 * Shows a SummaryItem's name in one text view inside a linear layout. setViewModel sets dirty bit
 * 0x1 and invalidateAll sets 0x2, and executeBindings writes getName, or null when no item is set,
 * whenever either bit is set. The item itself is not observed, so its later changes appear only
 * after setViewModel or invalidateAll is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import summary.SummaryItem;

public class SimpleTextBindingImpl extends ObservableBinding4
    {

	public static final ViewDataBinding.IncludedLayouts sIncludes = null;

	public static final SparseIntArray sViewsWithIds = null;

	public final LinearLayout container;
	public final TextView textView;

	public long mDirtyFlags = -1L;

    public SimpleTextBindingImpl(DataBindingComponent bindingComponent, View root)
        {
		// Two bound views: index 0 is the container and index 1 is the text view.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));

	}


	public SimpleTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
        {
		super(bindingComponent, root, 0);
		this.container = (LinearLayout) bindings[0];
		this.container.setTag(null);
		this.textView = (TextView) bindings[1];
		this.textView.setTag(null);
		setRootTag(root);

		invalidateAll();
	}

	@Override
	public void invalidateAll()
        {
		synchronized (this)
            {
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings()
        {
		synchronized (this)
            {
			if (mDirtyFlags != 0)
                {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)
        {
		boolean variableSet = true;
		// Only variable id 126 is accepted; any other id returns false.
		if (126 == variableId)
            {
			setViewModel((SummaryItem) variable);
		} 
		else
            variableSet = false;	
		return variableSet;
	}

	@Override
	public void setViewModel(SummaryItem ViewModel)
        {
		this.viewModel = ViewModel;
		synchronized (this)
            {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(126);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId)
        {
		// The super call passes 0 local fields, so nothing is observed here and every field change
		// is reported as unhandled.
		switch (localFieldId)
            {
		}
		return false;
	}

	@Override
	public void executeBindings()
        {
		long dirtyFlags = 0;
		synchronized (this)
            {
			// Bits are taken and cleared under the lock, so an update arriving mid-pass schedules
			// a new pass instead of being dropped.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String viewModelText = null;
		SummaryItem viewModel = this.viewModel;

		if ((dirtyFlags & 0x3L) != 0)
            {

					if (viewModel != null)
                        {
						// read viewModel.getName()
						viewModelText = viewModel.getName();
					}
			}
		if ((dirtyFlags & 0x3L) != 0)
            {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, viewModelText);
		}
	}
}
