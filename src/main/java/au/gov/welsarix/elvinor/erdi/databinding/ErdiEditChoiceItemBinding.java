/*
 * Binds one selectable row of a choice list. An UpdateReasonModel supplies the label, the
 * description and the selected flag, and a click on the row hands that model to an
 * EditChoiceAdapter. Setters and observed model changes only set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits and writes only the affected values
 * into the views. The adapter is never written into a view; it is read when the row is clicked, so
 * replacing it needs no view update.
 */
package au.gov.welsarix.elvinor.erdi.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import au.gov.welsarix.elvinor.erdi.generated.callback.OnClickListener;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import android.widget.TextView;

import au.gov.welsarix.elvinor.erdi.views.earnings.editchoice.EditChoiceAdapter;
import au.gov.welsarix.elvinor.erdi.views.earnings.editchoice.UpdateReasonModel;

public class ErdiEditChoiceItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final IconTextView mboundView3;
    @NonNull
    private final View mboundView4;
    @Nullable
    public final TextView updateReason;
    @Nullable
    public final TextView updateReasonSecondary;
    // variables
    private EditChoiceAdapter mAdapter;
    private UpdateReasonModel mModel;
    // listeners
    private final android.view.View.OnClickListener mCallback74;

    /**
     * Pending-change bits: 0x1 model replaced, 0x2 adapter replaced, 0x4 label, 0x8 selected, 0x10
     * description, 0x20 full rebind. The field starts with every bit set, and the constructor
     * narrows it to 0x20 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ErdiEditChoiceItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of observable slots; slot 0 is the model, registered in
        // setModel.
        super(bindingComponent, root, 1);
        // Collects the five views of the inflated layout into an array indexed by layout position;
        // the casts below depend on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Each captured view has its tag cleared here and below, so the tags are not mistaken for
        // data later.
        this.mboundView0.setTag(null);
        this.mboundView3 = (IconTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.updateReason = (TextView) bindings[1];
        this.updateReason.setTag(null);
        this.updateReasonSecondary = (TextView) bindings[2];
        this.updateReasonSecondary.setTag(null);
        setRootTag(root);
        // Source id 1 comes back to _internalCallbackOnClick; this row has only this one click
        // callback.
        mCallback74 = new OnClickListener(this, 1);
        // Sets only bit 0x20, which every mask in executeBindings includes, so the first pass
        // fills every view and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs the flags, because 0x20 already stands for every binding.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for an id this layout does not declare, so the caller can tell the value
        // was ignored.
        boolean variableSet = true;
        if (au.gov.welsarix.elvinor.erdi.BR.adapter == variableId) {
            setAdapter((EditChoiceAdapter) variable);
        }
        else if (au.gov.welsarix.elvinor.erdi.BR.model == variableId) {
            setModel((UpdateReasonModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    public void setAdapter(@Nullable EditChoiceAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x2 is in none of executeBindings' masks; the new adapter takes effect at the
            // next click, which reads mAdapter directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Nullable
    public EditChoiceAdapter getAdapter() {
        return mAdapter;
    }
    public void setModel(@Nullable UpdateReasonModel Model) {
        // Moves the observation in slot 0 to the new model, so property changes on the old model
        // no longer reach onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is in every model mask, so a new model refreshes the selected state, the
            // label and the description together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(247);
        super.requestRebind();
    }
    @Nullable
    public UpdateReasonModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed; any other slot returns false, which requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((UpdateReasonModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(UpdateReasonModel Model, int fieldId) {
        // Field id 0 signals that the whole model changed, so it is treated like replacing the
        // model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // description
        if (fieldId == 125) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // label
        if (fieldId == 223) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // selected
        if (fieldId == 340) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Any other property returns false, so no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the pending bits under the lock. Changes that arrive while this
            // pass runs set new bits and cause another pass, so they are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDescription = null;
        java.lang.String label = null;

        boolean modelSelected = false;
        java.lang.String modelSelectedTypeface = null;

        int modelSelectedIsSelectedViewVISIBLEINVISIBLE = 0;
        int modelSelectedIsSelectedViewVISIBLEINVISIBLE1 = 0;

        // Mask 0x3d joins every bit that needs the model: 0x20, 0x10, 0x8, 0x4 and 0x1. With a
        // null model the defaults stand: not selected, no label and no description.
        if ((dirtyFlags & 0x3dL) != 0) {
            // Mask 0x29 is full rebind, selected or model replaced. A true flag yields "bold" and
            // VISIBLE; a false flag yields "normal" and INVISIBLE, which hides the views but keeps
            // their space, so rows don't shift.
            if ((dirtyFlags & 0x29L) != 0) {
                    if (mModel != null) {
                        // read model.selected
                        modelSelected = mModel.isSelected();
                    }
                if((dirtyFlags & 0x29L) != 0) {
                    if(modelSelected) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


                // read model.selected ? "bold" : "normal"
                modelSelectedTypeface = ((modelSelected) ? "bold" : "normal");
                // read model.selected ? View.VISIBLE : View.INVISIBLE
                modelSelectedIsSelectedViewVISIBLEINVISIBLE1 = ((modelSelected) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read model.selected ? View.VISIBLE : View.INVISIBLE
                modelSelectedIsSelectedViewVISIBLEINVISIBLE = ((modelSelected) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // Mask 0x25 is full rebind, label or model replaced.
            if ((dirtyFlags & 0x25L) != 0) {

                    if (mModel != null) {
                        // read model.label
                        label = mModel.getLabel();
                    }
            }
            // Mask 0x31 is full rebind, description or model replaced.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (mModel != null) {
                        // read model.description
                        modelDescription = mModel.getDescription();
                    }
            }
        }
        // Only a full rebind attaches the listener. The listener reads the current model and
        // adapter at click time, so it never needs replacing.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView0.setOnClickListener(mCallback74);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // The two indicator views and the secondary text share the selected flag's visibility,
            // and the label's weight follows the same flag. For example, a selected row shows a
            // bold label, the icon, the divider and the description.
            this.mboundView3.setVisibility(modelSelectedIsSelectedViewVISIBLEINVISIBLE);
            this.mboundView4.setVisibility(modelSelectedIsSelectedViewVISIBLEINVISIBLE);
            au.gov.welsarix.elvinor.ccr.Binders.setTypeface(this.updateReason, modelSelectedTypeface);
            this.updateReasonSecondary.setVisibility(modelSelectedIsSelectedViewVISIBLEINVISIBLE1);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.updateReason, label);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.updateReasonSecondary, modelDescription);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // model
        UpdateReasonModel model = mModel;
        // adapter
        EditChoiceAdapter adapter = mAdapter;
        // adapter != null
        boolean adapterJavaLangObjectNull = false;



        adapterJavaLangObjectNull = (adapter) != (null);
        // A click with no adapter set is dropped. The model is passed as it is, even when null,
        // and sourceId is not checked because only source 1 exists.
        if (adapterJavaLangObjectNull) {



            adapter.onItemSelected(model);
        }
    }
    @NonNull
    public static ErdiEditChoiceItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ErdiEditChoiceItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates into root, attaching the row only when attachToRoot is true.
        return DataBindingUtil.<ErdiEditChoiceItemBinding>inflate(inflater, au.gov.welsarix.centrelinkexpressplus.R.layout.erdi_edit_choice_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ErdiEditChoiceItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ErdiEditChoiceItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the returned root is unattached, and then binds it through
        // the tag check in bind.
        return bind(inflater.inflate(au.gov.welsarix.centrelinkexpressplus.R.layout.erdi_edit_choice_item, null, false), bindingComponent);
    }
    @NonNull
    public static ErdiEditChoiceItemBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ErdiEditChoiceItemBinding bind(@NonNull android.view.View view, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from any other layout throws here instead
        // of failing later on a cast.
        if (!"layout/erdi_edit_choice_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ErdiEditChoiceItemBinding(bindingComponent, view);
    }
}
