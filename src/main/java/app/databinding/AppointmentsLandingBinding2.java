/*
 * Abstract data binding for an appointments landing layout. It holds final references to a
 * progress bar, a loading container, an empty-state container and a title text, plus a bindable
 * AppointmentsLandingPageObservable. Callers hand the observable over through
 * setLandingObservable, which a concrete subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.appointments.landingpage.AppointmentsLandingPageObservable;

public abstract class AppointmentsLandingBinding2 extends ViewDataBinding {
    public final ProgressBar progressBar;

    public final LinearLayout loadingContainer;

    public final LinearLayout emptyContainer;

    public final TextView titleText;

    @Bindable
    public AppointmentsLandingPageObservable mLandingObservable;

    public AppointmentsLandingBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        ProgressBar progressBar, LinearLayout loadingContainer, LinearLayout emptyContainer,
        TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.loadingContainer = loadingContainer;
        this.emptyContainer = emptyContainer;
        this.titleText = titleText;
    }

    /**
     * Abstract, so each concrete binding decides how a new observable leads to a rebind.
     */
    public abstract void setLandingObservable(AppointmentsLandingPageObservable landingObservable);

}
