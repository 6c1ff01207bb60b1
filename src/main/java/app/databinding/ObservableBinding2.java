/*
 * Base binding with no view fields, only a bindable DhsLiveText; the constructor forwards its
 * arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ObservableBinding2 extends ViewDataBinding {

    // variables
    @Bindable
    public au.gov.welsarix.elvinor.expressplus.libs.widget.observables.DhsLiveText observable;

    public ObservableBinding2(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
