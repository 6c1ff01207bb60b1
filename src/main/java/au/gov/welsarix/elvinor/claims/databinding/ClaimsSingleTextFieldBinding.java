package au.gov.welsarix.elvinor.claims.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables.SingleTextFieldViewObservable;

/** The claim's one-field questions (claims_fragment_single_text_field): the question, its hint, the field with its label and error, and the buttons. */
public class ClaimsSingleTextFieldBinding extends ClaimsScreenBinding<SingleTextFieldViewObservable> {

    private final TextView title;
    private final TextView subtitle;
    private final TextView label;
    private final EditText box;
    private final TextView error;
    private final Button next;
    private final Button cancel;

    public ClaimsSingleTextFieldBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 5);
        title = root.findViewById(R.id.claims_title_text);
        subtitle = root.findViewById(R.id.claims_subtitle_text);
        label = root.findViewById(R.id.claims_field_label);
        EditText field = root.findViewById(R.id.claims_text_field);
        box = field != null ? field : root.findViewById(R.id.claims_text_field_percentage);
        error = root.findViewById(R.id.claims_field_error);
        next = root.findViewById(R.id.claims_next_button);
        cancel = root.findViewById(R.id.claims_cancel_button);
    }

    @Override
    protected void register(SingleTextFieldViewObservable observable) {
        updateRegistration(0, observable.getMarkdownText());
        updateRegistration(1, observable.getSubHeading());
        updateRegistration(2, observable.getTextInput());
        updateRegistration(3, observable.getNextButton());
        updateRegistration(4, observable.getCancelButton());
    }

    @Override
    protected void draw(SingleTextFieldViewObservable observable) {
        text(title, observable.getMarkdownText().getText());
        text(subtitle, observable.getSubHeading().getLabel());
        field(label, box, error, observable.getTextInput());
        button(next, observable.getNextButton());
        button(cancel, observable.getCancelButton());
    }
}
