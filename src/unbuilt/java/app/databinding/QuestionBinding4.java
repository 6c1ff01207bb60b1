/*
 * Shows a question's label and value in two TextViews and hides each one whose string is null or
 * empty. setQuestion stores the question and sets flag 0x1. executeBindings then reads both
 * strings, works out a visibility from each string's length, and writes the value text along with
 * both visibilities. The question has no change listener, so edits made inside it appear only
 * after setQuestion is called again or the binding is invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import au.gov.welsarix.elvinor.expressplus.services.ccr.model.Question;

public class QuestionBinding4 extends QuestionBinding3 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ConstraintLayout mboundView0;

    public QuestionBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the label TextView at 1 and the value TextView at 2. The
        // last two are handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public QuestionBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed-field slots, because no object is registered for change listening.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.questionLabel.setTag(null);
        this.questionValue.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. It lies inside the 0x3 mask, so the first pass
                // applies visibility even when no question has been set.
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
        // Only id 307 is taken; every other id returns false.
        if (307 == variableId) {
            setQuestion((Question) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuestion(@Nullable Question Question) {
        this.mQuestion = Question;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Since nothing is registered, no field change can ever mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Question question = mQuestion;
        String questionValue = null;
        // Starts at 0, the value of View.VISIBLE, and is switched to GONE only when the label is
        // empty.
        int questionLabelVisibility = 0;
        int questionValueVisibility;

        if ((dirtyFlags & 0x3L) != 0) {
            String questionLabelGetQuestionLabel;
            // A null question leaves both strings null, so both lengths are 0 and both views end
            // up GONE, with the value text set to null.
            if (question != null) {
                // read question.questionValue
                questionValue = question.getQuestionValue();
                // read question.questionLabel
                questionLabelGetQuestionLabel = question.getQuestionLabel();
            }
            else {
                questionLabelGetQuestionLabel = null;
            }
            // A null string counts as length 0. For example, a value of "42" gives length 2 and
            // VISIBLE, while "" gives 0 and GONE.
            int questionValueLength = questionValue != null ? questionValue.length() : 0;
            int questionLabelLength = questionLabelGetQuestionLabel != null ? questionLabelGetQuestionLabel.length() : 0;
            boolean questionValueLengthGt0 = questionValueLength > 0;
            boolean questionLabelLengthGt0 = questionLabelLength > 0;
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= questionValueLengthGt0 ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= questionLabelLengthGt0 ? 0x8L : 0x4L;
            }
            questionValueVisibility = questionValueLengthGt0 ? View.VISIBLE : View.GONE;
            if (!questionLabelLengthGt0) {
                questionLabelVisibility = View.GONE;
            }
        }
        else {
            // Assigned only so that the variable is definitely set. The writes below use the same
            // 0x3 mask, so this value never reaches a view.
            questionValueVisibility = 0;
        }
        // A pass triggered only by bits outside 0x3 leaves both views untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            this.questionLabel.setVisibility(questionLabelVisibility);
            TextViewBindingAdapter.setText(this.questionValue, questionValue);
            this.questionValue.setVisibility(questionValueVisibility);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): question
        flag 1 (0x2L): null
        flag 2 (0x4L): question.questionLabel.length() > 0
        flag 3 (0x8L): question.questionLabel.length() > 0
        flag 4 (0x10L): question.questionValue.length() > 0
        flag 5 (0x20L): question.questionValue.length() > 0
    flag mapping end*/
}
