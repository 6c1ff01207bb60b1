package au.gov.welsarix.elvinor.claims.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables.CardItemDetailsViewObservable;

/** A card's details (claims_fragment_details): the details (a review the fragment fills), edit, remove and the buttons. */
public class ClaimsDetailsBinding extends ClaimsScreenBinding<CardItemDetailsViewObservable> {

    private final Button edit;
    private final Button remove;
    private final Button next;
    private final Button cancel;

    public ClaimsDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 4);
        edit = root.findViewById(R.id.claims_edit_button);
        remove = root.findViewById(R.id.claims_remove_button);
        next = root.findViewById(R.id.claims_next_button);
        cancel = root.findViewById(R.id.claims_cancel_button);
    }

    @Override
    protected void register(CardItemDetailsViewObservable observable) {
        updateRegistration(0, observable.getEditObservable());
        updateRegistration(1, observable.getDeleteObservable());
        updateRegistration(2, observable.getNextButton());
        updateRegistration(3, observable.getCancelButton());
    }

    @Override
    protected void draw(CardItemDetailsViewObservable observable) {
        button(edit, observable.getEditObservable());
        button(remove, observable.getDeleteObservable());
        button(next, observable.getNextButton());
        button(cancel, observable.getCancelButton());
    }
}
