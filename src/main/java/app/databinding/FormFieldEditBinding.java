/*
 * Abstract binding for an editable form field row, with a bindable FormPresenter and FormField
 * beside final references to three TextViews and one EditText. The constructor gives
 * ViewDataBinding the binding component, root and field count, then stores the label, hint, value
 * and input views.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.reviewforms.FormPresenter;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;

public abstract class FormFieldEditBinding extends ViewDataBinding {

    @Bindable
    public FormPresenter presenter;
    @Bindable
    public FormField formField;

    /**
     * The three TextView arguments share a type, so their order alone decides which view becomes
     * labelView, hintView or valueView.
     */
    public FormFieldEditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView labelView, TextView hintView, TextView valueView, EditText inputField) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
        this.hintView = hintView;
        this.valueView = valueView;
        this.inputField = inputField;
    }
    public final TextView labelView;
    public final TextView hintView;
    public final TextView valueView;
    public final EditText inputField;

}
