package au.gov.welsarix.elvinor.claims.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables.ReviewViewObservable;

/** The claim's review (claims_fragment_review): submit and cancel; the answers are drawn by the screen. */
public class ClaimsReviewBinding extends ClaimsScreenBinding<ReviewViewObservable> {

    private final Button next;
    private final Button cancel;

    public ClaimsReviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        next = root.findViewById(R.id.claims_next_button);
        cancel = root.findViewById(R.id.claims_cancel_button);
    }

    @Override
    protected void register(ReviewViewObservable observable) {
        updateRegistration(0, observable.getNextButton());
        updateRegistration(1, observable.getCancelButton());
    }

    @Override
    protected void draw(ReviewViewObservable observable) {
        button(next, observable.getNextButton());
        button(cancel, observable.getCancelButton());
    }
}
