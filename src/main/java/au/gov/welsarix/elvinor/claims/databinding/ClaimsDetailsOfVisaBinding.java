package au.gov.welsarix.elvinor.claims.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables.DetailsOfVisaViewObservable;

/** The visa's details (claims_fragment_detail_of_visa): its date and subclass, each with its label and error, and the buttons. */
public class ClaimsDetailsOfVisaBinding extends ClaimsScreenBinding<DetailsOfVisaViewObservable> {

    private final TextView title;
    private final TextView dateLabel;
    private final EditText date;
    private final TextView dateError;
    private final TextView subclassLabel;
    private final EditText subclass;
    private final TextView subclassError;
    private final Button next;
    private final Button cancel;

    public ClaimsDetailsOfVisaBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 7);
        title = root.findViewById(R.id.claims_title_text);
        dateLabel = root.findViewById(R.id.claims_field_label);
        date = root.findViewById(R.id.claims_date_field);
        dateError = root.findViewById(R.id.claims_field_error);
        subclassLabel = root.findViewById(R.id.claims_given_name_label);
        subclass = root.findViewById(R.id.claims_detail_of_visa_class);
        subclassError = root.findViewById(R.id.claims_given_name_error);
        next = root.findViewById(R.id.claims_next_button);
        cancel = root.findViewById(R.id.claims_cancel_button);
    }

    @Override
    protected void register(DetailsOfVisaViewObservable observable) {
        updateRegistration(0, observable.getVisaTitleView());
        updateRegistration(1, observable.getVisaDateLabel());
        updateRegistration(2, observable.getVisaSubclassLabel());
        updateRegistration(3, observable.getVisaDateInput());
        updateRegistration(4, observable.getVisaSubclassInput());
        updateRegistration(5, observable.getNextButton());
        updateRegistration(6, observable.getCancelButton());
    }

    @Override
    protected void draw(DetailsOfVisaViewObservable observable) {
        text(title, observable.getVisaTitleView().getText());
        text(dateLabel, observable.getVisaDateLabel().getLabel());
        date(null, date, dateError, observable.getVisaDateInput());
        text(subclassLabel, observable.getVisaSubclassLabel().getLabel());
        field(null, subclass, subclassError, observable.getVisaSubclassInput());
        button(next, observable.getNextButton());
        button(cancel, observable.getCancelButton());
    }
}
