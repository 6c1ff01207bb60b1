/*
 * Abstract binding base keeping a ScrollView, two included bindings and a bindable
 * StartDateViewObservable for a subclass to populate.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.reportemploymentincome.views.stp.startdate.StartDateViewObservable;

public abstract class StartDateBindingBase2 extends ViewDataBinding {

    /**
     * The buttonprimary argument is a ValueInputBinding and footer is an AmountInputBinding; each
     * is stored unchanged in its matching final field.
     */
    public StartDateBindingBase2(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ScrollView scrollview, ValueInputBinding buttonprimary, AmountInputBinding footer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollview;
        this.buttonPrimaryBinding = buttonprimary;
        this.footerBinding = footer;
    }

    // fields
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final ValueInputBinding buttonPrimaryBinding;
    @NonNull
    public final AmountInputBinding footerBinding;

    @Bindable
    public StartDateViewObservable startDateObservable;
}
