package au.gov.welsarix.elvinor.claims.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables.PartnerNameViewObservable;

/** The partner's name (claims_fragment_partner_name): the title (its card opens the titles), given, middle and family names with their labels and errors, and the buttons. */
public class ClaimsPartnerNameBinding extends ClaimsScreenBinding<PartnerNameViewObservable> {

    private final TextView title;
    private final TextView titleLabel;
    private final Button titleCard;
    private final TextView givenLabel;
    private final EditText given;
    private final TextView givenError;
    private final TextView middleLabel;
    private final EditText middle;
    private final TextView middleError;
    private final TextView lastLabel;
    private final EditText last;
    private final TextView lastError;
    private final TextView subtitle;
    private final Button next;
    private final Button cancel;

    public ClaimsPartnerNameBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 12);
        title = root.findViewById(R.id.claims_title_text);
        titleLabel = root.findViewById(R.id.claims_partner_title_label);
        titleCard = root.findViewById(R.id.claims_partner_title_card);
        givenLabel = root.findViewById(R.id.claims_given_name_label);
        given = root.findViewById(R.id.claims_partner_claim_given);
        givenError = root.findViewById(R.id.claims_given_name_error);
        middleLabel = root.findViewById(R.id.claims_middle_name_label);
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
    protected void register(PartnerNameViewObservable observable) {
        updateRegistration(0, observable.getNameLabel());
        updateRegistration(1, observable.getTitleField());
        updateRegistration(2, observable.getGivenNameField());
        updateRegistration(3, observable.getMiddleNameField());
        updateRegistration(4, observable.getLastNameField());
        updateRegistration(5, observable.getSubHeading());
        updateRegistration(6, observable.getGivenNameInput());
        updateRegistration(7, observable.getMiddleNameInput());
        updateRegistration(8, observable.getLastNameInput());
        updateRegistration(9, observable.getNextButton());
        updateRegistration(10, observable.getCancelButton());
        // The title card redraws when the script's title arrives.
        updateLiveDataRegistration(11, observable.getValueLive());
    }

    @Override
    protected void draw(PartnerNameViewObservable observable) {
        text(title, observable.getNameLabel().getText());
        text(titleLabel, observable.getTitleField().getLabel());
        titleCard.setText(observable.getValueLive().getValue());
        titleCard.setOnClickListener(v -> observable.dispatchOnTapped());
        text(givenLabel, observable.getGivenNameField().getLabel());
        field(null, given, givenError, observable.getGivenNameInput());
        text(middleLabel, observable.getMiddleNameField().getLabel());
        field(null, middle, middleError, observable.getMiddleNameInput());
        text(lastLabel, observable.getLastNameField().getLabel());
        field(null, last, lastError, observable.getLastNameInput());
        text(subtitle, observable.getSubHeading().getLabel());
        button(next, observable.getNextButton());
        button(cancel, observable.getCancelButton());
    }
}
