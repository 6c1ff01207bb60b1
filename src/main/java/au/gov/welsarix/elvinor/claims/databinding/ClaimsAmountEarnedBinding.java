package au.gov.welsarix.elvinor.claims.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables.AmountEarnedViewObservable;

/** The amount earned (claims_fragment_amount_earned): the question, its hint, the amount with its error, and the buttons. */
public class ClaimsAmountEarnedBinding extends ClaimsScreenBinding<AmountEarnedViewObservable> {

    private final TextView title;
    private final TextView subtitle;
    private final EditText box;
    private final TextView error;
    private final Button next;
    private final Button cancel;

    public ClaimsAmountEarnedBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 5);
        title = root.findViewById(R.id.claims_title_text);
        subtitle = root.findViewById(R.id.claims_subtitle_text);
        box = root.findViewById(R.id.claims_amount_earned);
        error = root.findViewById(R.id.claims_field_error);
        next = root.findViewById(R.id.claims_next_button);
        cancel = root.findViewById(R.id.claims_cancel_button);
    }

    @Override
    protected void register(AmountEarnedViewObservable observable) {
        updateRegistration(0, observable.getAmountEarnedLabel());
        updateRegistration(1, observable.getSubHeading());
        updateRegistration(2, observable.getTextInput());
        updateRegistration(3, observable.getNextButton());
        updateRegistration(4, observable.getCancelButton());
    }

    @Override
    protected void draw(AmountEarnedViewObservable observable) {
        text(title, observable.getAmountEarnedLabel().getText());
        text(subtitle, observable.getSubHeading().getLabel());
        field(null, box, error, observable.getTextInput());
        button(next, observable.getNextButton());
        button(cancel, observable.getCancelButton());
    }
}
