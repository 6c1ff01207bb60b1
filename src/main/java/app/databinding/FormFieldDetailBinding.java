/*
 * Abstract data-binding base that holds a FormField and a FormFieldListener as bindable variables
 * for a layout. The constructor only passes its three arguments on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.reviewforms.model.FormField;
import app.model3.FormFieldListener;

public abstract class FormFieldDetailBinding extends ViewDataBinding {
    @Bindable
    public FormField mFormField;
    @Bindable
    public FormFieldListener mFormFieldState;

    public FormFieldDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
