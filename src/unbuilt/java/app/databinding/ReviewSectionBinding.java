/*
 * Binds a review section: the subtitle shows the ReviewQuestionModel's section name, and
 * Binders.configureGroups sets up the recycler view from the same model. The model is not
 * registered for change callbacks: there are no observed-field slots and onFieldChange always
 * returns false. The views therefore refresh only when setReviewQuestion is called again or
 * invalidateAll runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.expressplus.services.ccr.Binders;
import au.gov.welsarix.elvinor.expressplus.services.ccr.views.review.ReviewQuestionModel;

public class ReviewSectionBinding extends ReviewQuestionBinding3  {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    public ReviewSectionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ReviewSectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed-field slots, which matches onFieldChange never handling a
        // change.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.reviewSectionList.setTag(null);
        this.reviewSubtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 and the model bit 0x1 both lie in the single mask 0x3, so either one reruns
                // the whole bind.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setReviewQuestion((ReviewQuestionModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setReviewQuestion(ReviewQuestionModel ReviewQuestion) {
        this.mReviewQuestion = ReviewQuestion;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String reviewQuestionSectionName = null;
        ReviewQuestionModel reviewQuestion = mReviewQuestion;

        if (((0x3L & dirtyFlags) != 0)) {

                    if (reviewQuestion != null) {
                        // read reviewQuestion.sectionName
                        reviewQuestionSectionName = reviewQuestion.getSectionName();
                    }

                // configureGroups receives the model even when it is null; in that case the
                // subtitle text is also set to null.
                Binders.configureGroups(this.reviewSectionList, reviewQuestion);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.reviewSubtitle, reviewQuestionSectionName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): reviewQuestion
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
