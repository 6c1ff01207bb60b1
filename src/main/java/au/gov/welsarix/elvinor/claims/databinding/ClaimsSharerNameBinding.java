package au.gov.welsarix.elvinor.claims.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables.SharerNameViewObservable;

/** The sharer's name (claims_fragment_sharer_name): the question, given and family names with their labels and errors, and the buttons. */
public class ClaimsSharerNameBinding extends ClaimsScreenBinding<SharerNameViewObservable> {

    private final TextView title;
    private final TextView subtitle;
    private final TextView givenLabel;
    private final EditText given;
    private final TextView givenError;
    private final TextView familyLabel;
    private final EditText family;
    private final TextView familyError;
    private final Button next;
    private final Button cancel;

    public ClaimsSharerNameBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 8);
        title = root.findViewById(R.id.claims_title_text);
        subtitle = root.findViewById(R.id.claims_subtitle_text);
        givenLabel = root.findViewById(R.id.claims_given_name_label);
        given = root.findViewById(R.id.claims_sharer_name_first);
        givenError = root.findViewById(R.id.claims_given_name_error);
        familyLabel = root.findViewById(R.id.claims_last_name_label);
        family = root.findViewById(R.id.claims_sharer_name_family);
        familyError = root.findViewById(R.id.claims_last_name_error);
        next = root.findViewById(R.id.claims_next_button);
        cancel = root.findViewById(R.id.claims_cancel_button);
    }

    @Override
    protected void register(SharerNameViewObservable observable) {
        updateRegistration(0, observable.getQuestionText());
        updateRegistration(1, observable.getSubHeading());
        updateRegistration(2, observable.getGivenNameField());
        updateRegistration(3, observable.getFamilyNameField());
        updateRegistration(4, observable.getFirstNameInput());
        updateRegistration(5, observable.getFamilyNameInput());
        updateRegistration(6, observable.getNextButton());
        updateRegistration(7, observable.getCancelButton());
    }

    @Override
    protected void draw(SharerNameViewObservable observable) {
        text(title, observable.getQuestionText().getText());
        text(subtitle, observable.getSubHeading().getLabel());
        text(givenLabel, observable.getGivenNameField().getLabel());
        field(null, given, givenError, observable.getFirstNameInput());
        text(familyLabel, observable.getFamilyNameField().getLabel());
        field(null, family, familyError, observable.getFamilyNameInput());
        button(next, observable.getNextButton());
        button(cancel, observable.getCancelButton());
    }
}
