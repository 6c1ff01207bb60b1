/*
 * Abstract data-binding base for a toolbar layout: it stores the Toolbar supplied by the concrete
 * subclass and exposes a bindable NonLodgementTaxReturnGlobalObservable, forwarding the other
 * constructor arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.nonlodgementtaxreturn.common.NonLodgementTaxReturnGlobalObservable;

public abstract class NonLodgementToolbarBinding extends ViewDataBinding {

    @Bindable
    public NonLodgementTaxReturnGlobalObservable globalObservable;
    // views
    public final Toolbar toolbar;

    public NonLodgementToolbarBinding(Object bindingComponent, View root, int localFieldCount
        , Toolbar toolbar
        ) {
        super(bindingComponent, root, localFieldCount
        );
        this.toolbar = toolbar;
    }
}
