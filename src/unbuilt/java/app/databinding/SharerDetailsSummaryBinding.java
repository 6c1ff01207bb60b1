/*
 * Stores the linear layout container of the sharer details summary and a bindable observable, with
 * an abstract setObservable for concrete subclasses to implement. The constructor passes root and
 * index to ViewDataBinding before keeping the container.
 */
package app.databinding;

import android.widget.LinearLayout;

import androidx.databinding.Bindable;

import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.addeditsharerdetails.sharerdetailssummary.SharerDetailsSummaryViewObservable;

abstract public class SharerDetailsSummaryBinding extends androidx.databinding.ViewDataBinding {

    public final LinearLayout container;

    @Bindable
    public SharerDetailsSummaryViewObservable observable;

    public SharerDetailsSummaryBinding(final Object bindingComponent, android.view.View root, int index
        , LinearLayout container
    ) {
        super(bindingComponent, root, index);
        this.container = container;
    }
    public abstract void setObservable(SharerDetailsSummaryViewObservable Observable);
}
