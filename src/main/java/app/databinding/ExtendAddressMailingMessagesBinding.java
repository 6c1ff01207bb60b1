/*
 * Abstract data-binding base for a screen whose content sits in a single scroll view, with a
 * bindable view observable. The scroll view is exposed as a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.addressaccommodationcontact.views.address.extendaddress.mailingmessages.ExtendAddressMailingMessagesViewObservable;

/**
 * Base class for view observable databinding.
 */
public abstract class ExtendAddressMailingMessagesBinding extends ViewDataBinding {

    @Bindable
    public ExtendAddressMailingMessagesViewObservable viewObservable;

    public final ScrollView scrollView;

    /**
     * Hands the shared arguments to ViewDataBinding and keeps the scroll view the subclass found.
     */
    public ExtendAddressMailingMessagesBinding(Object bindingComponent, View root, int localFieldCount,
        ScrollView scrollView) {
        super(bindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
    }
}
