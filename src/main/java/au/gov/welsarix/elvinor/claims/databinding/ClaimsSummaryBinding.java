package au.gov.welsarix.elvinor.claims.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables.SummaryViewObservable;

/** The claim's summaries (claims_fragment_summary): the title, paragraph, the cards (a list the fragment fills), the no-item text, the add button and the buttons. */
public class ClaimsSummaryBinding extends ClaimsScreenBinding<SummaryViewObservable> {

    private final TextView title;
    private final TextView subtitle;
    private final TextView noItem;
    private final Button add;
    private final Button next;
    private final Button cancel;

    public ClaimsSummaryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 6);
        title = root.findViewById(R.id.claims_title_text);
        subtitle = root.findViewById(R.id.claims_subtitle_text);
        noItem = root.findViewById(R.id.claims_no_item_text);
        add = root.findViewById(R.id.claims_add_button);
        next = root.findViewById(R.id.claims_next_button);
        cancel = root.findViewById(R.id.claims_cancel_button);
    }

    @Override
    protected void register(SummaryViewObservable observable) {
        updateRegistration(0, observable.getBoldTextModel());
        updateRegistration(1, observable.getMarkDownObservable());
        updateRegistration(2, observable.getTextModel());
        updateRegistration(3, observable.getButtonModel());
        updateRegistration(4, observable.getNextButton());
        updateRegistration(5, observable.getCancelButton());
    }

    @Override
    protected void draw(SummaryViewObservable observable) {
        text(title, observable.getBoldTextModel().getLabel());
        text(subtitle, observable.getMarkDownObservable().getText());
        text(noItem, observable.getTextModel().getLabel());
        button(add, observable.getButtonModel());
        button(next, observable.getNextButton());
        button(cancel, observable.getCancelButton());
    }
}
