package au.gov.welsarix.elvinor.claims.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables.HowMuchHowOftenViewObservable;

/** How much and how often (claims_fragment_how_much_how_often): the question, the amount with its error, the frequencies, the hint and the buttons. */
public class ClaimsHowMuchHowOftenBinding extends ClaimsScreenBinding<HowMuchHowOftenViewObservable> {

    private final TextView title;
    private final TextView label;
    private final EditText box;
    private final TextView error;
    private final TextView frequency;
    private final RadioGroup options;
    private final TextView subtitle;
    private final Button next;
    private final Button cancel;

    public ClaimsHowMuchHowOftenBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 7);
        title = root.findViewById(R.id.claims_title_text);
        label = root.findViewById(R.id.claims_field_label);
        box = root.findViewById(R.id.claims_text_field_below_single_select);
        error = root.findViewById(R.id.claims_field_error);
        frequency = root.findViewById(R.id.claims_frequency_label);
        options = root.findViewById(R.id.claims_options);
        subtitle = root.findViewById(R.id.claims_subtitle_text);
        next = root.findViewById(R.id.claims_next_button);
        cancel = root.findViewById(R.id.claims_cancel_button);
    }

    @Override
    protected void register(HowMuchHowOftenViewObservable observable) {
        updateRegistration(0, observable.getMarkDownText());
        updateRegistration(1, observable.getTextInput());
        updateRegistration(2, observable.getFrequencyLabel());
        updateRegistration(3, observable.getHintText());
        updateRegistration(4, observable.getHowOften());
        updateRegistration(5, observable.getNextButton());
        updateRegistration(6, observable.getCancelButton());
    }

    @Override
    protected void draw(HowMuchHowOftenViewObservable observable) {
        text(title, observable.getMarkDownText().getText());
        field(label, box, error, observable.getTextInput());
        text(frequency, observable.getFrequencyLabel().getLabel());
        options(options, observable.getHowOften());
        text(subtitle, observable.getHintText().getLabel());
        button(next, observable.getNextButton());
        button(cancel, observable.getCancelButton());
    }
}
