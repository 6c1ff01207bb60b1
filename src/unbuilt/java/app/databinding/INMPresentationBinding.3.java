/*
 * Binds an INMPresentationModel's title LiveData into a single TextView under a RelativeLayout
 * root. A new model or a change to the title sets a dirty bit, and executeBindings rereads the
 * title, re-registers it in local slot 0 and sets the text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.expressplus.services.inm.presentationmodel.INMPresentationModel;

public class INMPresentationBinding extends InmPresentationBinding3 {
	/**
	 * No includes and no id map, so the two slots from mapBindings are only the tagged root and
	 * title view.
	 */
	public static final IncludedLayouts includedLayouts = null;
	public static final SparseIntArray viewIdMap = null;

	public final RelativeLayout rootLayout;

	public final TextView titleText;

	/**
	 * Bit 0x1 is the title LiveData, 0x2 a new model and 0x4 a full invalidation; -1 keeps all
	 * bits set until the first pass.
	 */
	public long dirtyFlags = -1;

	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		if (307 == variableId) {
			setPresentationModel((INMPresentationModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * The model is not registered itself; only its title LiveData is, inside executeBindings.
	 */
	public void setPresentationModel(INMPresentationModel Model) {
		this.presentationModel = Model;
		synchronized(this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(307);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onTextChanged((LiveData<String>) object, fieldId);
		}
		return false;
	}
	public final boolean onTextChanged(LiveData<String> Text, int fieldId) {
		// Only field id 0 marks the title dirty; other ids return false.
		if (fieldId == 0) {
			synchronized(this) {
					this.dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		// Snapshotting and clearing under the lock keeps changes that arrive mid-pass for the next
		// pass.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		INMPresentationModel Model = presentationModel;
		String textDerived = null;
		LiveData<String> modelTitle = null;

		// Mask 0x7 is every bit, so any change rereads the title and reapplies it; with no model
		// or no value the text is set to null.
		if ((dirtyFlags & 0x7L) != 0) {



					if (Model != null) {
						// read Model.getTitle
						modelTitle = Model.getTitle();
					}
					updateLiveDataRegistration(0, modelTitle);


					if (modelTitle != null) {
						// read Model.getTitle.getValue
						textDerived = modelTitle.getValue();
					}
		}
		// batch finished
		if ((dirtyFlags & 0x7L) != 0) {
			TextViewBindingAdapter.setText(this.titleText, textDerived);
		}
	}
	public INMPresentationBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
	}
	public INMPresentationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
			super(bindingComponent, root, 1);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.titleText = (TextView) bindings[1];
		this.titleText.setTag(null);
		setRootTag(root);

		invalidateAll();
	}
}
