/*
 * Abstract data-binding holder for a layout whose only exposed view is a review-information view,
 * driven by a bindable sharer-details observable set through setObservable.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.ReviewInformationView;
import au.gov.welsarix.elvinor.expressplus.services.addressaccommodationcontact.views.accommodation.addeditsharerdetails.sharerdetails.SharerDetailsViewObservable;

public abstract class SharerDetailsBinding extends ViewDataBinding {

    /**
     * The single view reference, passed in by the constructor and never reassigned.
     */
    public final ReviewInformationView reviewView;

    @Bindable
    public SharerDetailsViewObservable mObservable;

    public SharerDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, ReviewInformationView reviewView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reviewView = reviewView;
    }

    public abstract void setObservable(SharerDetailsViewObservable observable);
}
