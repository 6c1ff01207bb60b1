/*
 * Binds a header row whose single text view shows the "description" entry of a string map of
 * labels. setLabels stores the map, sets bit 0x2 in mDirtyFlags and requests a rebind, and
 * invalidateAll sets 0x4. executeBindings takes and clears the mask, and when either bit is set it
 * looks up the key and writes the result into the text view. A model variable is accepted through
 * setVariable, but it stores nothing and drives no view.
 */
package au.gov.welsarix.elvinor.erdi.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import au.gov.welsarix.elvinor.erdi.views.earnings.previousemployers.PreviousEmployer;
import au.gov.welsarix.centrelinkexpressplus.R;

import java.util.Map;

public class ErdiPreviousEmployerListHeaderBinding extends ViewDataBinding {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// No view is looked up by id; both bound views come from the layout's binding tags into a
		// two-slot array.
		sViewsWithIds = null;
	}
	// views
	private final ConstraintLayout mboundView0;
	public final TextView textView;
	// variables
	private Map<String, String> mLabels;
	// status
	private long mDirtyFlags = -1L;

	public ErdiPreviousEmployerListHeaderBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 1);
		Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.textView = (TextView) bindings[1];
		this.textView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x4 is part of the 0x6 mask that executeBindings tests, so the constructor's call
			// here makes the first pass write the description.
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Both known ids return true, but only labels is stored. The cast to Map<String, String>
		// is unchecked: a non-map fails at once, while a map holding non-string values fails only
		// when the description value is read as a String.
		if (au.gov.welsarix.elvinor.erdi.BR.labels == variableId) {
			setLabels((Map<String, String>) variable);
		} else if (au.gov.welsarix.elvinor.erdi.BR.model == variableId) {
			// model is accepted but not used by this layout
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setModel(@Nullable PreviousEmployer PreviousEmployer) {
	}

	@Nullable
	public PreviousEmployer getModel() {
		return null;
	}

	public void setLabels(@Nullable Map<String, String> labels) {
		// The map is held by reference and not observed, so later edits to its entries show only
		// after setLabels or invalidateAll runs again.
		this.mLabels = labels;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(225);
		super.requestRebind();
	}

	@Nullable
	public Map<String, String> getLabels() {
		return mLabels;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeModel((PreviousEmployer) object, fieldId);
		}
		return false;
	}

	private boolean onChangeModel(PreviousEmployer Model, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized (this) {
					mDirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			// The flags are zeroed under the lock, so a setLabels call that lands during this pass
			// sets fresh bits and triggers its own rebind.
			mDirtyFlags = 0;
		}
		java.lang.String labelsDescription = null;
		java.util.Map<String, String> labels = mLabels;

		if ((dirtyFlags & 0x6L) != 0) {


			// Example: a map holding "description" -> "Your employers" sets that text, while a
			// null map or a map without the key leaves null, and the view gets null text.
			if (labels != null) {
				// read labels.get("description")
				labelsDescription = labels.get("description");
			}
		}
		if ((dirtyFlags & 0x6L) != 0) {

			TextViewBindingAdapter.setText(this.textView, labelsDescription);
		}
	}
	@NonNull
	public static ErdiPreviousEmployerListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ErdiPreviousEmployerListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (ErdiPreviousEmployerListHeaderBinding) DataBindingUtil.inflate(inflater, au.gov.welsarix.centrelinkexpressplus.R.layout.erdi_previous_employer_list_header, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static ErdiPreviousEmployerListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ErdiPreviousEmployerListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(au.gov.welsarix.centrelinkexpressplus.R.layout.erdi_previous_employer_list_header, null, false), bindingComponent);
	}
	@NonNull
	public static ErdiPreviousEmployerListHeaderBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ErdiPreviousEmployerListHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Only a root view that carries this layout's tag is accepted; any other tag, or none,
		// throws a RuntimeException.
		if (!"layout/erdi_previous_employer_list_header_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ErdiPreviousEmployerListHeaderBinding(bindingComponent, view);
	}
}
