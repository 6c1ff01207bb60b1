/*
 * Pairs a form field and its listener, held as two bindable variables, with the ConstraintLayout
 * root of a field layout. The constructor stores the given root in rootLayout, while formField and
 * fieldModel stay null until something assigns them.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.reviewforms.model.FormField;

import app.model3.FormFieldListener;

public abstract class FormFieldLayoutBinding extends ViewDataBinding {


    public FormFieldLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = root;
    }
    @Bindable
    public FormField formField;
    @Bindable
    public FormFieldListener fieldModel;
    public final ConstraintLayout rootLayout;
}
