package au.gov.welsarix.elvinor.claims.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables.OwnershipShareViewObservable;

/** The account's share of ownership (claims_fragment_ownership_share): the customer's and the partner's shares, each with its question and error, the hint and the buttons. */
public class ClaimsOwnershipShareBinding extends ClaimsScreenBinding<OwnershipShareViewObservable> {

    private final TextView title;
    private final EditText customer;
    private final TextView customerError;
    private final TextView partnerTitle;
    private final EditText partner;
    private final TextView partnerError;
    private final TextView subtitle;
    private final Button next;
    private final Button cancel;

    public ClaimsOwnershipShareBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 7);
        title = root.findViewById(R.id.claims_title_text);
        customer = root.findViewById(R.id.claims_customer_ownership);
        customerError = root.findViewById(R.id.claims_customer_ownership_error);
        partnerTitle = root.findViewById(R.id.claims_partner_question_text);
        partner = root.findViewById(R.id.claims_partner_ownership);
        partnerError = root.findViewById(R.id.claims_partner_ownership_error);
        subtitle = root.findViewById(R.id.claims_subtitle_text);
        next = root.findViewById(R.id.claims_next_button);
        cancel = root.findViewById(R.id.claims_cancel_button);
    }

    @Override
    protected void register(OwnershipShareViewObservable observable) {
        updateRegistration(0, observable.getQuestionText());
        updateRegistration(1, observable.getCustomerInput());
        updateRegistration(2, observable.getPartnerQuestionText());
        updateRegistration(3, observable.getPartnerInput());
        updateRegistration(4, observable.getSubHeading());
        updateRegistration(5, observable.getNextButton());
        updateRegistration(6, observable.getCancelButton());
    }

    @Override
    protected void draw(OwnershipShareViewObservable observable) {
        text(title, observable.getQuestionText().getText());
        field(null, customer, customerError, observable.getCustomerInput());
        text(partnerTitle, observable.getPartnerQuestionText().getText());
        field(null, partner, partnerError, observable.getPartnerInput());
        text(subtitle, observable.getSubHeading().getLabel());
        button(next, observable.getNextButton());
        button(cancel, observable.getCancelButton());
    }
}
