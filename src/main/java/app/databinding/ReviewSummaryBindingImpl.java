/*
 * Binds a SummaryModel to one text view inside a ConstraintLayout. The text comes from the model's
 * text-label map under the key "reviewAndSubmitTitle", and the view is shown only when
 * readyToSubmit() is true. The model is observed in slot 0. A new model or a whole-object
 * notification sets bit 0x1, and the constructor's invalidateAll sets 0x2. executeBindings
 * recomputes both values whenever either bit is set (mask 0x3).
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ReviewSummaryBindingImpl extends SummaryBinding2  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are found by id; both mapped views come from binding tags.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;

    public ReviewSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ReviewSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, for the summary model.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.constraintRoot.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone matches the 0x3 mask, so the first pass sets both text and visibility.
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
        // Only id 307 is accepted; any other returns false.
        if (307 == variableId) {
            setSummaryModel((au.gov.welsarix.elvinor.erdi.views.summary.SummaryModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSummaryModel(@Nullable au.gov.welsarix.elvinor.erdi.views.summary.SummaryModel SummaryModel) {
        // Moves the slot-0 listener to the new model.
        updateRegistration(0, SummaryModel);
        this.model = SummaryModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onModelChange((au.gov.welsarix.elvinor.erdi.views.summary.SummaryModel) object, fieldId);
        }
        return false;
    }
    public final boolean onModelChange(au.gov.welsarix.elvinor.erdi.views.summary.SummaryModel SummaryModel, int fieldId) {
        // Only field id 0 (all properties) marks the view dirty; other property notifications
        // return false and are ignored.
        if (fieldId == 0) {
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
        au.gov.welsarix.elvinor.erdi.views.summary.SummaryModel model = this.model;
        java.lang.String modelTextLabelsGetReviewAndSubmitTitle = null;
        java.util.Map<java.lang.String,java.lang.String> modelTextLabels = null;
        boolean modelReadyToSubmit = false;
        int modelReadyToSubmitVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the label map null and readyToSubmit false, so the text is
                // set to null and the view becomes GONE.
                if (model != null) {
                    // read model.textLabels
                    modelTextLabels = model.getTextLabels();
                    // read model.readyToSubmit()
                    modelReadyToSubmit = model.readyToSubmit();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelReadyToSubmit) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // If the map lacks the key, get returns null and the text is cleared.
                if (modelTextLabels != null) {
                    // read model.textLabels.get("reviewAndSubmitTitle")
                    modelTextLabelsGetReviewAndSubmitTitle = modelTextLabels.get("reviewAndSubmitTitle");
                }
            // read !model.readyToSubmit() ? View.GONE : View.VISIBLE
            modelReadyToSubmitVisibility = modelReadyToSubmit ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, modelTextLabelsGetReviewAndSubmitTitle);
            this.text.setVisibility(modelReadyToSubmitVisibility);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
