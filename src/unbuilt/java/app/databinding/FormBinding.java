package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.ccr.FormPresenter;
import au.gov.welsarix.elvinor.expressplus.services.ccr.model.FormField;

/**
 * Keeps no view fields. It holds the bindable FormField and FormPresenter from the ccr package.
 */
public abstract class FormBinding extends ViewDataBinding {

    @Bindable
    public FormField mFormField;
    @Bindable
    public FormPresenter mFormPresenter;

    public FormBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
