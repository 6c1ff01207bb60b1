/*
 * Abstract binding that exposes a FormFieldListener as presenterItem and a FormField as formField,
 * both bindable, plus the ConstraintLayout passed in as rootLayout. The constructor forwards its
 * first three arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model3.FormFieldListener;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;

public abstract class FormFieldBinding14 extends ViewDataBinding {

    @Bindable
    public FormFieldListener presenterItem;
    @Bindable
    public FormField formField;

    public FormFieldBinding14(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
    public final ConstraintLayout rootLayout;

}
