/*
 * Base binding with no view fields, only a bindable FutureCardViewObservable; the constructor just
 * forwards its arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class NotEligibleBinding extends ViewDataBinding {

    // variables
    @Bindable
    public au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.noteligible.FutureCardViewObservable observable;

    public NotEligibleBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
