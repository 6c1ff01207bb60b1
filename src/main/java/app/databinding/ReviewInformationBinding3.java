/*
 * Base binding that holds one ReviewInformationView and a bindable
 * ReviewAndSubmitBaseViewObservable. The constructor forwards the root, component and
 * observed-field count to ViewDataBinding and stores the view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ReviewInformationBinding3 extends ViewDataBinding {

    // views
    @NonNull
    public final au.gov.welsarix.elvinor.expressplus.libs.widget.ReviewInformationView reviewView;
    // variables
    @Bindable
    public au.gov.welsarix.addressaccommodationcontact.views.reviewandsubmit.ReviewAndSubmitBaseViewObservable viewModel;

    public ReviewInformationBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , au.gov.welsarix.elvinor.expressplus.libs.widget.ReviewInformationView reviewView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reviewView = reviewView;
    }
}
