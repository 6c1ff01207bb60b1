/*
 * Base binding for an address screen: an included index option list layout, two address line text
 * views, and a view observable as the bindable variable. No setter is declared here, so subclasses
 * supply it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.updatecaringdetails.view.othercareraddress.OtherCarerAddressViewObservable;

public abstract class OtherCarerAddressBinding extends ViewDataBinding {
    /**
     * The included binding owns its own views and variables, so the option list is bound through
     * it, not through this class's fields.
     */
    public final IndexOptionListBinding includedBinding;
    public final TextView line1View;
    public final TextView line2View;
    @Bindable
    public OtherCarerAddressViewObservable viewObservable;

    public OtherCarerAddressBinding(Object _bindingComponent, View _root, int _localFieldCount
            , IndexOptionListBinding includedBinding
            , TextView line1View, TextView line2View
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedBinding = includedBinding;
        this.line1View = line1View;
        this.line2View = line2View;
    }

}
