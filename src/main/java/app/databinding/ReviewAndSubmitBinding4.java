/*
 * Abstract data binding for a review-and-submit layout. It keeps the ScrollView and the
 * ReviewInformationView as final fields and declares a bindable ReviewAndSubmitViewObservable.
 * Callers attach the observable through the abstract setViewObservable, which a concrete subclass
 * implements.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.elvinor.expressplus.libs.widget.ReviewInformationView;
import au.gov.welsarix.addressaccommodationcontact.views.reviewandsubmit.ReviewAndSubmitViewObservable;

public abstract class ReviewAndSubmitBinding4 extends ViewDataBinding {
    public final ScrollView scrollView;

    public final ReviewInformationView reviewInformationView;

    @Bindable
    public ReviewAndSubmitViewObservable mViewObservable;

    public ReviewAndSubmitBinding4(Object _bindingComponent, View _root, int _localFieldCount,
        ScrollView scrollView, ReviewInformationView reviewInformationView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.scrollView = scrollView;
        this.reviewInformationView = reviewInformationView;
    }

    public abstract void setViewObservable(ReviewAndSubmitViewObservable viewObservable);

}
