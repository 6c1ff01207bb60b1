package au.gov.welsarix.elvinor.claims.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables.AccountDetailsViewObservable;

/** The account's details (claims_fragment_account_details): the financial institution, BSB and account number, each with its label and error, and the buttons. */
public class ClaimsAccountDetailsBinding extends ClaimsScreenBinding<AccountDetailsViewObservable> {

    private final TextView subtitle;
    private final TextView institutionLabel;
    private final EditText institution;
    private final TextView institutionError;
    private final TextView bsbLabel;
    private final EditText bsb;
    private final TextView bsbError;
    private final TextView accountLabel;
    private final EditText account;
    private final TextView accountError;
    private final Button next;
    private final Button cancel;

    public ClaimsAccountDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 9);
        subtitle = root.findViewById(R.id.claims_subtitle_text);
        institutionLabel = root.findViewById(R.id.claims_fin_institute_label);
        institution = root.findViewById(R.id.claims_payment_location_ac_name);
        institutionError = root.findViewById(R.id.claims_fin_institute_error);
        bsbLabel = root.findViewById(R.id.claims_bsb_label);
        bsb = root.findViewById(R.id.claims_payment_location_bsb);
        bsbError = root.findViewById(R.id.claims_bsb_error);
        accountLabel = root.findViewById(R.id.claims_account_number_label);
        account = root.findViewById(R.id.claims_payment_location_ac_num);
        accountError = root.findViewById(R.id.claims_account_number_error);
        next = root.findViewById(R.id.claims_next_button);
        cancel = root.findViewById(R.id.claims_cancel_button);
    }

    @Override
    protected void register(AccountDetailsViewObservable observable) {
        updateRegistration(0, observable.getSubHeading());
        updateRegistration(1, observable.getFinancialInstituteLabel());
        updateRegistration(2, observable.getBsbLabel());
        updateRegistration(3, observable.getAccountNumberLabel());
        updateRegistration(4, observable.getFinancialInstituteInput());
        updateRegistration(5, observable.getBsbInput());
        updateRegistration(6, observable.getAccountInput());
        updateRegistration(7, observable.getNextButton());
        updateRegistration(8, observable.getCancelButton());
    }

    @Override
    protected void draw(AccountDetailsViewObservable observable) {
        text(subtitle, observable.getSubHeading().getLabel());
        text(institutionLabel, observable.getFinancialInstituteLabel().getLabel());
        text(bsbLabel, observable.getBsbLabel().getLabel());
        text(accountLabel, observable.getAccountNumberLabel().getLabel());
        field(null, institution, institutionError, observable.getFinancialInstituteInput());
        field(null, bsb, bsbError, observable.getBsbInput());
        field(null, account, accountError, observable.getAccountInput());
        button(next, observable.getNextButton());
        button(cancel, observable.getCancelButton());
    }
}
