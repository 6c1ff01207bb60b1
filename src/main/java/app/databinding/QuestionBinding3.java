/*
 * Shows one question as a title text and an answer text. The constructor stores both text views.
 * The bindable mQuestion is filled through the abstract setQuestion, which is left to subclasses
 * and is annotated to accept null.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ccr.model.Question;

public abstract class QuestionBinding3 extends ViewDataBinding {

    @Bindable
    public Question mQuestion;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView answerText;

    public QuestionBinding3(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView answerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.answerText = answerText;
    }

    public abstract void setQuestion(@Nullable Question Question);
}
