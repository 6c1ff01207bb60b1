/*
 * Base binding for a code entry layout made of an included bordered text field layout and a code
 * text view, with an EnterCodeViewObservable as its bindable variable; subclasses perform the
 * binding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.uploaddocuments.viewobservables.EnterCodeViewObservable;

public abstract class EnterCodeBinding extends ViewDataBinding {
    /**
     * The included layout's views are reached through its own binding object, not as fields of
     * this class.
     */
    public final TextFieldWithBorderBinding includedBinding;
    public final TextView codeView;

    @Bindable
    public EnterCodeViewObservable viewObservable;

    public EnterCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextFieldWithBorderBinding includedBinding, TextView codeView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedBinding = includedBinding;
        this.codeView = codeView;
    }

}
