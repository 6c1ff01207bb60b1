/*
 * Binds an entry screen's header, title, subtitle, sign-in name and locator button to the LiveData
 * values of an EntryPageViewObservable, and routes two click listeners back to it. Setters and
 * LiveData callbacks only set bits in dirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits in one step and refreshes only the views whose
 * bits are set. Each of the six LiveData sources is observed under its own slot, 0 to 5, so
 * onFieldChange can turn a change into that slot's bit. Bits 0x40 (new observable) and 0x80 (full
 * invalidate) force every value to be re-read.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.listeners.ClickListener;
import au.gov.welsarix.elvinor.expressplus.viewobservables.EntryPageViewObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class EntryPageBinding5 extends EntryPageCommonBinding implements
		ClickListener.ClickHandler {
	/**
	 * There are no included layouts. The table below gives the bindings-array index of each view
	 * found by id, indexes 6 to 14; indexes 0 to 5 are the tagged views.
	 */
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	public static final SparseIntArray sViewsWithIds;
	static {
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.iv_aoc_background, 6);
		sViewsWithIds.put(R.id.ll_header, 7);
		sViewsWithIds.put(R.id.logoIv, 8);
		sViewsWithIds.put(R.id.mapMarkerIv, 9);
		sViewsWithIds.put(R.id.officeLocatorTv, 10);
		sViewsWithIds.put(R.id.fl_gradient, 11);
		sViewsWithIds.put(R.id.fl_black_background, 12);
		sViewsWithIds.put(R.id.g_acknowledgement_guideline, 13);
		sViewsWithIds.put(R.id.tv_acknowledgement_text, 14);
	}

	public final ConstraintLayout rootLayout;
	public final View.OnClickListener backClickListener;
	public final View.OnClickListener locatorClickListener;
	/**
	 * Bits 0x1 to 0x20 match LiveData slots 0 to 5, 0x40 marks a new observable and 0x80 a full
	 * invalidate. The field starts as all ones until the constructor's invalidateAll replaces it
	 * with 0x80.
	 */
	public long dirtyFlags = -1L;

	public EntryPageBinding5(DataBindingComponent bindingComponent,
			View root) {
		// 15 is the size of the bindings array, one past the highest index, 14, used in the id
		// table.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 15,
				sIncludes, sViewsWithIds));
	}

	public EntryPageBinding5(DataBindingComponent bindingComponent,
			View root, Object[] bindings) {
		// 6 is the number of local observation slots, matching slots 0 to 5 in onFieldChange and
		// executeBindings; each view argument is cast from its bindings index.
		super(bindingComponent, root, 6, (android.view.View) bindings[12],
				(android.view.View) bindings[11],
				(androidx.constraintlayout.widget.Guideline) bindings[13],
				(android.widget.ImageView) bindings[6],
				(android.widget.LinearLayout) bindings[7],
				(android.widget.LinearLayout) bindings[1],
				(android.widget.ImageView) bindings[8],
				(android.widget.ImageView) bindings[9],
				(android.widget.Button) bindings[5],
				(android.widget.TextView) bindings[10],
				(android.widget.Button) bindings[4],
				(android.widget.TextView) bindings[14],
				(android.widget.TextView) bindings[3],
				(android.widget.TextView) bindings[2]);
		this.headerLayout.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.locatorButton.setTag(null);
		this.subtitleText.setTag(null);
		this.signInNameText.setTag(null);
		this.titleText.setTag(null);
		setRootTag(root);
		// The number given to each listener is the sourceId that handleClick receives; in
		// executeBindings, 1 goes to headerLayout and 2 to locatorButton.
		backClickListener = new ClickListener(this, 1);
		locatorClickListener = new ClickListener(this, 2);
		// Marks everything dirty, so the first executeBindings wires the listeners and reads every
		// value.
		invalidateAll();
	}

	@Override public void invalidateAll() {
		synchronized (this) {
			// This assigns rather than ORs. 0x80 alone is enough because every block mask in
			// executeBindings includes it, so all values and the click listeners are refreshed.
			dirtyFlags = 0x80L;
		}
		requestRebind();
	}

	@Override public boolean hasPendingBindings() {
		synchronized (this) {
			// Only this binding's own bits count, since it holds no child bindings.
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Only variable id 307 is accepted; any other id returns false so the caller knows the
		// variable was not set here.
		if (307 == variableId) {
			setViewObservable((EntryPageViewObservable) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewObservable(
			EntryPageViewObservable viewObservable) {
		this.viewObservable = viewObservable;
		synchronized (this) {
			// Bit 0x40 makes every LiveData block re-read from the new observable and move its
			// registration to the new LiveData. It does not rewire the click listeners, which only
			// 0x80 does.
			dirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(307);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object,
			int fieldId) {
		// localFieldId is the slot passed to updateLiveDataRegistration in executeBindings. The
		// casts rely on slots 0 and 3 holding Integer LiveData, slot 5 Boolean and the rest
		// String.
		switch (localFieldId) {
			case 0:
				return onChangeIconVisibility((LiveData<Integer>) object,
						fieldId);
			case 1:
				return onChangeTitleText((LiveData<String>) object, fieldId);
			case 2:
				return onChangeSubtitleText((LiveData<String>) object, fieldId);
			case 3:
				return onChangeProgressVisibility(
						(LiveData<Integer>) object, fieldId);
			case 4:
				return onChangeFooterText((LiveData<String>) object, fieldId);
			case 5:
				return onChangeContentVisibility((LiveData<Boolean>) object,
						fieldId);
		}
		return false;
	}

	public final boolean onChangeIconVisibility(
			LiveData<Integer> iconVisibility, int fieldId) {
		// A fieldId of 0 means the LiveData value changed. Bit 0x1 re-reads slot 0,
		// getLoadingVisibility, in executeBindings; returning true tells the base class a rebind
		// is needed.
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeTitleText(LiveData<String> titleText,
			int fieldId) {
		// Bit 0x2 re-reads slot 1, getSignInName.
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeSubtitleText(
			LiveData<String> subtitleText, int fieldId) {
		// Bit 0x4 re-reads slot 2, getSubtitle.
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeProgressVisibility(
			LiveData<Integer> progressVisibility, int fieldId) {
		// Bit 0x8 re-reads slot 3, getSignInVisibility.
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeFooterText(LiveData<String> footerText,
			int fieldId) {
		// Bit 0x10 re-reads slot 4, getTitle.
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeContentVisibility(
			LiveData<Boolean> contentVisibility, int fieldId) {
		// Bit 0x20 re-reads slot 5, getSignedIn.
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		// The bits are copied and cleared under the lock, so a change arriving while views are
		// being set marks bits for the next pass instead of being lost.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		int boxSignInNameInt0 = 0;
		int boxTitleInt8 = 0;
		java.lang.String signInName = null;
		java.lang.String titleTextGet = null;
		int regularGetContentVisibility4 = 0;
		java.lang.String subtitleText = null;
		java.lang.Integer titleText6 = null;
		androidx.lifecycle.LiveData<java.lang.String> subtitleText2 = null;
		androidx.lifecycle.LiveData<java.lang.Integer> signInName6 = null;
		androidx.lifecycle.LiveData<java.lang.Boolean> contentVisibility = null;
		EntryPageViewObservable viewObservable = this.viewObservable;
		androidx.lifecycle.LiveData<java.lang.String> footerText = null;
		boolean contentVisibilityBoolean = false;
		androidx.lifecycle.LiveData<java.lang.Integer> progressVisibility = null;
		androidx.lifecycle.LiveData<java.lang.String> signInName3 = null;
		java.lang.Integer progressVisibilityGet = null;
		java.lang.Boolean signedInGet = null;

		// 0xff covers every bit a setter or callback can set; when none is set, no value is read.
		if ((dirtyFlags & 0xffL) != 0) {

			// Each block runs for its own slot bit or for 0x40 or 0x80. For example, a title
			// change sets only 0x10, so 0x10 & 0xc1 is 0, and only the 0xd0 block and the
			// titleText update run.
			if ((dirtyFlags & 0xc1L) != 0) {

				if (viewObservable != null) {
					// read viewObservable.getLoadingVisibility()
					progressVisibility = viewObservable.getLoadingVisibility();
				}
				// Registering in slot 0 routes later changes of this LiveData to onFieldChange
				// with localFieldId 0; with no observable, progressVisibility stays null here.
				updateLiveDataRegistration(0, progressVisibility);

				if (progressVisibility != null) {
					// read viewObservable.getLoadingVisibility().getValue()
					progressVisibilityGet = progressVisibility.getValue();
				}

				// safeUnbox turns a null value into 0, which is View.VISIBLE, so a missing loading
				// visibility leaves subtitleText shown.
				boxTitleInt8 = androidx.databinding.ViewDataBinding.safeUnbox(progressVisibilityGet);
			}
			if ((dirtyFlags & 0xc2L) != 0) {

				if (viewObservable != null) {
					// read viewObservable.getSignInName()
					signInName3 = viewObservable.getSignInName();
				}
				updateLiveDataRegistration(1, signInName3);

				if (signInName3 != null) {
					// read viewObservable.getSignInName().getValue()
					signInName = signInName3.getValue();
				}
			}
			if ((dirtyFlags & 0xc4L) != 0) {

				if (viewObservable != null) {
					// read viewObservable.getSubtitle()
					subtitleText2 = viewObservable.getSubtitle();
				}
				updateLiveDataRegistration(2, subtitleText2);

				if (subtitleText2 != null) {
					// read viewObservable.getSubtitle().getValue()
					subtitleText = subtitleText2.getValue();
				}
			}
			if ((dirtyFlags & 0xc8L) != 0) {

				if (viewObservable != null) {
					// read viewObservable.getSignInVisibility()
					signInName6 = viewObservable.getSignInVisibility();
				}
				updateLiveDataRegistration(3, signInName6);

				if (signInName6 != null) {
					// read viewObservable.getSignInVisibility().getValue()
					titleText6 = signInName6.getValue();
				}

				// A null value likewise unboxes to 0, View.VISIBLE, for locatorButton.
				boxSignInNameInt0 = androidx.databinding.ViewDataBinding.safeUnbox(titleText6);
			}
			if ((dirtyFlags & 0xd0L) != 0) {

				if (viewObservable != null) {
					// read viewObservable.getTitle()
					footerText = viewObservable.getTitle();
				}
				updateLiveDataRegistration(4, footerText);

				if (footerText != null) {
					// read viewObservable.getTitle().getValue()
					titleTextGet = footerText.getValue();
				}
			}
			if ((dirtyFlags & 0xe0L) != 0) {

				if (viewObservable != null) {
					// read viewObservable.getSignedIn()
					contentVisibility = viewObservable.getSignedIn();
				}
				updateLiveDataRegistration(5, contentVisibility);

				if (contentVisibility != null) {
					// read viewObservable.getSignedIn().getValue()
					signedInGet = contentVisibility.getValue();
				}

				// A null signed-in value unboxes to false, which makes signInNameText INVISIBLE
				// rather than GONE, so it keeps its layout space.
				contentVisibilityBoolean = androidx.databinding.ViewDataBinding.safeUnbox(signedInGet);
				if((dirtyFlags & 0xe0L) != 0) {
					if(contentVisibilityBoolean) {
							dirtyFlags |= 0x200L;
					}
					else {
							dirtyFlags |= 0x100L;
					}
				}


				// read viewObservable.getSignedIn().getValue() ? View.VISIBLE : View.INVISIBLE
				regularGetContentVisibility4 = contentVisibilityBoolean ? View.VISIBLE : View.INVISIBLE;
			}
		}
		// Listeners are attached only on a full invalidate, which the constructor triggers,
		// because the listener objects never change.
		if ((dirtyFlags & 0x80L) != 0) {

			this.headerLayout.setOnClickListener(backClickListener);
			this.locatorButton.setOnClickListener(locatorClickListener);
		}
		// The view updates reuse the block masks, so each view is touched only when the value it
		// depends on was re-read above.
		if ((dirtyFlags & 0xc8L) != 0) {

			this.locatorButton.setVisibility(boxSignInNameInt0);
		}
		if ((dirtyFlags & 0xc4L) != 0) {

			TextViewBindingAdapter.setText(this.subtitleText, subtitleText);
		}
		// subtitleText takes its visibility from the slot 0 loading-visibility value and its text
		// from getSubtitle.
		if ((dirtyFlags & 0xc1L) != 0) {

			this.subtitleText.setVisibility(boxTitleInt8);
		}
		if ((dirtyFlags & 0xc2L) != 0) {

			TextViewBindingAdapter.setText(this.signInNameText, signInName);
		}
		// signInNameText takes its visibility from getSignedIn and its text from getSignInName.
		if ((dirtyFlags & 0xe0L) != 0) {

			this.signInNameText
					.setVisibility(regularGetContentVisibility4);
		}
		if ((dirtyFlags & 0xd0L) != 0) {

			TextViewBindingAdapter.setText(this.titleText, titleTextGet);
		}
	}

	@Override
	public final void handleClick(int sourceId, View callbackArg_0) {
		// The observable is read once into a local so that the null check and the call use the
		// same object; with no observable set, clicks do nothing.
		EntryPageViewObservable viewObservable = this.viewObservable;
		// viewObservable != null
		boolean viewObservableJavaLangObjectNull = false;

		viewObservableJavaLangObjectNull = (viewObservable) != (null);
		if (viewObservableJavaLangObjectNull) {

			// sourceId 2, from locatorButton's listener, calls confirmSignOut; sourceId 1, from
			// headerLayout's listener, calls startLocator; any other id is ignored.
			switch (sourceId) {
				case 2: {

					viewObservable.confirmSignOut();
					break;
				}
				case 1: {

					viewObservable.startLocator();
					break;
				}
			}
		}
	}
}
