/*
 * Holds a terms-and-conditions screen that exposes only its scroll view and the observable it
 * reads from. The constructor forwards the component, root and observed-field count to
 * ViewDataBinding and keeps the scroll view, leaving all binding work to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.tortaren.viewobservables.common.SslTermsAndConditionObservable;

public abstract class SslTermsAndConditionBinding extends ViewDataBinding {
    @Bindable
    public SslTermsAndConditionObservable mViewObservable;
    @NonNull
    public final ScrollView contentScroll;

    public SslTermsAndConditionBinding(Object _bindingComponent, View _root, int _localFieldCount, ScrollView contentScroll) {

        super(_bindingComponent, _root, _localFieldCount);
        this.contentScroll = contentScroll;
    }
}
