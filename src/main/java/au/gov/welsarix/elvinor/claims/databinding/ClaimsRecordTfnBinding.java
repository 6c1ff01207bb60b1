package au.gov.welsarix.elvinor.claims.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables.RecordTfnViewObservable;

/** The Tax File Number (claims_fragment_record_tfn): the question, the number with its error, the hint, the no-number button and the buttons. */
public class ClaimsRecordTfnBinding extends ClaimsScreenBinding<RecordTfnViewObservable> {

    private final TextView title;
    private final EditText box;
    private final TextView error;
    private final TextView subtitle;
    private final Button info;
    private final Button next;
    private final Button cancel;

    public ClaimsRecordTfnBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 6);
        title = root.findViewById(R.id.claims_title_text);
        box = root.findViewById(R.id.claims_text_field);
        error = root.findViewById(R.id.claims_field_error);
        subtitle = root.findViewById(R.id.claims_subtitle_text);
        info = root.findViewById(R.id.claims_info_button);
        next = root.findViewById(R.id.claims_next_button);
        cancel = root.findViewById(R.id.claims_cancel_button);
    }

    @Override
    protected void register(RecordTfnViewObservable observable) {
        updateRegistration(0, observable.getMarkDownText());
        updateRegistration(1, observable.getTextInputObservable());
        updateRegistration(2, observable.getHintObservable());
        updateRegistration(3, observable.getInfoObservable());
        updateRegistration(4, observable.getNextButton());
        updateRegistration(5, observable.getCancelButton());
    }

    @Override
    protected void draw(RecordTfnViewObservable observable) {
        text(title, observable.getMarkDownText().getText());
        field(null, box, error, observable.getTextInputObservable());
        text(subtitle, observable.getHintObservable().getLabel());
        button(info, observable.getInfoObservable());
        button(next, observable.getNextButton());
        button(cancel, observable.getCancelButton());
    }
}
