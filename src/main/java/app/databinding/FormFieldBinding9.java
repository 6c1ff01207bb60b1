/*
 * Abstract data binding base for a form-field row. It holds a bindable FormField and a
 * FormFieldListener, plus final references to an icon, a label and a value view. All three views
 * come through the constructor, and the base adds no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model3.FormFieldListener;
import au.gov.welsarix.elvinor.expressplus.libs.widget.IconTextView;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;

public abstract class FormFieldBinding9 extends ViewDataBinding {

    @Bindable
    public FormField formField;
    @Bindable
    public FormFieldListener viewModel;
    public final IconTextView iconText;
    public final TextView labelText;
    public final TextView valueText;

    public FormFieldBinding9(Object _bindingComponent, View _root, int localFieldCount, IconTextView iconText, TextView labelText, TextView valueText) {
        super(_bindingComponent, _root, localFieldCount);

        this.iconText = iconText;
        this.labelText = labelText;
        this.valueText = valueText;
    }

}
