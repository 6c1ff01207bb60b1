/*
 * Abstract data binding for a remove-address layout. It holds an AmountInputBinding header, a
 * ScrollView and a TextMessageBinding2 footer, plus a bindable RemoveAddressViewObservable
 * variable.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.addressaccommodationcontact.views.address.removeaddress.removeaddress.RemoveAddressViewObservable;

public abstract class RemoveAddressBinding extends ViewDataBinding {

    // region Data binding attributes

    public final AmountInputBinding header;

    public final ScrollView scrollView;

    public final TextMessageBinding2 footer;

    /**
     * Plain bindable field. Assigning it directly runs no notification or rebind code here.
     */
    @Bindable
    public RemoveAddressViewObservable removeAddress;

    // endregion

    public RemoveAddressBinding(Object parent, View view, int layoutId,
                                   AmountInputBinding header, ScrollView scrollView, TextMessageBinding2 footer) {
        super(parent, view, layoutId);
        this.header = header;
        this.scrollView = scrollView;
        this.footer = footer;
    }
}
