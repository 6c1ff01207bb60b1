/*
 * Declares an abstract binding that holds two included bindings, an amount-input header and a
 * text-input footer, set once in the constructor. It also holds one bindable employer-details
 * observable. The component, root and local field count go straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.reportemploymentincome.views.cam.carer.employerdetails.EmployerDetailsViewObservable;

public abstract class EmployerDetailsBinding extends ViewDataBinding {
    public final AmountInputBinding headerBinding;
    public final TextInputBinding8 footerBinding;
    @Bindable
    public EmployerDetailsViewObservable mEmployerDetailsObservable;

    public EmployerDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, AmountInputBinding headerBinding, TextInputBinding8 footerBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        this.footerBinding = footerBinding;
    }
}
