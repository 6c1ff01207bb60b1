/*
 * Binds a CovidViewObservable to a scroll view holding text views, a finish button, a close button
 * and two included layouts. Setters and onChange handlers only set bits in mDirtyFlags and request
 * a rebind; executeBindings later reads just the properties whose bits are set, shows or hides
 * views from the boolean properties, and passes nested observables to the included bindings before
 * running their passes. The two buttons share BindingClickListener callbacks that route to
 * didSelectFinish or didSelectClose on the current observable.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.centrelinkexpressplus.R;

import callback.BindingClickListener;

public class CovidBindingImpl extends CovidBindingBase3  implements BindingClickListener.ClickCallbackOwner
    {

	/**
	 * The 13 slots match the view count given to mapBindings; the two layouts included under the
	 * view at index 1 fill slots 11 and 12.
	 */
	public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
	public static final android.util.SparseIntArray sViewsWithIds;
	static 
	{
		sIncludes.setIncludes(1, new String[]
			{	"receipt_state_bt", "dhs_text_view_bindable"},
			new int[]
			{	11, 12}, new int[]
			{	R.layout.receipt_state_bt, R.layout.dhs_text_view_bindable
		});
		sViewsWithIds = null;
	}

	/**
	 * Bit map: 0x1 means a new observable, 0x2 to 0x10 are local fields 1 to 4, 0x20 to 0x800 are
	 * single properties of the observable, and 0x1000 is a full refresh.
	 */
	public long mDirtyFlags = -1L;
	public final ScrollView scrollView;
	public final ConstraintLayout layout;
	public final TextView receiptNumberText;
	public final TextView timestampText;
	public final android.view.View.OnClickListener mFinishClickHandler;
	public final android.view.View.OnClickListener mCloseClickHandler;



    public CovidBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root)
        {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
	}

    public CovidBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
        {
		// The superclass receives the two buttons from slots 10 and 9, the two included bindings
		// from 11 and 12, and five text views; the other views are kept in this class's fields.
		super(bindingComponent, root, 5, (android.widget.Button) bindings[10], (android.widget.Button) bindings[9], (ObservableTextBinding) bindings[11], (DhsTextBinding4) bindings[12], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[2]);
		this.closeButton.setTag(null);
		this.finishButton.setTag(null);
		this.scrollView = (android.widget.ScrollView) bindings[0];
		this.scrollView.setTag(null);
		this.layout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
		this.layout.setTag(null);
		this.receiptNumberText = (android.widget.TextView) bindings[5];
		this.receiptNumberText.setTag(null);
		this.timestampText = (android.widget.TextView) bindings[7];
		this.timestampText.setTag(null);
		setContainedBinding(panelLayout);
		setContainedBinding(externalLink);
		this.successMessage.setTag(null);
		this.textView.setTag(null);
		this.textView2.setTag(null);
		this.textView3.setTag(null);
		this.textView4.setTag(null);
		setRootTag(root);
		// listeners
		mFinishClickHandler = new BindingClickListener(CovidBindingImpl.this, 1);
		mCloseClickHandler = new BindingClickListener(CovidBindingImpl.this, 2);

		// Leaves only bit 0x1000 set, and every mask in executeBindings contains it, so the first
		// pass reads all properties and attaches both listeners.
		invalidateAll();
	}

	@Override
	public void invalidateAll()
        {
		synchronized (this)
            {
			mDirtyFlags = 0x1000L;
		}
		// The included bindings are invalidated as well, so a full refresh reaches them too.
		panelLayout.invalidateAll();
		externalLink.invalidateAll();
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
		// Pending work in either included binding counts as pending here, since this binding runs
		// their passes at the end of its own.
		if (panelLayout.hasPendingBindings())
            {
			return true;
		}
		if (externalLink.hasPendingBindings())
            {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)
        {
		boolean variableSet = true;
		// Only variable id 307 is accepted; any other id returns false.
		if (307 == variableId)
            {
			setObservable((au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.viewobservables.CovidViewObservable) variable);
		} 
		else
            variableSet = false;	
		return variableSet;
	}

	public void setObservable(au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.viewobservables.CovidViewObservable Observable)
        {
		// Watches the new observable as local field 0; its property changes then come back through
		// onChangeObservable.
		updateRegistration(0, Observable);
		this.observable = Observable;
		synchronized (this)
            {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(307);
		super.requestRebind();
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner)
        {
		super.setLifecycleOwner(lifecycleOwner);
		// Forwarding the owner gives the included bindings the same lifecycle as this one.
		panelLayout.setLifecycleOwner(lifecycleOwner);
		externalLink.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId)
        {
		switch (localFieldId)
            {
			case 0:
				// Cases 1 to 4 cover the other watched slots; each case casts the object to the
				// type watched in that slot.
				return onChangeObservable((au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.viewobservables.CovidViewObservable) object, fieldId);
			case 1:
				return onChangeDhsTextViewModel((DhsTextBinding4) object, fieldId);
			case 2:
				return onChangeReceiptStatus((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.ReceiptStatusObservable) object, fieldId);
			case 3:
				return onChangeSuccessMessage((au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable) object, fieldId);
			case 4:
				return onChangeReceiptStateModel((ObservableTextBinding) object, fieldId);
		}
		return false;
	}

	/**
	 * Each recognised property id sets its own bit, so executeBindings re-reads only that
	 * property: 521 gives 0x20, 520 0x40, 405 0x80, 404 0x100, 112 0x200, 109 0x400 and 496 0x800.
	 * An unknown id returns false and nothing is redrawn.
	 */
	public final boolean onChangeObservable(au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.viewobservables.CovidViewObservable Observable, int fieldId)
        {
		// fieldId is 0 for the whole object, otherwise the id of a changed bindable property
		if (fieldId == 0)
            {
			synchronized (this)
                {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		else if (fieldId == 521)
            {
			synchronized (this)
                {
				mDirtyFlags |= 0x20L;
			}
			return true;
		}
		else if (fieldId == 520)
            {
			synchronized (this)
                {
				mDirtyFlags |= 0x40L;
			}
			return true;
		}
		else if (fieldId == 405)
            {
			synchronized (this)
                {
				mDirtyFlags |= 0x80L;
			}
			return true;
		}
		else if (fieldId == 404)
            {
			synchronized (this)
                {
				mDirtyFlags |= 0x100L;
			}
			return true;
		}
		else if (fieldId == 112)
            {
			synchronized (this)
                {
				mDirtyFlags |= 0x200L;
			}
			return true;
		}
		else if (fieldId == 109)
            {
			synchronized (this)
                {
				mDirtyFlags |= 0x400L;
			}
			return true;
		}
		else if (fieldId == 496)
            {
			synchronized (this)
                {
				mDirtyFlags |= 0x800L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeSuccessMessage(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable SuccessMessage, int fieldId)
        {
		if (fieldId == 0)
            {
			synchronized (this)
                {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Bits 0x2 and 0x10, set for local fields 1 and 4, appear in no mask in executeBindings; they
	 * only keep hasPendingBindings true until the next pass runs the included bindings.
	 */
	public final boolean onChangeDhsTextViewModel(DhsTextBinding4 DhsTextViewModel, int fieldId)
        {
		if (fieldId == 0)
            {
			synchronized (this)
                {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeReceiptStateModel(ObservableTextBinding ReceiptStateModel, int fieldId)
        {
		if (fieldId == 0)
            {
			synchronized (this)
                {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeReceiptStatus(au.gov.welsarix.elvinor.expressplus.libs.widget.observables.ReceiptStatusObservable ReceiptStatus, int fieldId)
        {
		if (fieldId == 0)
            {
			synchronized (this)
                {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings()
        {
		long dirtyFlags = 0;
		synchronized (this)
            {
			// Flags are copied and cleared under the lock, so a change made while this pass runs
			// marks the next pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String javaLangStringReceiptNumberValue = null;
		java.lang.String javaLangStringCrnValue = null;
		java.lang.String javaLangStringTimestampValue = null;
		int androidxDatabindingViewDataBindingSafeUnboxTimestampVisibility = 0;
		au.gov.welsarix.elvinor.expressplus.libs.widget.observables.ReceiptStatusObservable observableReceiptStatus = null;
		int androidxDatabindingViewDataBindingSafeUnboxCrnVisibility = 0;
		au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.viewobservables.CovidViewObservable observable = this.observable;
		au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable observableSuccessMessage = null;
		int androidxDatabindingViewDataBindingSafeUnboxFailureVisibility = 0;
		int androidxDatabindingViewDataBindingSafeUnboxSuccessVisibility = 0;
		int androidxDatabindingViewDataBindingSafeUnboxReceiptNumberVisibility = 0;

		// 0x1fed holds every bit that needs a property read; each inner block tests 0x1, 0x1000
		// and its own property bit, so a single property change reads only that property.
		if ((dirtyFlags & 0x1fedL) != 0)
            {

			if ((dirtyFlags & 0x1201L) != 0)
                {
				boolean observableCrnVisible = false;
					if (observable != null)
                        {
						// read observable.crnVisible
						observableCrnVisible = observable.getCrnVisible();
					}
				if((dirtyFlags & 0x1201L) != 0) {
					if(observableCrnVisible) {
							dirtyFlags |= 0x400000L;
					}
					else {
							dirtyFlags |= 0x200000L;
					}
				}
				// The value 0 is View.VISIBLE and 8 is View.GONE; with no observable the boolean
				// stays false and the views are hidden.
				androidxDatabindingViewDataBindingSafeUnboxCrnVisibility = (observableCrnVisible) ? 0 : 8;
			}
			if ((dirtyFlags & 0x1101L) != 0)
                {
					// With no observable each read is skipped and its default stays: null for
					// text, false for flags.
					if (observable != null)
                        {
						// read observable.receiptNumber
						javaLangStringReceiptNumberValue = observable.getReceiptNumber();
					}
			}
			if ((dirtyFlags & 0x1005L) != 0)
                {
					if (observable != null)
                        {
						// read observable.receiptStatus
						observableReceiptStatus = observable.getReceiptStatus();
					}
				// Re-registers local field 2 on the status returned now, so a later change inside
				// it sets 0x4; the same status goes to the panel binding below.
				updateRegistration(2, observableReceiptStatus);
			}
			if ((dirtyFlags & 0x1021L) != 0)
                {
				boolean observableTimestampVisible = false;
					if (observable != null)
                        {
						// read observable.timestampVisible
						observableTimestampVisible = observable.getTimestampVisible();
					}
				if((dirtyFlags & 0x1021L) != 0) {
					if(observableTimestampVisible) {
							dirtyFlags |= 0x4000L;
					}
					else {
							dirtyFlags |= 0x2000L;
					}
				}
				androidxDatabindingViewDataBindingSafeUnboxTimestampVisibility = (observableTimestampVisible) ? 0 : 8;
			}
			if ((dirtyFlags & 0x1009L) != 0)
                {
					if (observable != null)
                        {
						// read observable.successMessage
						observableSuccessMessage = observable.getSuccessMessage();
					}
				// Same pattern for local field 3: the message object now current is watched, and
				// its whole-object changes set 0x8.
				updateRegistration(3, observableSuccessMessage);
			}
			// Example: property 496 changes and sets 0x800; in the next pass only this block, its
			// views and the included passes run, and when successful is true the finish button and
			// textView2 are shown and the close button is hidden, otherwise the reverse.
			if ((dirtyFlags & 0x1801L) != 0)
                {
				boolean observableSuccessful = false;
					if (observable != null)
                        {
						// read observable.successful
						observableSuccessful = observable.getSuccessful();
					}
				if((dirtyFlags & 0x1801L) != 0) {
					if(observableSuccessful) {
							dirtyFlags |= 0x10000L;
							dirtyFlags |= 0x40000L;
					}
					else {
							dirtyFlags |= 0x8000L;
							dirtyFlags |= 0x20000L;
					}
				}
				androidxDatabindingViewDataBindingSafeUnboxSuccessVisibility = (observableSuccessful) ? 0 : 8;
				androidxDatabindingViewDataBindingSafeUnboxFailureVisibility = (observableSuccessful) ? 8 : 0;
			}
			if ((dirtyFlags & 0x1081L) != 0)
                {
				boolean observableReceiptNumberVisible = false;
					if (observable != null)
                        {
						// read observable.receiptNumberVisible
						observableReceiptNumberVisible = observable.getReceiptNumberVisible();
					}
				if((dirtyFlags & 0x1081L) != 0) {
					if(observableReceiptNumberVisible) {
							dirtyFlags |= 0x100000L;
					}
					else {
							dirtyFlags |= 0x80000L;
					}
				}
				androidxDatabindingViewDataBindingSafeUnboxReceiptNumberVisibility = (observableReceiptNumberVisible) ? 0 : 8;
			}
			if ((dirtyFlags & 0x1401L) != 0)
                {
					if (observable != null)
                        {
						// read observable.crn
						javaLangStringCrnValue = observable.getCrn();
					}
			}
			if ((dirtyFlags & 0x1041L) != 0)
                {
					if (observable != null)
                        {
						// read observable.timestamp
						javaLangStringTimestampValue = observable.getTimestamp();
					}
			}
		}
		// Listeners are attached only on a full refresh; they read this.observable at click time,
		// so replacing the observable needs no new listener.
		if ((dirtyFlags & 0x1000L) != 0)
            {

			this.closeButton.setOnClickListener(mCloseClickHandler);
			this.finishButton.setOnClickListener(mFinishClickHandler);
		}
		if ((dirtyFlags & 0x1801L) != 0)
            {

					this.closeButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxFailureVisibility);
					this.finishButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxSuccessVisibility);
					this.textView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxSuccessVisibility);
			}
		if ((dirtyFlags & 0x1101L) != 0)
            {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.receiptNumberText, javaLangStringReceiptNumberValue);
		}
		if ((dirtyFlags & 0x1081L) != 0)
            {

					this.receiptNumberText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxReceiptNumberVisibility);
					this.textView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxReceiptNumberVisibility);
			}
		if ((dirtyFlags & 0x1401L) != 0)
            {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timestampText, javaLangStringCrnValue);
		}
		if ((dirtyFlags & 0x1201L) != 0)
            {

					this.timestampText.setVisibility(androidxDatabindingViewDataBindingSafeUnboxCrnVisibility);
					this.textView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxCrnVisibility);
			}
		if ((dirtyFlags & 0x1005L) != 0)
            {

			// The status goes to the included panel binding, which rebinds when executeBindingsOn
			// runs at the end of this pass.
			this.panelLayout.setObservable(observableReceiptStatus);
		}
		if ((dirtyFlags & 0x1009L) != 0)
            {

			// The message object goes to the second included binding in the same way.
			this.externalLink.setViewObservable(observableSuccessMessage);
		}
		if ((dirtyFlags & 0x1041L) != 0)
            {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.successMessage, javaLangStringTimestampValue);
		}
		if ((dirtyFlags & 0x1021L) != 0)
            {

					this.successMessage.setVisibility(androidxDatabindingViewDataBindingSafeUnboxTimestampVisibility);
					this.textView4.setVisibility(androidxDatabindingViewDataBindingSafeUnboxTimestampVisibility);
			}
		// The included bindings run last, so they bind the values set above in this same pass.
		ViewDataBinding.executeBindingsOn(panelLayout);
		ViewDataBinding.executeBindingsOn(externalLink);
	}

	@Override
	public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0)
        {
		// Source 1 calls didSelectFinish and source 2 calls didSelectClose; with no observable
		// set, or any other source id, the click does nothing.
		if (sourceId == 1)
            {
			// localize variables for thread safety
			au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.viewobservables.CovidViewObservable observable = this.observable;
			// observable != null
			boolean observableJavaLangObjectNull = false;



			observableJavaLangObjectNull = ((observable) != (null));
			if (observableJavaLangObjectNull)
                {

				observable.didSelectFinish();
			}
		}
		else if (sourceId == 2)
            {
			// localize variables for thread safety
			au.gov.welsarix.elvinor.expressplus.services.sellanor.dashboard.viewobservables.CovidViewObservable observable = this.observable;
			// observable != null
			boolean observableJavaLangObjectNull = false;



			observableJavaLangObjectNull = ((observable) != (null));
			if (observableJavaLangObjectNull)
                {

				observable.didSelectClose();
			}
		}
	}
}
