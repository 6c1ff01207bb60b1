/*
 * Abstract binding for an extend-address screen built from two child bindings, an address section
 * and a footer section. A bindable ExtendAddressViewObservable slot, mExtendAddress, serves as its
 * data source.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.address.extendaddress.ExtendAddressViewObservable;

public abstract class ExtendAddressBinding extends ViewDataBinding {
    @Bindable
    public ExtendAddressViewObservable mExtendAddress;
    /**
     * Both sections are held as binding objects rather than views, so their own views are reached
     * through them.
     */
    public final AmountInputBinding addressSection;
    public final MarkdownBodyBinding footerSection;

    public ExtendAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AmountInputBinding addressSection
        , MarkdownBodyBinding footerSection
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addressSection = addressSection;
        this.footerSection = footerSection;
    }
}
