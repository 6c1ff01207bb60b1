/*
 * Shows a nullable Spanned value in a TextView that sits inside a ScrollView. setSpannedText
 * stores the value and sets bit 0x1 under the lock, invalidateAll sets bit 0x2, and each then
 * requests a rebind. executeBindings copies and clears the bits and writes the stored text when
 * either bit is set. Nothing is observed, so the view only changes through these two calls.
 */
package app.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class SpannedTextBinding2 extends SpannedTextBinding
{
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	public static final SparseIntArray sViewsWithIds = null;

	@NonNull
	public final TextView textView;
	@NonNull
	public final ScrollView scrollRoot;

	public SpannedTextBinding2(DataBindingComponent bindingComponent, View root)
	{
		// There are two tagged views: index 0 is the ScrollView root and index 1 is the TextView.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}

	public SpannedTextBinding2(DataBindingComponent bindingComponent, View root, Object[]
		bindings)
	{
		// The two views are held in this class's own final fields, assigned right after super
		// returns and before the first invalidateAll.
		super(bindingComponent, root, 0);
		this.scrollRoot = (ScrollView)bindings[0];
		this.scrollRoot.setTag(null);
		this.textView = (TextView)bindings[1];
		this.textView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll()
	{
		synchronized(this)
		{
			// This overwrites pending bits, including the all-ones initial value, with 0x2 alone,
			// which executeBindings treats like a text change.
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
		// Only id 307 is handled; a non-null value that is not a Spanned throws ClassCastException
		// at this cast.
		if (307 == variableId)
		{
			setSpannedText((Spanned)variable);
		}
		else
		{
			variableSet = false;
		}
		return variableSet;
	}

	public void setSpannedText(@Nullable Spanned SpannedText){
		this.mText = SpannedText;
		synchronized(this)
		{
			mDirtyFlags |= 0x1L;
		}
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
				// Every slot returns false, so no field notification requests a rebind.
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
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		Spanned
			text = this.mText;

		// A null text is passed straight to setText, which leaves the view showing no text.
		if ((dirtyFlags & 0x3L) != 0)
		{
			TextViewBindingAdapter.setText(this.textView, text);
		}
	}

	// dirty flag
	public long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): null
        flag mapping end*/
}
