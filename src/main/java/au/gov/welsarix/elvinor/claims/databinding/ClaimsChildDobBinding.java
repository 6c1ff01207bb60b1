package au.gov.welsarix.elvinor.claims.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables.ChildDobViewObservable;

/** The child's date of birth (claims_fragment_child_dob): the question (or the date given, read only), the date with its label and error, and the buttons. */
public class ClaimsChildDobBinding extends ClaimsScreenBinding<ChildDobViewObservable> {

    private final TextView title;
    private final TextView subtitle;
    private final TextView label;
    private final EditText box;
    private final TextView error;
    private final Button next;
    private final Button cancel;

    public ClaimsChildDobBinding(DataBindingComponent bindingComponent, View root) {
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
    protected void register(ChildDobViewObservable observable) {
        updateRegistration(0, observable.getMarkDownObservable());
        updateRegistration(1, observable.getSubHeadingObservable());
        updateRegistration(2, observable.getDateInputObservable());
        updateRegistration(3, observable.getNextButton());
        updateRegistration(4, observable.getCancelButton());
    }

    @Override
    protected void draw(ChildDobViewObservable observable) {
        text(title, observable.getMarkDownObservable().getText());
        text(subtitle, observable.getSubHeadingObservable().getLabel());
        date(label, box, error, observable.getDateInputObservable());
        button(next, observable.getNextButton());
        button(cancel, observable.getCancelButton());
    }
}
