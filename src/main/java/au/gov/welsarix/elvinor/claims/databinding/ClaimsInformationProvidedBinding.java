package au.gov.welsarix.elvinor.claims.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables.AbstractReviewViewObservable;

/** The information provided (claims_fragment_information_provided): the answers are drawn by the screen. */
public class ClaimsInformationProvidedBinding extends ClaimsScreenBinding<AbstractReviewViewObservable> {

    public ClaimsInformationProvidedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    @Override
    protected void register(AbstractReviewViewObservable observable) {
    }

    @Override
    protected void draw(AbstractReviewViewObservable observable) {
    }
}
