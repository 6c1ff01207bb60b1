/*
 * Declares an abstract view binding that holds a review information view, a scroll view and a
 * nested text binding, plus a bindable view-model field that a concrete subclass assigns and
 * binds.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import au.gov.welsarix.widget.ReviewInformationView;
import au.gov.welsarix.tortaren.viewobservables.common.ReviewAndSubmitRemoveViewObservable;

public abstract class ReviewAndSubmitRemoveBinding extends ViewDataBinding {

    // views
    public final ReviewInformationView reviewInformation;
    public final ScrollView scrollView;
    public final DhsTextBinding4 reviewBinding;
    // variables
    @Bindable
    public ReviewAndSubmitRemoveViewObservable mViewModel;

    /**
     * The base class gets the binding component, root view and observed-field count first; the
     * three views are stored only after it returns.
     */
    public ReviewAndSubmitRemoveBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ReviewInformationView reviewInformation
        , ScrollView scrollView
        , DhsTextBinding4 reviewBinding
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reviewInformation = reviewInformation;
        this.scrollView = scrollView;
        this.reviewBinding = reviewBinding;
    }

}
