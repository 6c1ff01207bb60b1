/*
 * Holds the two buttons of a provider dashboard layout and the @Bindable ViewObservable variable.
 * The constructor only stores the buttons it is given, and binding the variable to the views is
 * left to a concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.lib.sellanor.addchild.providerdashboard.ProviderDashboardViewObservable;

public abstract class ProviderDashboardBinding2 extends ViewDataBinding {

    public final Button primaryButton;
    public final Button secondaryButton;



    @Bindable
    public ProviderDashboardViewObservable mViewObservable;

    public ProviderDashboardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        Button primaryButton, Button secondaryButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryButton = primaryButton;

        this.secondaryButton = secondaryButton;




    }


}
