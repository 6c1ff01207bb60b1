/*
 * Fills the extension-confirmed layout from an ExtensionConfirmedModel. Three TextViews get
 * strings looked up by fixed keys in the model's text-label map, and tvNoOfDaysLeft gets the
 * model's HTML-formatted due date. The model is also registered as observable field 0, so a
 * whole-object change notification on it marks it dirty just as setModel does. executeBindings
 * consumes those bits, reads the model again and rewrites all four texts.
 */
package au.gov.welsarix.elvinor.erdi.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.gov.welsarix.elvinor.erdi.BR;
import au.gov.welsarix.elvinor.erdi.R;

public class ErdiExtensionConfirmedViewBindingImpl extends ErdiExtensionConfirmedViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // ic_timer carries no expression, so it is found by id and lands in slot 5, the last of
        // the six slots sized in the public constructor.
        sViewsWithIds.put(R.id.ic_timer, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ErdiExtensionConfirmedViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ErdiExtensionConfirmedViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the observer slot that setModel fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1
            , (au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvExplanation.setTag(null);
        this.tvNoExtension.setTag(null);
        this.tvNoOfDaysLeft.setTag(null);
        this.tvStopPayment.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; because executeBindings masks with 0x3, this bit
                // alone still redraws every text from the current model.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((au.gov.welsarix.elvinor.erdi.views.extension.ExtensionConfirmedModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable au.gov.welsarix.elvinor.erdi.views.extension.ExtensionConfirmedModel Model) {
        // Moves the observer in slot 0 onto the new model, so that model's change notifications
        // reach onFieldChange with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((au.gov.welsarix.elvinor.erdi.views.extension.ExtensionConfirmedModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(au.gov.welsarix.elvinor.erdi.views.extension.ExtensionConfirmedModel Model, int fieldId) {
        // Only BR._all, the id sent for a whole-object change, marks the model dirty. A
        // notification naming a single property returns false and schedules no rebind, because
        // these texts are not tracked property by property.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textLabelsExtensionOutcome = null;
        java.lang.String textLabelsNoExtension = null;
        android.text.Spanned modelFormattedHtmlDueDate = null;
        au.gov.welsarix.elvinor.erdi.views.extension.ExtensionConfirmedModel model = mModel;
        java.lang.String textLabelsStopPayment = null;
        java.util.Map<java.lang.String, java.lang.String> modelTextLabels = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves both the map and the due date null. A null or partial map
                // leaves the matching labels null; for example, a map holding only
                // extensionOutcome clears tvNoExtension and tvStopPayment.
                if (model != null) {
                    // read model.textLabels
                    modelTextLabels = model.getTextLabels();
                    // read model.formattedHtmlDueDate
                    modelFormattedHtmlDueDate = model.getFormattedHtmlDueDate();
                }


                if (modelTextLabels != null) {
                    // read textLabels["extensionOutcome"]
                    textLabelsExtensionOutcome = modelTextLabels.get("extensionOutcome");
                    // read textLabels["noExtension"]
                    textLabelsNoExtension = modelTextLabels.get("noExtension");
                    // read textLabels["stopPayment"]
                    textLabelsStopPayment = modelTextLabels.get("stopPayment");
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExplanation, textLabelsExtensionOutcome);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNoExtension, textLabelsNoExtension);
            // A Spanned is a CharSequence, so the due date's formatting spans reach the view
            // intact.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNoOfDaysLeft, modelFormattedHtmlDueDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStopPayment, textLabelsStopPayment);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
