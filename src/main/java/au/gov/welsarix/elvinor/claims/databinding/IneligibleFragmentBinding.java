package au.gov.welsarix.elvinor.claims.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.claims.eligibility.noteligible.IneligibleViewObservable;

/**
 * The eligibility check's "not eligible" screen (claims_fragment_ineligible): the reason, the other
 * help (shown for some reasons) and the buttons the screen watches.
 */
public class IneligibleFragmentBinding extends ClaimsScreenBinding<IneligibleViewObservable> {

    public final Button btnMyClaims;
    public final Button btnMakeClaim;
    public final Button btnPaymentFinder;
    public final Button btnParentingPayment;
    private final TextView subHeading;
    private final TextView markdown;
    private final TextView heading;
    private final View otherHelp;

    public IneligibleFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 4);
        btnMyClaims = root.findViewById(R.id.btnMyClaims);
        btnMakeClaim = root.findViewById(R.id.btnMakeClaim);
        btnPaymentFinder = root.findViewById(R.id.btnPaymentFinder);
        btnParentingPayment = root.findViewById(R.id.btnParentingPayment);
        subHeading = root.findViewById(R.id.claims_sub_heading);
        markdown = root.findViewById(R.id.claims_markdown_text);
        heading = root.findViewById(R.id.claims_heading);
        otherHelp = root.findViewById(R.id.claims_other_help);
    }

    @Override
    protected void register(IneligibleViewObservable observable) {
        updateRegistration(0, observable.getSubHeadingObservable());
        updateRegistration(1, observable.getMarkdownObservable());
        updateRegistration(2, observable.getHeadingObservable());
        updateLiveDataRegistration(3, observable.getVisibility());
    }

    @Override
    protected void draw(IneligibleViewObservable observable) {
        text(subHeading, observable.getSubHeadingObservable().getLabel());
        text(markdown, observable.getMarkdownObservable().getText());
        text(heading, observable.getHeadingObservable().getLabel());
        Integer visibility = observable.getVisibility().getValue();
        otherHelp.setVisibility(visibility == null ? View.GONE : visibility);
    }
}
