/*
 * Abstract data-binding base holding title, subtitle and detail text views and one
 * SharerDetailsSummaryViewModel variable for a subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.addeditsharerdetails.sharerdetailssummary.SharerDetailsSummaryViewModel;

public abstract class SharerDetailsSummaryBinding3 extends ViewDataBinding {

    @Bindable
    public SharerDetailsSummaryViewModel viewModel;

    /**
     * Stores the three text views in argument order; all three are TextViews, so swapped arguments
     * would compile unnoticed.
     */
    public SharerDetailsSummaryBinding3(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, TextView subtitleText, TextView detailText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
    }

    /**
     * These final fields are declared after the constructor but still assigned in it; Java
     * requires only that each final field be assigned by the end of every constructor.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView detailText;
}
