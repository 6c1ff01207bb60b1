/*
 * Fills the extended landing screen's texts from a LandingExtModel. setModel and whole-object
 * change notices set bit 0x1, and invalidateAll sets 0x4. executeBindings copies and clears those
 * bits under a lock. When either bit is set, it reads the label map and the formatted due date and
 * writes all four text views. setPresenter only stores the presenter, and no code in this class
 * reads it.
 */
package au.gov.welsarix.elvinor.ccr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import au.gov.welsarix.elvinor.ccr.BR;
import au.gov.welsarix.elvinor.ccr.R;

public class CcrLandingextViewBindingImpl extends CcrLandingextViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // ic_timer has no binding expression, so this entry makes mapBindings place it at index 5.
        sViewsWithIds.put(R.id.ic_timer, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // dirty flag
    private  long mDirtyFlags = -1L;

    public CcrLandingextViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 to 4 are the text views and 5 is the timer icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CcrLandingextViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order differs from the parameter order: index 1 is tvExplanation, 4 is
        // tvNoExtension, 2 is tvNoOfDaysLeft, 3 is tvStopPayment and 5 is icTimer.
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
        // The first executeBindings then sees 0x4, and 0x4 & 0x5 is nonzero, so every text view is
        // filled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 alone already passes the 0x5 mask that guards every
                // view write.
                mDirtyFlags = 0x4L;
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
        // Only model and presenter ids are accepted; any other id returns false.
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((au.gov.welsarix.elvinor.ccr.views.landing.extended.LandingExtModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((au.gov.welsarix.elvinor.ccr.views.landing.extended.LandingExtContract.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable au.gov.welsarix.elvinor.ccr.views.landing.extended.LandingExtModel Model) {
        // Slot 0 now observes this model and drops the previous one; null leaves the slot empty.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable au.gov.welsarix.elvinor.ccr.views.landing.extended.LandingExtContract.Presenter Presenter) {
        // Only stores the presenter: no dirty bit is set and no rebind is requested, and
        // executeBindings never reads mPresenter.
        this.mPresenter = Presenter;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((au.gov.welsarix.elvinor.ccr.views.landing.extended.LandingExtModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(au.gov.welsarix.elvinor.ccr.views.landing.extended.LandingExtModel Model, int fieldId) {
        // Only a whole-object notice marks the model dirty; single-property notices return false
        // and trigger no rebind.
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
        // Clearing under the lock lets changes made during this pass set bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        au.gov.welsarix.elvinor.ccr.views.landing.extended.LandingExtModel model = mModel;
        java.lang.String modelTextLabelsGetOverview = null;
        java.util.Map<java.lang.String, java.lang.String> modelTextLabels = null;
        android.text.Spanned modelFormattedHtmlDueDate = null;
        java.lang.String modelTextLabelsGetNoExtension = null;
        java.lang.String modelTextLabelsGetStopPayment = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null model leaves every text and the due date null.
                if (model != null) {
                    // read model.textLabels
                    modelTextLabels = model.getTextLabels();
                    // read model.formattedHtmlDueDate
                    modelFormattedHtmlDueDate = model.getFormattedHtmlDueDate();
                }


                // A key missing from the map leaves that text null.
                if (modelTextLabels != null) {
                    // read model.textLabels.get(overview)
                    modelTextLabelsGetOverview = modelTextLabels.get("overview");
                    // read model.textLabels.get(stopPayment)
                    modelTextLabelsGetStopPayment = modelTextLabels.get("stopPayment");
                    // read model.textLabels.get(noExtension)
                    modelTextLabelsGetNoExtension = modelTextLabels.get("noExtension");
                }
        }

        if ((dirtyFlags & 0x5L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExplanation, modelTextLabelsGetOverview);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNoExtension, modelTextLabelsGetNoExtension);
                // The due date is a Spanned rather than a label string, so the styling spans it
                // carries reach the text view.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNoOfDaysLeft, modelFormattedHtmlDueDate);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStopPayment, modelTextLabelsGetStopPayment);
        }
    }
}
