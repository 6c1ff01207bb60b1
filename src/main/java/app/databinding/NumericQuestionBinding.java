/*
 * An abstract data binding for one numeric question. It holds the NumericQuestionView plus two
 * public bindable variables: the FormField being asked and the FormPresenter from the reviewforms
 * package. Both variables start null, and the class declares no setters for them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.reviewforms.FormPresenter;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;
import au.gov.welsarix.elvinor.reviewforms.widgets.NumericQuestionView;

public abstract class NumericQuestionBinding extends ViewDataBinding {

    @NonNull
    public final NumericQuestionView numericQuestionView;

    @Bindable
    public FormField mFormField;
    @Bindable
    public FormPresenter mFormPresenter;

    public NumericQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount, NumericQuestionView numericQuestionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.numericQuestionView = numericQuestionView;
    }

}
