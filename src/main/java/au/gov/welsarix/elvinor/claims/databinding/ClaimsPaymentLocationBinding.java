package au.gov.welsarix.elvinor.claims.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables.PaymentLocationViewObservable;

/** Where the payment goes (claims_fragment_payment_location): the account's name, BSB and number with their labels and errors, the message and the buttons. */
public class ClaimsPaymentLocationBinding extends ClaimsScreenBinding<PaymentLocationViewObservable> {

    private final TextView title;
    private final TextView message;
    private final TextView nameLabel;
    private final EditText name;
    private final TextView nameError;
    private final TextView bsbLabel;
    private final EditText bsb;
    private final TextView bsbError;
    private final TextView numberLabel;
    private final EditText number;
    private final TextView numberError;
    private final TextView subtitle;
    private final Button next;
    private final Button cancel;

    public ClaimsPaymentLocationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 11);
        title = root.findViewById(R.id.claims_title_text);
        message = root.findViewById(R.id.claims_options_hint);
        nameLabel = root.findViewById(R.id.claims_fin_institute_label);
        name = root.findViewById(R.id.claims_payment_location_ac_name);
        nameError = root.findViewById(R.id.claims_fin_institute_error);
        bsbLabel = root.findViewById(R.id.claims_bsb_label);
        bsb = root.findViewById(R.id.claims_payment_location_bsb);
        bsbError = root.findViewById(R.id.claims_bsb_error);
        numberLabel = root.findViewById(R.id.claims_account_number_label);
        number = root.findViewById(R.id.claims_payment_location_ac_num);
        numberError = root.findViewById(R.id.claims_account_number_error);
        subtitle = root.findViewById(R.id.claims_subtitle_text);
        next = root.findViewById(R.id.claims_next_button);
        cancel = root.findViewById(R.id.claims_cancel_button);
    }

    @Override
    protected void register(PaymentLocationViewObservable observable) {
        updateRegistration(0, observable.getLocationLabel());
        updateRegistration(1, observable.getMessageView());
        updateRegistration(2, observable.getAccountNameField());
        updateRegistration(3, observable.getBsbNumberField());
        updateRegistration(4, observable.getAccountNumberField());
        updateRegistration(5, observable.getSubHeading());
        updateRegistration(6, observable.getAccountNameInput());
        updateRegistration(7, observable.getBsbNumberInput());
        updateRegistration(8, observable.getAccountNumberInput());
        updateRegistration(9, observable.getNextButton());
        updateRegistration(10, observable.getCancelButton());
    }

    @Override
    protected void draw(PaymentLocationViewObservable observable) {
        text(title, observable.getLocationLabel().getText());
        text(message, observable.getMessageView().getLabel());
        text(nameLabel, observable.getAccountNameField().getLabel());
        field(null, name, nameError, observable.getAccountNameInput());
        text(bsbLabel, observable.getBsbNumberField().getLabel());
        field(null, bsb, bsbError, observable.getBsbNumberInput());
        text(numberLabel, observable.getAccountNumberField().getLabel());
        field(null, number, numberError, observable.getAccountNumberInput());
        text(subtitle, observable.getSubHeading().getLabel());
        button(next, observable.getNextButton());
        button(cancel, observable.getCancelButton());
    }
}
