/*
 * Declares the base binding for a scroll-view layout. It holds the ScrollView reference and a
 * bindable view observable field that subclasses set and bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.addressaccommodationcontact.views.address.removeaddress.mailingmessages.AddressRemoveMailingMessagesViewObservable;

public abstract class AddressRemoveMailingMessagesBindingBase extends ViewDataBinding {

    public final ScrollView scrollView;
    @Bindable
    public AddressRemoveMailingMessagesViewObservable viewObservable;

    public AddressRemoveMailingMessagesBindingBase(Object bindingComponent, View root, int localFieldCount
            , ScrollView scrollView
    ) {
        // localFieldCount tells the base class how many observable slots a subclass will register.
        super(bindingComponent, root, localFieldCount);
        this.scrollView = scrollView;
    }
}
