/*
 * Keeps a card and its text view in step with a ChildViewModel. setChild, or a whole-object change
 * on the model, sets dirty bit 0x1 and requests a rebind, while invalidateAll, run by the
 * constructor, sets 0x2. executeBindings writes getChildDetails into the text view when either bit
 * is set, and attaches the card's click listener only for 0x2. A card click calls onClicked on
 * whichever model is current at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.childschoolingdetails.viewmodels.ChildViewModel;

import au.gov.welsarix.centrelinkexpressplus.generated.callback.BindingClickListener;

public class ChildDetailsBindingImpl extends ChildViewModelBinding implements BindingClickListener.ClickCallbackOwner
    {

	public static final ViewDataBinding.IncludedLayouts sIncludes = null;

	public static final SparseIntArray sViewsWithIds = null;

	public final View.OnClickListener mClickClickHandler;
	public final CardView card;

	public long mDirtyFlags = -1L;

    public ChildDetailsBindingImpl(DataBindingComponent bindingComponent, View root)
        {
		// The root maps into 2 bound views: index 0 is the card and index 1 is the text view, with
		// no included layouts.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));

	}


	public ChildDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
        {
		super(bindingComponent, root, 1, (TextView) bindings[1]);
		this.card = (CardView) bindings[0];
		this.card.setTag(null);
		this.textView.setTag(null);
		setRootTag(root);
		// listeners
		mClickClickHandler = new BindingClickListener(ChildDetailsBindingImpl.this, 1);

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
		if (307 == variableId)
            {
			setChild((ChildViewModel) variable);
		} 
		else
            variableSet = false;	
		return variableSet;
	}

	public void setChild(ChildViewModel Child)
        {
		// Watches the new model as local field 0, so its later changes reach onFieldChange as case
		// 0.
		updateRegistration(0, Child);
		this.childViewModel = Child;
		synchronized (this)
            {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(307);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId)
        {
		switch (localFieldId)
            {
			case 0:
				return onChangeChild((ChildViewModel) object, fieldId);
		}
		return false;
	}

	public final boolean onChangeChild(ChildViewModel Child, int fieldId)
        {
		// Only fieldId 0, a whole-object change, marks the text stale; changes to single
		// properties return false.
		if (fieldId == 0)
            {
			synchronized (this)
                {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings()
        {
		long dirtyFlags = 0;
		// Flags are copied and cleared under the lock, so a change made during this pass sets a
		// bit for the next pass.
		synchronized (this)
            {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String childChildDetails = null;
		au.gov.welsarix.childschoolingdetails.viewmodels.ChildViewModel childViewModel = this.childViewModel;

		if ((dirtyFlags & 0x3L) != 0)
            {

					if (childViewModel != null)
                        {
						// read child.childDetails
						childChildDetails = childViewModel.getChildDetails();
					}
			}
		// Example: after setChild alone the flags are 0x1, so the text is refreshed but the
		// listener attached by the first 0x2 pass is not set again.
		if ((dirtyFlags & 0x2L) != 0)
            {

			this.card.setOnClickListener(mClickClickHandler);
		}
		if ((dirtyFlags & 0x3L) != 0)
            {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, childChildDetails);
		}
	}

	@Override
	public final void handleClick(int sourceId , android.view.View callbackArg_0)
        {
		// localize variables for thread safety
		// child != null
		boolean childJavaLangObjectNull = false;
		// child
		au.gov.welsarix.childschoolingdetails.viewmodels.ChildViewModel childViewModel = this.childViewModel;



		// A click with no model set does nothing.
		childJavaLangObjectNull = ((childViewModel) != (null));
		if (childJavaLangObjectNull)
            {


			childViewModel.onClicked();
		}
	}
}
