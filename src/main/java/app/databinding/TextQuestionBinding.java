/*
 * Wraps a multi-line text question widget with the form field it shows and the presenter it works
 * with. Unlike the other form bindings in this package, it declares no abstract setters.
 * mPresenter and mFormField are therefore assigned directly or by a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.reviewforms.FormPresenter;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;
import au.gov.welsarix.elvinor.reviewforms.widgets.TextQuestionMultiLineView;

public abstract class TextQuestionBinding extends ViewDataBinding {

    @Bindable
    public FormPresenter mPresenter;
    @NonNull
    public final TextQuestionMultiLineView questionView;
    @Bindable
    public FormField mFormField;

    public TextQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextQuestionMultiLineView questionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.questionView = questionView;
    }
}
