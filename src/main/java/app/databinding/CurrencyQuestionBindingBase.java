package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model3.FormFieldListener;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;

/**
 * Base of the PRAO currency question row's binding: the two bindable variables, the field (307)
 * and the listener its edits go to (379).
 */
public abstract class CurrencyQuestionBindingBase extends ViewDataBinding {
    @Bindable
    public FormField formField;
    @Bindable
    public FormFieldListener textChangedListener;

    public CurrencyQuestionBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
