/*
 * Keeps a review section row in step with its ReviewQuestionModel. The constructor picks the
 * tagged views out of the inflated layout and schedules a full bind. setModel or setVariable store
 * a new model, set a dirty bit and ask for a rebind. executeBindings later reads the section name
 * and pushes it and the model to the views. The model is never registered as observable, so a
 * change inside an already bound model only shows after setModel runs again or everything is
 * invalidated.
 */
package au.gov.welsarix.elvinor.ccr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ccr.BR;

public class CcrListItemReviewsBindingImpl extends CcrListItemReviewsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public CcrListItemReviewsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers three views by tag: index 0 the ConstraintLayout root, 1 the section
        // label, 2 the group list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CcrListItemReviewsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clearing the tags removes the binding markers from the views, and setRootTag then links
        // the root view back to this binding.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.reviewGroups.setTag(null);
        this.reviewSectionLabel.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts as all ones from its initializer. invalidateAll narrows it to 0x2,
        // which still passes the 0x3 test in executeBindings, so the first pass sets both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks every binding stale, and it replaces the flags rather than adding
                // to them.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than model, so the caller can tell that the variable does
        // not belong to this layout.
        if (BR.model == variableId) {
            setModel((au.gov.welsarix.elvinor.ccr.views.review.ReviewQuestionModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable au.gov.welsarix.elvinor.ccr.views.review.ReviewQuestionModel Model) {
        // The field is written before the bit is set, so the next pass reads the new model.
        // notifyPropertyChanged lets observers of this binding see the swap.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset under the lock, so a setModel arriving mid-pass sets
            // fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelSectionName = null;
        au.gov.welsarix.elvinor.ccr.views.review.ReviewQuestionModel model = mModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the name stays null, so the label is cleared and
                // configureGroups receives null.
                if (model != null) {
                    // read model.sectionName
                    modelSectionName = model.getSectionName();
                }
        }
        // Both views depend only on the model, so a model bit or the full-invalidate bit refreshes
        // both together.
        if ((dirtyFlags & 0x3L) != 0) {

            au.gov.welsarix.elvinor.ccr.Binders.configureGroups(this.reviewGroups, model);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.reviewSectionLabel, modelSectionName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
}
