/*
 * Abstract data-binding base for a locator entry that shows name, address, phone and distance in
 * four TextViews, bound to a SuburbViewModel through a setter implemented by subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.locator.viewobservables.SuburbViewModel;

public abstract class LocatorBinding3 extends ViewDataBinding {
    public final TextView nameText;
    public final TextView addressText;
    public final TextView phoneText;
    public final TextView distanceText;
    @Bindable
    public SuburbViewModel locatorObservable;

    public LocatorBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , TextView nameText
        , TextView addressText
        , TextView phoneText
        , TextView distanceText
    ) {
        // The superclass keeps the binding component, root view and local field slot count before
        // the four views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.addressText = addressText;
        this.phoneText = phoneText;
        this.distanceText = distanceText;
    }

    /**
     * Subclasses implement this to assign locatorObservable; writing the field directly sends no
     * change notification.
     */
    public abstract void setLocatorObservable(SuburbViewModel locatorObservable);

}
