/*
 * Concrete data binding that shows an AddressField's label, latitude and longitude, sets a content
 * layout's visibility and attaches a click listener to labelText. setModel registers the model and
 * marks it dirty; executeBindings reads the values whose bits are set and passes the model's
 * DhsLabelObservable texts to the included binding. Setter, callbacks and executeBindings share
 * dirtyFlags under a lock on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.form.bindings.AddressField;
import app.listener.BindingClickListener;
import au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLabelObservable;
import au.gov.welsarix.centrelinkexpressplus.R;

public class SdAddressSectionItemBinding extends ScreenBinding  implements BindingClickListener.ClickCallbackOwner{
	public static final IncludedLayouts INCLUDES;
	public static final SparseIntArray VIEW_IDS;
	static {
		// Index 3, contentLayout, includes one layout whose binding fills slot 6; 11 matches the
		// slot count mapBindings returns.
		INCLUDES = new IncludedLayouts(11);
		INCLUDES.setIncludes(3, 
			new String[] {"dhs_text_view_bindable"},
			new int[] {6},
			new int[] {R.layout.dhs_text_view_bindable});
		// These four views are found by id rather than by tag and fill slots 7 to 10.
		VIEW_IDS = new SparseIntArray();
		VIEW_IDS.put(R.id.tv_longitude_label, 10);
		VIEW_IDS.put(R.id.sd_review_address_fl_map_fragment_holder, 8);
		VIEW_IDS.put(R.id.tv_latitude_label, 9);
		VIEW_IDS.put(R.id.sd_review_address_divider, 7);
	}
	@NonNull
	public final ConstraintLayout constraintRoot;
	@NonNull
	public final LinearLayout contentLayout;
	@NonNull
	public final DhsTextBinding4 includedBinding;

	public final View.OnClickListener clickListener;

	public SdAddressSectionItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_IDS));
	}
	public SdAddressSectionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Two local observable slots: 0 for the model and 1 for its texts, matching onFieldChange.
		super(bindingComponent, root, 2
			, (View) bindings[7]
			, (TextView) bindings[2]
			, (FrameLayout) bindings[8]
			, (TextView) bindings[1]
			, (TextView) bindings[9]
			, (TextView) bindings[4]
			, (TextView) bindings[10]
			, (TextView) bindings[5]
		);
		this.constraintRoot = (ConstraintLayout) bindings[0];
		this.constraintRoot.setTag(null);
		this.contentLayout = (LinearLayout) bindings[3];
		this.contentLayout.setTag(null);
		this.includedBinding = (DhsTextBinding4) bindings[6];
		setContainedBinding(this.includedBinding);
		this.labelText.setTag(null);
		this.titleText.setTag(null);
		this.footerText.setTag(null);
		this.subtitleText.setTag(null);
		setRootTag(root);
		// Created before invalidateAll, so the first full pass can attach it to labelText.
		this.clickListener = new BindingClickListener(this, 1);
		invalidateAll();
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0)
				return true;
		}
		if (this.includedBinding.hasPendingBindings())
			return true;
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// 8 is the full-rebind bit, included in every mask executeBindings tests, so one pass
			// refreshes all views.
			dirtyFlags = 8L;
		}
		includedBinding.invalidateAll();
		requestRebind();
	}
	
	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch(localFieldId) {
			case 0:
				return onModelChanged((AddressField) object, fieldId);
			case 1:
				return onObservableChanged((DhsLabelObservable) object, fieldId);
			default: return false;
		}
	}
	
	public final boolean onModelChanged(AddressField _Model, int _mappingsId) {
		// Field id 0, the whole-model change, sets 0x1; id 270 sets 0x4, which only refreshes the
		// label.
		switch(_mappingsId) {
			case 0: {
				synchronized(this) {
					dirtyFlags |= 1L;
                	return true;
				}
			} 
			case 270: {
				synchronized(this) {
					dirtyFlags |= 4L;
                	return true;
				}
			}
			default:
				return false;
		}
	}
	
	public final boolean onObservableChanged(DhsLabelObservable _Observable, int _mappingsId) {
		// A whole-object change of the texts sets 0x2, which passes them to includedBinding again.
		switch(_mappingsId) {
			case 0: {
				synchronized(this) {
					dirtyFlags |= 2L;
                	return true;
				}
			}
			default:
				return false;
		}
	}
	
	public void setModel(@Nullable AddressField _Model) {
		// Registering first moves the listener from the previous model to this one, so an old
		// model's changes no longer reach this binding.
		updateRegistration(0, _Model);
		this.viewModel = _Model;
	synchronized(this) {
			dirtyFlags |= 1L;
		}
		notifyPropertyChanged(307);
		super.requestRebind();
	}
	
	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		this.includedBinding.setLifecycleOwner(lifecycleOwner);
	}
	
	@Override
	public boolean setVariable(int variableId, @Nullable  Object variable)  {
		boolean variableSet = true;
		if (307 == variableId) {
			setModel((AddressField) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}
	
	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		AddressField model = this.viewModel;
		String modelLabel = null;
		String labelConvertedLatitude = null;
		// With a null model this stays 0, View.VISIBLE, so contentLayout is shown while the
		// coordinate texts are set to null.
		int locationVisibility = 0;
		DhsLabelObservable observable = null;
		String labelConvertedLongitude = null;
	
		// Example: a property 270 change leaves only 0x4, which passes 0xf and 0xd but not 0xb or
		// 9, so just the label is read and only titleText changes.
		if ((dirtyFlags & 0xfL) != 0) {
			if ((dirtyFlags & 0xbL) != 0) {
				if (model != null) {
					observable = model.getTexts();
				}
				// Runs with a null model too, dropping the registration on the previous texts.
				updateRegistration(1, observable);
			}
			if ((dirtyFlags & 9L) != 0 && model != null) {
				labelConvertedLatitude = model.getLatitude();
				locationVisibility = model.getLocationVisibility();
				labelConvertedLongitude = model.getLongitude();
			}
			if ((dirtyFlags & 0xdL) != 0 && model != null) {
				modelLabel = model.getLabel();
			}
		}
		if ((dirtyFlags & 9L) != 0) {
			this.contentLayout.setVisibility((locationVisibility));
			TextViewBindingAdapter.setText(this.footerText, labelConvertedLatitude);
			TextViewBindingAdapter.setText(this.subtitleText, labelConvertedLongitude);
		}
		if ((dirtyFlags & 0xbL) != 0) {
			this.includedBinding.setViewObservable((observable));
		}
		// Attached only under the full-rebind bit, so it is set once per invalidateAll rather than
		// on every model change.
		if ((dirtyFlags & 8L) != 0) {
			this.labelText.setOnClickListener(clickListener);
		}
		if ((dirtyFlags & 0xdL) != 0) {
			TextViewBindingAdapter.setText(this.titleText, modelLabel);
		}
		executeBindingsOn(includedBinding);
	}
	
	// Forwards clicks on the bound view to the model.
	@Override
	public final void onClick(int id, View view) {
	// The id and view are ignored; the model is read when the click arrives, so the current one
	// gets the call, and with no model the click does nothing.
	AddressField model = this.viewModel;
	final boolean modelJavaLangObjectNull = model != null;
	if (modelJavaLangObjectNull) {
			model.onClick();
		}
	}
	public  long dirtyFlags = -1L;
	/* flag mapping
		flag 0 (0x1L): model
		flag 1 (0x2L): model texts
		flag 2 (0x4L): model property 270
		flag 3 (0x8L): full rebind
	flag mapping end*/
}
