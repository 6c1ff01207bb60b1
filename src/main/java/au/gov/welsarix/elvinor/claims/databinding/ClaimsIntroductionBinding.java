package au.gov.welsarix.elvinor.claims.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables.IntroductionViewObservable;

/** The claim's introduction screens (claims_fragment_introduction): their texts and buttons. */
public class ClaimsIntroductionBinding extends ClaimsScreenBinding<IntroductionViewObservable> {

    private final TextView subHeading;
    private final TextView bodyText;
    private final TextView primaryInput;
    private final TextView markDownText;
    private final TextView secondaryInput;
    private final Button next;
    private final Button cancel;

    public ClaimsIntroductionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 7);
        subHeading = root.findViewById(R.id.claims_sub_heading);
        bodyText = root.findViewById(R.id.claims_body_text);
        primaryInput = root.findViewById(R.id.claims_primary_input);
        markDownText = root.findViewById(R.id.claims_markdown_text);
        secondaryInput = root.findViewById(R.id.claims_secondary_input);
        next = root.findViewById(R.id.claims_next_button);
        cancel = root.findViewById(R.id.claims_cancel_button);
    }

    @Override
    protected void register(IntroductionViewObservable observable) {
        updateRegistration(0, observable.getSubHeading());
        updateRegistration(1, observable.getBodyText());
        updateRegistration(2, observable.getPrimaryInput());
        updateRegistration(3, observable.getMarkDownText());
        updateRegistration(4, observable.getSecondaryInput());
        updateRegistration(5, observable.getNextButton());
        updateRegistration(6, observable.getCancelButton());
    }

    @Override
    protected void draw(IntroductionViewObservable observable) {
        text(subHeading, observable.getSubHeading().getLabel());
        text(bodyText, observable.getBodyText().getLabel());
        text(primaryInput, observable.getPrimaryInput().getLabel());
        text(markDownText, observable.getMarkDownText().getText());
        text(secondaryInput, observable.getSecondaryInput().getLabel());
        button(next, observable.getNextButton());
        button(cancel, observable.getCancelButton());
    }
}
