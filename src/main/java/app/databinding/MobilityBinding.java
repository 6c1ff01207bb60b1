/*
 * Abstract binding for a mobility screen: it holds a bindable view observable, an included
 * text-field binding and a title view, the last two set once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;

import au.gov.welsarix.lib.updatecaringdetails.view.mobility.MobilityViewObservable;

public abstract class MobilityBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    public MobilityViewObservable mMobilityViewObservable;

    public MobilityBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextFieldWithBorderBinding includedHeaderBinding, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedHeaderBinding = includedHeaderBinding;
        this.titleView = titleView;
    }
    /**
     * Declared after the constructor but still final, so each instance keeps exactly the binding
     * passed in.
     */
    public final TextFieldWithBorderBinding includedHeaderBinding;
    public final TextView titleView;
}
