/*
 * Abstract binding base that keeps a review information view as a final field, set once in the
 * constructor, and holds a @Bindable review view observable for the layout.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ReviewBinding5 extends ViewDataBinding {

    public final au.gov.welsarix.widget.ReviewInformationView reviewView;
    @Bindable
    public au.gov.welsarix.immunisation.viewobservables.ReviewViewObservable observable;


    public ReviewBinding5(Object _bindingComponent, View _root, int _localFieldCount, au.gov.welsarix.widget.ReviewInformationView reviewView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reviewView = reviewView;
    }
}
