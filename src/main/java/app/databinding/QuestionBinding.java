/*
 * An abstract data binding for one question row, holding label and value TextViews and a bindable
 * Question.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.prao.model.Question;

public abstract class QuestionBinding extends ViewDataBinding {

    @NonNull
    public final TextView labelText;
    @NonNull
    public final TextView valueText;

    @Bindable
    public Question mQuestion;

    public QuestionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView labelText, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.valueText = valueText;
    }

    /**
     * Abstract: a subclass decides how a new or null Question is stored and written into labelText
     * and valueText.
     */
    public abstract void setQuestion(@Nullable Question Question);

}
