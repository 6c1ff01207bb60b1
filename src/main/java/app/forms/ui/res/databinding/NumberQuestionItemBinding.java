package app.forms.ui.res.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.elvinor.reviewforms.FormPresenter;

/**
 * Binding of rf_list_item_number_question: the text row's bindings; losing focus hands the presenter
 * the digits of the value.
 */
public class NumberQuestionItemBinding extends TextQuestionItemBinding {

    public NumberQuestionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }

    @Override
    protected void onFocusChange(FormPresenter presenter, View v, boolean hasFocus) {
        presenter.onFocusChangeNumber(v, hasFocus, mModel, customview);
    }
}
