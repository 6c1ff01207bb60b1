/*
 * Base binding for a scrolling layout: it holds the ScrollView, a nested AacHeaderBinding for the
 * included header, and a bindable AbstractAacViewObservable. The constructor forwards the common
 * arguments to ViewDataBinding and stores both.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AacScrollBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final app.databinding.AacHeaderBinding header;
    // variables
    @Bindable
    public au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.viewobservable.AbstractAacViewObservable viewObservable;

    public AacScrollBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ScrollView scrollView
        , app.databinding.AacHeaderBinding header
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.header = header;
    }
}
