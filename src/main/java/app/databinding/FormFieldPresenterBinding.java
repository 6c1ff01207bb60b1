/*
 * Abstract data-binding base for a layout whose root is a ConstraintLayout. It holds a FormField
 * and a FormPresenter as bindable variables for a subclass to apply to its views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.reviewforms.FormPresenter;
import au.gov.welsarix.elvinor.reviewforms.model.FormField;

public abstract class FormFieldPresenterBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    @Bindable
    public FormField mFormField;
    @Bindable
    public FormPresenter mFormPresenter;

    public FormFieldPresenterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // rootLayout is final and marked non-null, so the caller must pass the resolved root view
        // here; it cannot be set later.
        this.rootLayout = rootLayout;
    }
}
