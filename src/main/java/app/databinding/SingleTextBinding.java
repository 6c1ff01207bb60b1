/*
 * Binds a single DhsTextView that is also the root view, with no variables and no observed fields,
 * so each pass only clears the flag set by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;

@SuppressWarnings("unchecked")
public class SingleTextBinding extends DhsTextViewBinding  {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
	@Nullable
	public static final SparseIntArray VIEW_IDS = null;
	
	// internal
	public long mDirtyFlags = -1L;

	public SingleTextBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View rootView) {
		// The one slot, index 0, is the text view handed to the superclass constructor.
		this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 1, INCLUDES, VIEW_IDS));
	}
	
	public SingleTextBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		super(bindingComponent, root, 0, (DhsTextView) bindings[0]);
		
		textView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Any nonzero value makes hasPendingBindings report true until executeBindings runs.
			mDirtyFlags = 1L << 0;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(final int variableId, @Nullable final Object value) {
		// Every id is reported as accepted, yet the value is neither stored nor bound.
		return true;
	}

	@Override
	public void executeBindings() {
		// nothing is bound, only the pending flags are cleared
		synchronized (this) {
			mDirtyFlags = 0L;
		}
	}

}
