/*
 * Abstract data-binding base for a screen built around one LinearLayout container, driven by a
 * bindable view observable. Subclasses must implement the setter for that observable.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.centrelinkexpressplus.ftb.entitlementletter.EntitlementLetterViewObservable;

public abstract class EntitlementLetterBinding extends ViewDataBinding {

    @Bindable
    public EntitlementLetterViewObservable viewObservable;

    public final LinearLayout container;

    /**
     * Stores the container after the shared arguments reach ViewDataBinding.
     */
    public EntitlementLetterBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    /**
     * Abstract, so every concrete binding decides how a new observable reaches the views.
     */
    public abstract void setViewObservable(EntitlementLetterViewObservable viewObservable);
}
