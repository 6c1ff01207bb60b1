package au.gov.welsarix.elvinor.claims.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables.SingleDateViewObservable;

/** The claim's date questions (claims_fragment_single_date): the question, its hint, the date with its label and error, and the buttons. */
public class ClaimsSingleDateBinding extends ClaimsScreenBinding<SingleDateViewObservable> {

    private final TextView title;
    private final TextView subtitle;
    private final TextView label;
    private final EditText box;
    private final TextView error;
    private final Button next;
    private final Button cancel;

    public ClaimsSingleDateBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 5);
        title = root.findViewById(R.id.claims_title_text);
        subtitle = root.findViewById(R.id.claims_subtitle_text);
        label = root.findViewById(R.id.claims_field_label);
        box = root.findViewById(R.id.claims_date_field);
        error = root.findViewById(R.id.claims_field_error);
        next = root.findViewById(R.id.claims_next_button);
        cancel = root.findViewById(R.id.claims_cancel_button);
    }

    @Override
    protected void register(SingleDateViewObservable observable) {
        updateRegistration(0, observable.getQuestionText());
        updateRegistration(1, observable.getSubHeading());
        updateRegistration(2, observable.getDateInput());
        updateRegistration(3, observable.getNextButton());
        updateRegistration(4, observable.getCancelButton());
    }

    @Override
    protected void draw(SingleDateViewObservable observable) {
        text(title, observable.getQuestionText().getText());
        text(subtitle, observable.getSubHeading().getLabel());
        date(label, box, error, observable.getDateInput());
        button(next, observable.getNextButton());
        button(cancel, observable.getCancelButton());
    }
}
