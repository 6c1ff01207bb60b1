/*
 * Binds a layout made of an included header binding, a scroll view and an included message-box
 * footer to a bindable view observable. Header and footer are bindings themselves, so their inner
 * views are reached through those objects, not through fields here.
 */
package app.databinding;

import android.widget.ScrollView;

import androidx.databinding.Bindable;

abstract public class ConfirmHomelessnessBinding extends androidx.databinding.ViewDataBinding {

    public final IndexOptionsBinding3 header;

    public final ScrollView scrollView;

    public final MessageBoxBinding footer;

    @Bindable
    public au.gov.welsarix.addressaccommodationcontact.views.address.confirmhomelessness.ConfirmHomelessnessViewObservable viewObservable;

    public ConfirmHomelessnessBinding(final Object bindingComponent, android.view.View root, int index
        , IndexOptionsBinding3 header
        , ScrollView scrollView
        , MessageBoxBinding footer
    ) {
        super(bindingComponent, root, index);
        this.header = header;
        this.scrollView = scrollView;
        this.footer = footer;
    }
}
