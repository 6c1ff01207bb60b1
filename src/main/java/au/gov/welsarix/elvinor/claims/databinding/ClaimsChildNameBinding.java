package au.gov.welsarix.elvinor.claims.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables.ChildNameViewObservable;

/** The child's name (claims_fragment_child_name): given, middle and family names, each with its label, its read-only value or field and error, and the buttons. */
public class ClaimsChildNameBinding extends ClaimsScreenBinding<ChildNameViewObservable> {

    private final TextView title;
    private final TextView givenLabel;
    private final TextView givenValue;
    private final EditText given;
    private final TextView givenError;
    private final TextView middleLabel;
    private final TextView middleValue;
    private final EditText middle;
    private final TextView middleError;
    private final TextView lastLabel;
    private final EditText last;
    private final TextView lastError;
    private final TextView subtitle;
    private final Button next;
    private final Button cancel;

    public ClaimsChildNameBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 12);
        title = root.findViewById(R.id.claims_title_text);
        givenLabel = root.findViewById(R.id.claims_given_name_label);
        givenValue = root.findViewById(R.id.claims_given_name_value);
        given = root.findViewById(R.id.claims_partner_claim_given);
        givenError = root.findViewById(R.id.claims_given_name_error);
        middleLabel = root.findViewById(R.id.claims_middle_name_label);
        middleValue = root.findViewById(R.id.claims_middle_name_value);
        middle = root.findViewById(R.id.claims_partner_claim_middle);
        middleError = root.findViewById(R.id.claims_middle_name_error);
        lastLabel = root.findViewById(R.id.claims_last_name_label);
        last = root.findViewById(R.id.claims_partner_claim_last);
        lastError = root.findViewById(R.id.claims_last_name_error);
        subtitle = root.findViewById(R.id.claims_subtitle_text);
        next = root.findViewById(R.id.claims_next_button);
        cancel = root.findViewById(R.id.claims_cancel_button);
    }

    @Override
    protected void register(ChildNameViewObservable observable) {
        updateRegistration(0, observable.getNameLabel());
        updateRegistration(1, observable.getGivenNameLabel());
        updateRegistration(2, observable.getGivenNameValue());
        updateRegistration(3, observable.getMiddleNameLabel());
        updateRegistration(4, observable.getMiddleNameValue());
        updateRegistration(5, observable.getLastNameLabel());
        updateRegistration(6, observable.getSubHeading());
        updateRegistration(7, observable.getGivenNameInput());
        updateRegistration(8, observable.getMiddleNameInput());
        updateRegistration(9, observable.getLastNameInput());
        updateRegistration(10, observable.getNextButton());
        updateRegistration(11, observable.getCancelButton());
    }

    @Override
    protected void draw(ChildNameViewObservable observable) {
        text(title, observable.getNameLabel().getText());
        text(givenLabel, observable.getGivenNameLabel().getLabel());
        text(givenValue, observable.getGivenNameValue().getLabel());
        field(null, given, givenError, observable.getGivenNameInput());
        text(middleLabel, observable.getMiddleNameLabel().getLabel());
        text(middleValue, observable.getMiddleNameValue().getLabel());
        field(null, middle, middleError, observable.getMiddleNameInput());
        text(lastLabel, observable.getLastNameLabel().getLabel());
        field(null, last, lastError, observable.getLastNameInput());
        text(subtitle, observable.getSubHeading().getLabel());
        button(next, observable.getNextButton());
        button(cancel, observable.getCancelButton());
    }
}
