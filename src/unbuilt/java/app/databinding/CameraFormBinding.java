/*
 * Binds a TextFieldModel into an included bordered text field inside a layout whose toolbar and
 * two buttons are handed to the ButtonBarBinding superclass. Setting the model, or a change on it,
 * marks dirty bits; executeBindings clears them under the lock, passes the model down when needed
 * and then runs the included binding's own pending work. Lifecycle owner, invalidation and
 * pending-binding checks are all forwarded to the included field.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import au.gov.welsarix.elvinor.expressplus.libs.widget.models.TextFieldModel;
import au.gov.welsarix.centrelinkexpressplus.R;

public class CameraFormBinding extends ButtonBarBinding {
	public static final IncludedLayouts includedLayouts;
	public static final SparseIntArray viewIdMap;
	static {
		// Five slots: 0 is the root layout, 1 the included field declared under slot 0, and 2 to 4
		// come from the view ids below.
		includedLayouts = new IncludedLayouts(5);
		includedLayouts.setIncludes(0,
				new String[] {"dhs_text_field_with_border"},
				new int[] {1},
				new int[] {R.layout.dhs_text_field_with_border});
		viewIdMap = new SparseIntArray();
		viewIdMap.put(R.id.camera_toolbar, 2);
		viewIdMap.put(R.id.bSave, 3);
		viewIdMap.put(R.id.bCancel, 4);
	}

	public final LinearLayout rootLayout;

	public final TextFieldWithBorderBinding dhsTextField;

	/**
	 * Bit 0x1 marks a new or changed model and 0x2 a full invalidation; starting at -1 leaves
	 * every bit set until the first pass.
	 */
	public long dirtyFlags = -1;

	@Override
	public void setLifecycleOwner(LifecycleOwner owner)
	{
		super.setLifecycleOwner(owner);
			dhsTextField.setLifecycleOwner(owner);
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x2L;
		}
		dhsTextField.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (dhsTextField.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		if (148 == variableId) {
			setModel((TextFieldModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setModel(TextFieldModel Model) {
		// Registers the model in local slot 0 so its property changes reach onFieldChange case 0.
		updateRegistration(0, Model);
		this.model = Model;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(148);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onModelChanged((TextFieldModel) object, fieldId);
		}
		return false;
	}
	public final boolean onModelChanged(TextFieldModel Model, int fieldId) {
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
		synchronized(this) {
			// Copying and clearing under the lock means a change arriving mid-pass sets fresh bits
			// for the next pass instead of being lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		TextFieldModel Model = model;

		// Mask 0x3 is either bit, so both a model change and invalidateAll push the model down.
		if ((dirtyFlags & 0x3L) != 0) {
			dhsTextField.setModel(Model);
		}
		executeBindingsOn(dhsTextField);
	}
	public CameraFormBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
	}
	public CameraFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
			super(bindingComponent, root, 1
			, (Button) bindings[4]
			, (Button) bindings[3]
			, (Toolbar) bindings[2]
			);
		this.dhsTextField = (TextFieldWithBorderBinding) bindings[1];
		setContainedBinding(this.dhsTextField);
		this.rootLayout = (LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);

		invalidateAll();
	}
}
