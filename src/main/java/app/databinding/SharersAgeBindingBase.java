/*
 * Abstract binding base that wraps a nested TextInputBinding8 as its content and declares a
 * bindable SharersAgeViewObservable.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.addressaccommodationcontact.views.accommodation.addeditsharerdetails.sharersage.SharersAgeViewObservable;

public abstract class SharersAgeBindingBase extends ViewDataBinding {
    /**
     * Holds a whole child binding rather than single views, so its views are reached through that
     * binding.
     */
    public final TextInputBinding8 contentBinding;

    public SharersAgeBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            TextInputBinding8 contentBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentBinding = contentBinding;
    }

    @Bindable
    public SharersAgeViewObservable observable;


}
