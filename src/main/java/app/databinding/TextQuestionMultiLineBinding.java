/*
 * An abstract data binding for a multi-line text question. It holds the TextQuestionMultiLineView
 * plus two public bindable variables: a FormField from the reviewforms model package and a
 * FormPresenter from the ccr package. The class declares no setters for them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.ccr.FormPresenter;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;
import au.gov.welsarix.elvinor.ccr.widgets.TextQuestionMultiLineView;

public abstract class TextQuestionMultiLineBinding extends ViewDataBinding {

    @NonNull
    public final TextQuestionMultiLineView textQuestionView;

    @Bindable
    public FormField mFormField;
    @Bindable
    public FormPresenter mFormPresenter;

    public TextQuestionMultiLineBinding(Object _bindingComponent, View _root, int _localFieldCount, TextQuestionMultiLineView textQuestionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textQuestionView = textQuestionView;
    }

}
