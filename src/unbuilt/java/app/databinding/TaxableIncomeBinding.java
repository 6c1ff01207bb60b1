/*
 * Abstract binding for a layout with a ScrollView and a DhsMessageBox that exposes a
 * TaxableIncomeViewObservable as its bindable variable; a concrete subclass implements
 * setObservable, which is how new data reaches the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.ui.DhsMessageBox;
import au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.taxableincome.TaxableIncomeViewObservable;

public abstract class TaxableIncomeBinding extends ViewDataBinding {

    @Bindable
    public TaxableIncomeViewObservable mObservable;
    public final ScrollView scrollView;
    public final DhsMessageBox messageBox;

    /**
     * The caller passes in both views and they are held as final references, so they stay the same
     * for the life of the binding.
     */
    public TaxableIncomeBinding(Object _bindingComponent, View _root, int _localFieldCount, ScrollView scrollView, DhsMessageBox messageBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.messageBox = messageBox;
    }

    public abstract void setObservable(TaxableIncomeViewObservable observable);

}
