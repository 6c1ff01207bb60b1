package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.expressplus.services.prao.model.ReviewQuestionModel;
import app.model3.RecyclerViewBindings;

/**
 * Shows the section name of a ReviewQuestionModel in questionTitle and hands the model to
 * questionList. The bits are 0x1 for setQuestion and 0x2 for a full rebind.
 */
public class ReviewQuestionBinding2 extends ReviewQuestionBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = null;



    public long mDirtyFlags = -1L;


    public ReviewQuestionBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }


    /**
     * No registration is made, and onFieldChange always returns false. Changing the model in place
     * therefore does not refresh the views; only setQuestion or invalidateAll does.
     */
    public void setQuestion(ReviewQuestionModel question) {
        this.mQuestion = question;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ReviewQuestionModel question = mQuestion;
        String questionSectionName = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if (question != null) {
                // read question.sectionName
                questionSectionName = question.getSectionName();
            }

            // With no question set, bindGroupItems receives null and the title text is set to
            // null.
            RecyclerViewBindings.bindGroupItems(this.questionList, question);
            TextViewBindingAdapter.setText(this.questionTitle, questionSectionName);
        }
    }


    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }


    public boolean onFieldChange(int index, Object object, int fieldId) {
        return false;
    }


    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (307 == variableId) {
            setQuestion((ReviewQuestionModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public ReviewQuestionBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass is given zero observable slots, which matches the absence of any
        // updateRegistration call here.
        super(bindingComponent, root, 0
            ,(androidx.recyclerview.widget.RecyclerView) bindings[2]
            ,(android.widget.TextView) bindings[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.questionList.setTag(null);
        this.questionTitle.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

}
