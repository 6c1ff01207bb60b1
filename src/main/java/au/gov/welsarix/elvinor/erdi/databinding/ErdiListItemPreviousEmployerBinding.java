/*
 * Binds one PreviousEmployer row: the label text, a bold or normal typeface, and the visibility of
 * an icon and a plain view, both shown only when the employer is selected. A click on the row root
 * is forwarded to the presenter. The model and presenter are kept in fields and tracked in the
 * shared mDirtyFlags mask: 0x1 marks a new model, 0x2 a new presenter, 0x4 and 0x8 two observed
 * model fields, and 0x10 invalidateAll. executeBindings takes and clears the mask, then rebuilds
 * only the groups whose bits are set. The click path reads the presenter and model when the click
 * happens, not when the row is bound.
 */
package au.gov.welsarix.elvinor.erdi.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import au.gov.welsarix.elvinor.erdi.generated.callback.OnClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import android.widget.TextView;

import au.gov.welsarix.elvinor.ccr.Binders;
import au.gov.welsarix.elvinor.erdi.R;
import au.gov.welsarix.elvinor.erdi.views.earnings.previousemployers.PreviousEmployer;
import au.gov.welsarix.elvinor.erdi.views.earnings.previousemployers.PreviousEmployersContract;

public class ErdiListItemPreviousEmployerBinding extends ViewDataBinding implements OnClickListener.Listener {
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// The secondary text view is found by id at slot 4, and unlike the bound views its tag is
		// left as it is.
		sViewsWithIds.put(R.id.secondary, 4);
	}
	public final TextView employerName;
	private final ConstraintLayout mboundView0;
	private final IconTextView mboundView2;
	private final View mboundView3;
	public final TextView secondary;

	private PreviousEmployer mModel;
	
	private PreviousEmployersContract.Presenter mPresenter;
	private long mDirtyFlags = -1L;
	/**
	 * Built in the constructor with this binding as its Listener and source id 1, then attached to
	 * the row root in executeBindings.
	 */
	private final android.view.View.OnClickListener mCallback139;

	public ErdiListItemPreviousEmployerBinding(DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 1);
		Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
		this.employerName = (TextView) bindings[1];
		this.employerName.setTag(null);
		this.mboundView0 = (ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView2 = (IconTextView) bindings[2];
		this.mboundView2.setTag(null);
		this.mboundView3 = (View) bindings[3];
		this.mboundView3.setTag(null);
		this.secondary = (TextView) bindings[4];
		this.setRootTag(root);
		// listeners
		mCallback139 = new OnClickListener(this, 1);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x10 forces every group to rebind, and it is the only bit that attaches the click
			// listener.
			mDirtyFlags = 0x10L;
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
		if (au.gov.welsarix.elvinor.erdi.BR.presenter == variableId) {
			// A variable of the wrong type fails the cast with a ClassCastException, and an
			// unknown id returns false.
			setPresenter((PreviousEmployersContract.Presenter) variable);
		} else if (au.gov.welsarix.elvinor.erdi.BR.model == variableId) {
			setModel((PreviousEmployer) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setModel(@Nullable PreviousEmployer model) {
		updateRegistration(0, model);
		this.mModel = model;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(247);
		super.requestRebind();
	}

	@Nullable
	public PreviousEmployer getModel() {
		return mModel;
	}

	/**
	 * The presenter is not registered for observation, and bit 0x2 appears in none of
	 * executeBindings' masks, so a new presenter changes no view. Clicks pick it up straight from
	 * mPresenter.
	 */
	public void setPresenter(@Nullable PreviousEmployersContract.Presenter presenter) {
		this.mPresenter = presenter;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(308);
		super.requestRebind();
	}

	@Nullable
	public PreviousEmployersContract.Presenter getPresenter() {
		return mPresenter;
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
			// fieldId 223 sets 0x4, which is in the label mask 0x15 but not in the selection mask
			// 0x19, so only the employer name text is rewritten.
			case 223: {
				synchronized (this) {
					mDirtyFlags |= 0x4L;
				}
				return true;
			}
			// fieldId 340 sets 0x8, which is only in the selection mask 0x19. The typeface and
			// both visibilities are recomputed, and the label is left alone.
			case 340: {
				synchronized (this) {
					mDirtyFlags |= 0x8L;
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
			mDirtyFlags = 0;
		}
		java.lang.String fontStyleBoolTrueFontStyleBoolFalse = null;
		int viewVISIBLEViewINVISIBLE = 0;
		int viewVISIBLEViewINVISIBLE1 = 0;
		PreviousEmployersContract.Presenter presenter = mPresenter;
		java.lang.String modelLabel = null;
		boolean modelSelected = false;
		PreviousEmployer model = mModel;

		// 0x1d is the union of the selection mask 0x19 and the label mask 0x15, so this outer test
		// skips every model read when neither group is dirty.
		if ((dirtyFlags & 0x1dL) != 0) {


			if ((dirtyFlags & 0x19L) != 0) {
				// read model.selected
				modelSelected = model != null ? model.getSelected() : false;
				if ((dirtyFlags & 0x19L) != 0) {
					if (modelSelected) {
						dirtyFlags |= 0x40L;
						dirtyFlags |= 0x100L;
					} else {
						dirtyFlags |= 0x20L;
						dirtyFlags |= 0x80L;
					}
				}

				// read model.selected ? "bold" : "normal"
				fontStyleBoolTrueFontStyleBoolFalse = ((modelSelected) ? ("bold") : ("normal"));
				// read model.selected ? View.VISIBLE : View.INVISIBLE
				viewVISIBLEViewINVISIBLE = ((modelSelected) ? (0x0) : (0x4));
				// read model.selected ? View.VISIBLE : View.INVISIBLE
				viewVISIBLEViewINVISIBLE1 = ((modelSelected) ? (0x0) : (0x4));
			}
			if ((dirtyFlags & 0x15L) != 0) {


				if (model != null) {
					// read model.label
					modelLabel = model.getLabel();
				}
			}
		}
		if ((dirtyFlags & 0x15L) != 0) {

			TextViewBindingAdapter.setText(this.employerName, modelLabel);
		}
		if ((dirtyFlags & 0x10L) != 0) {

			// Only a full invalidation attaches the listener, which happens through the
			// constructor; later model or presenter changes leave the listener in place.
			this.mboundView0.setOnClickListener(mCallback139);
		}
		if ((dirtyFlags & 0x19L) != 0) {

			Binders.setTypeface(this.employerName, fontStyleBoolTrueFontStyleBoolFalse);
			this.mboundView2.setVisibility(viewVISIBLEViewINVISIBLE);
			this.mboundView3.setVisibility(viewVISIBLEViewINVISIBLE1);
		}
	}
	// callback impls
	public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
		// localize variables for thread safety
		// presenter
		PreviousEmployersContract.Presenter presenter = mPresenter;
		// model
		PreviousEmployer model = mModel;
		// presenter != null
		boolean presenterJavaLangObjectNull = false;



		// With no presenter the click is dropped; otherwise the current model is passed as it is,
		// even when it is null.
		presenterJavaLangObjectNull = (presenter) != (null);
		if (presenterJavaLangObjectNull) {



			presenter.onPreviousEmployerClicked(model);
		}
	}
	@NonNull
	public static ErdiListItemPreviousEmployerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ErdiListItemPreviousEmployerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
		return (ErdiListItemPreviousEmployerBinding) DataBindingUtil.inflate(inflater, au.gov.welsarix.centrelinkexpressplus.R.layout.erdi_list_item_previous_employer, root, attachToRoot, bindingComponent);
	}
	@NonNull
	public static ErdiListItemPreviousEmployerBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ErdiListItemPreviousEmployerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
		return bind(inflater.inflate(au.gov.welsarix.centrelinkexpressplus.R.layout.erdi_list_item_previous_employer, null, false), bindingComponent);
	}
	@NonNull
	public static ErdiListItemPreviousEmployerBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static ErdiListItemPreviousEmployerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
		// Only a root view that carries this layout's tag is accepted; any other tag, or none,
		// throws.
		if (!"layout/erdi_list_item_previous_employer_0".equals(view.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ErdiListItemPreviousEmployerBinding(bindingComponent, view);
	}
}
