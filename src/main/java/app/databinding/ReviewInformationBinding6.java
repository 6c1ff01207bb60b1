/*
 * Holds a ReviewInformationView inside a ScrollView together with the bindable
 * ReviewInformationProvidedViewObservable. As an abstract class, it only stores the references set
 * in its constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ReviewInformationBinding6 extends ViewDataBinding {
    public final au.gov.welsarix.widget.ReviewInformationView reviewView;
    public final android.widget.ScrollView scrollView;
    // variables
    @androidx.databinding.Bindable
    public au.gov.welsarix.tortaren.viewobservables.common.ReviewInformationProvidedViewObservable reviewObservable;

    /**
     * Stores both views as final fields once ViewDataBinding's constructor has run.
     */
    public ReviewInformationBinding6(Object _bindingComponent, View _root, int _localFieldCount
        , au.gov.welsarix.widget.ReviewInformationView reviewView
        , android.widget.ScrollView scrollView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reviewView = reviewView;
        this.scrollView = scrollView;
    }
}
