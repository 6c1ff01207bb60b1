/*
 * Abstract data-binding holder that binds a FormField together with a FormFieldListener named
 * fieldValue. It keeps no view references, so the subclass binds straight against the root layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model3.FormFieldListener;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;

public abstract class FormFieldBinding20 extends ViewDataBinding {

    @Bindable
    public FormField formField;

    @Bindable
    public FormFieldListener fieldValue;

    public FormFieldBinding20(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
