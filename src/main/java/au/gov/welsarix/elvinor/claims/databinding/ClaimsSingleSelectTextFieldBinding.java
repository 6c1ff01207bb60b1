package au.gov.welsarix.elvinor.claims.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables.SingleSelectOptionWithTextFieldViewObservable;

/** A question with a text field below its options (claims_fragment_single_select_text_field): the question, the options, the field with its label and error, and the buttons. */
public class ClaimsSingleSelectTextFieldBinding extends ClaimsScreenBinding<SingleSelectOptionWithTextFieldViewObservable> {

    private final TextView title;
    private final TextView subtitle;
    private final TextView hint;
    private final RadioGroup options;
    private final TextView label;
    private final EditText box;
    private final TextView error;
    private final Button next;
    private final Button cancel;

    public ClaimsSingleSelectTextFieldBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 7);
        title = root.findViewById(R.id.claims_title_text);
        subtitle = root.findViewById(R.id.claims_subtitle_text);
        hint = root.findViewById(R.id.claims_options_hint);
        options = root.findViewById(R.id.claims_options);
        label = root.findViewById(R.id.claims_field_label);
        box = root.findViewById(R.id.claims_text_field_below_single_select);
        error = root.findViewById(R.id.claims_field_error);
        next = root.findViewById(R.id.claims_next_button);
        cancel = root.findViewById(R.id.claims_cancel_button);
    }

    @Override
    protected void register(SingleSelectOptionWithTextFieldViewObservable observable) {
        updateRegistration(0, observable.getTitleText());
        updateRegistration(1, observable.getSubtitleText());
        updateRegistration(2, observable.getOptions());
        updateRegistration(3, observable.getListOptions());
        updateRegistration(4, observable.getTextInput());
        updateRegistration(5, observable.getNextButton());
        updateRegistration(6, observable.getCancelButton());
    }

    @Override
    protected void draw(SingleSelectOptionWithTextFieldViewObservable observable) {
        text(title, observable.getTitleText().getText());
        text(subtitle, observable.getSubtitleText().getText());
        text(hint, observable.getOptions().getLabel());
        options(options, observable.getListOptions());
        field(label, box, error, observable.getTextInput());
        button(next, observable.getNextButton());
        button(cancel, observable.getCancelButton());
    }
}
