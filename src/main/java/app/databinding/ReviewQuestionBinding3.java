/*
 * Abstract data-binding base for one review question. It has a text view for the question and a
 * RecyclerView for its answers, with a ReviewQuestionModel as the bindable variable.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import au.gov.welsarix.elvinor.ccr.views.review.ReviewQuestionModel;

public abstract class ReviewQuestionBinding3 extends ViewDataBinding {
    @NonNull
    public final RecyclerView answerList;
    @NonNull
    public final TextView questionText;
    @Bindable
    public ReviewQuestionModel mReviewQuestion;

    public ReviewQuestionBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView answerList, TextView questionText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.answerList = answerList;
        this.questionText = questionText;
    }
    /**
     * Abstract setter for the question model, so the subclass decides how questionText and
     * answerList are updated; null is allowed by the annotation.
     */
    public abstract void setReviewQuestion(@Nullable au.gov.welsarix.elvinor.ccr.views.review.ReviewQuestionModel reviewQuestion);
}
