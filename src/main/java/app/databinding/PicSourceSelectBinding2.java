/*
 * Connects a picture-source chooser layout to a PicSourceSelectPresModel, so that taps on three
 * views reach the model's camera, outer-area and gallery callbacks. The constructor takes the
 * three views from the mapped bindings array, builds one ClickListener per handler id and calls
 * invalidateAll, which leaves only bit 1 in mDirtyFlags. executeBindings attaches the listeners
 * while that bit is set. setPresModel raises bit 0, which no branch reads; a new model still takes
 * effect because handleClick reads the model field at click time.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.dls.presentationmodel.PicSourceSelectPresModel;

@SuppressWarnings("unchecked")
public class PicSourceSelectBinding2 extends PicSourceSelectBinding implements ClickListener.ClickHandler {

	/**
	 * With no included layouts and no id-only views, mapBindings fills the array only from the
	 * tagged views in the layout.
	 */
	@Nullable
	public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
	@Nullable
	public static final SparseIntArray VIEW_IDS = null;
	
	// internal
	public long mDirtyFlags = -1L;

	// views
	public final RelativeLayout relativeLayout;
	public final LinearLayout firstLayout;
	public final LinearLayout secondLayout;

	// listeners, each reporting its handler id to handleClick
	public final android.view.View.OnClickListener secondClickListener;
	public final android.view.View.OnClickListener thirdClickListener;
	public final android.view.View.OnClickListener firstClickListener;

	public PicSourceSelectBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View rootView) {
		// There are three slots: index 0 is the root relative layout, and 1 and 2 are the inner
		// linear layouts, matching the casts in the next constructor.
		this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 3, INCLUDES, VIEW_IDS));
	}
	public PicSourceSelectBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		// The 0 is the count of observed local fields; nothing is registered, which is why
		// onFieldChange can return false for every input.
		super(bindingComponent, root, 0
		);

		this.relativeLayout = (RelativeLayout) bindings[0];
		this.relativeLayout.setTag(null);
		this.firstLayout = (LinearLayout) bindings[1];
		this.firstLayout.setTag(null);
		this.secondLayout = (LinearLayout) bindings[2];
		this.secondLayout.setTag(null);
		setRootTag(root);
		// Listeners
		secondClickListener = new ClickListener(this, 2);
		thirdClickListener = new ClickListener(this, 3);
		firstClickListener = new ClickListener(this, 1);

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
			// This is an assignment, not an OR, so it also drops a pending bit 0; bit 1 alone
			// drives executeBindings.
			mDirtyFlags = 1L << 1;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(final int variableId, @Nullable final Object value) {
		// Only id 307 is accepted; any other id leaves the binding unchanged and reports false.
		boolean variableSet = true;
		// steps through field variables to see if the variableId is one of them
		if (307 == variableId) {
			setPresModel((PicSourceSelectPresModel) value);
		} else {
			variableSet = false;
			return variableSet;
		}
		return true;
	}
	
	public void setPresModel(@Nullable final PicSourceSelectPresModel PresModel) {
		this.model = PresModel;
		synchronized (this) {
			mDirtyFlags |= 1L << 0;
		}
		// Notifies under the same id 307 and schedules a pass, even though executeBindings applies
		// nothing for bit 0.
		notifyPropertyChanged(307);
		super.requestRebind();
	}
	
	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Copying and clearing under the lock keeps any flag raised while bindings run for the
			// next pass instead of losing it.
			dirtyFlags = this.mDirtyFlags;
			mDirtyFlags = 0L;
		}
		
		// listeners are attached once, on a full rebind
		if ((dirtyFlags & 1L << 1) != 0) {
			// The root layout gets id 1 (onCameraChosen), the first inner layout id 2
			// (onOuterAreaClicked) and the second inner layout id 3 (onGalleryChosen).
			this.relativeLayout.setOnClickListener(this.firstClickListener);
			this.firstLayout.setOnClickListener(this.secondClickListener);
			this.secondLayout.setOnClickListener(this.thirdClickListener);
		}
	}

	@Override
	public final void handleClick(final int handlerId, final android.view.View clickedView) {
		switch (handlerId) {
			case 1:
				final PicSourceSelectPresModel presModel = this.model;
				// While no model is set, the tap is dropped without effect.
				if ((presModel != null ? true : false)) {
					presModel.onCameraChosen();
				}
				break;
				
			case 3:
				final PicSourceSelectPresModel presModel1 = this.model;
				if ((presModel1 != null ? true : false)) {
					presModel1.onGalleryChosen();
				}
				break;
				
			case 2:
				final PicSourceSelectPresModel presModel2 = this.model;
				if ((presModel2 != null ? true : false)) {
					presModel2.onOuterAreaClicked();
				}
				break;
		}
	}

}
