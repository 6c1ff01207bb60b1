/*
 * Abstract binding base for a layout with two text views and a bindable view-observable variable.
 * Concrete subclasses do the actual binding work.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.lib.sellanor.addchild.providerdashboard.ProviderDashboardViewObservable;

public abstract class ProviderDashboardBinding4 extends ViewDataBinding {

    @Bindable
    public ProviderDashboardViewObservable mViewObservable;
      @NonNull
    public final TextView primaryTextView;
      @NonNull
    public final TextView secondaryTextView;

    public ProviderDashboardBinding4(Object _bindingComponent, View _root, int _localFieldCount,
         TextView primaryTextView,
         TextView secondaryTextView
) {
        // The base class sets up the root view and the local field slots first; the two text views
        // are then fixed for the binding's lifetime.
        super(_bindingComponent, _root, _localFieldCount);
            this.primaryTextView = primaryTextView;
            this.secondaryTextView = secondaryTextView;
    }
}
