/*
 * Abstract data binding base for a numeric question row that carries a bindable FormPresenter and
 * FormField and keeps the NumericQuestionView passed to its constructor; binding logic is left to
 * subclasses.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ccr.FormPresenter;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;
import au.gov.welsarix.elvinor.ccr.widgets.NumericQuestionView;

public abstract class NumericQuestionBinding3 extends ViewDataBinding {

    @Bindable
    public FormPresenter presenter;
    @Bindable
    public FormField formField;

    public final NumericQuestionView questionView;

    public NumericQuestionBinding3(Object _bindingComponent, View _root, int localFieldCount, NumericQuestionView questionView) {
        super(_bindingComponent, _root, localFieldCount);

        this.questionView = questionView;
    }
}
