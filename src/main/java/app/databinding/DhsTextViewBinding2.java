/*
 * Binds a nullable DhsTextSource to the single DhsTextView at binding index 0 and shows its text.
 * setTextSource and invalidateAll each set a dirty bit under the object lock and request a rebind.
 * executeBindings then takes a copy of the bits, clears them and copies the source's text into the
 * view. Only bit 0x1 (source set) and bit 0x2 (invalidate all) are used, and nothing inside the
 * source is observed, so a later change to its text only shows after the setter or invalidateAll
 * runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.widget.models.actiontile.DhsTextSource;
import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsTextView;

public class DhsTextViewBinding2 extends TextSourceBinding2
{
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds = null;

	public DhsTextViewBinding2(DataBindingComponent bindingComponent, View
		root)
	{
		// mapBindings walks the root for one tagged view; with no include table or id map, index 0
		// is the text view itself.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
	}

	public DhsTextViewBinding2(DataBindingComponent bindingComponent, View
		root, Object[] bindings)
	{
		super(bindingComponent, root, 0
			, (DhsTextView)bindings[0]);
		this.textView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll()
	{
		synchronized(this)
		{
			// This assigns rather than ORs, so it replaces anything pending, including the
			// all-ones initial value, with the invalidate-all bit alone, which executeBindings
			// treats like a source change.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings()
	{
		synchronized(this)
		{
			if (mDirtyFlags != 0)
			{
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId
		, @Nullable Object variable)
	{
		boolean variableSet = true;
		// Only variable id 307 is accepted; any other id returns false so the caller knows this
		// binding ignored it.
		if (307 == variableId)
		{
			setTextSource((DhsTextSource)variable);
		}
		else
		{
			variableSet = false;
		}
		return variableSet;
	}

	public void setTextSource(@Nullable DhsTextSource
		TextSource){
		this.mTextSource = TextSource;
		synchronized(this)
		{
			mDirtyFlags |= 0x1L;
		}
		// The dirty bit is set before notifying and requesting the rebind, so the scheduled pass
		// sees the change.
		notifyPropertyChanged(307);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId
		, Object object
		, int fieldId)
	{
		switch (localFieldId)
		{
			case 0:
			{
				// Every slot returns false, so a field notification never requests a rebind here.
				return false;
			}
		}
		return false;
	}

	@Override
	public void executeBindings()
	{
		long dirtyFlags = 0;
		synchronized(this)
		{
			// The bits are copied and cleared under the lock, so a setter that runs during this
			// pass sets fresh bits and gets its own rebind.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.CharSequence textSourceText = null;
		DhsTextSource
			textSource = this.mTextSource;

		if ((dirtyFlags & 0x3L) != 0)
		{

			// A null source leaves the text null, and the view ends up showing no text rather than
			// keeping the old value.
			if (textSource != null)
			{
				// read textSource.text
				textSourceText = textSource.getText();
			}
		}
		if ((dirtyFlags & 0x3L) != 0)
		{
			TextViewBindingAdapter.setText(this.textView, textSourceText);
		}
	}

	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): textSource
        flag 1 (0x2L): null
        flag mapping end*/
}
