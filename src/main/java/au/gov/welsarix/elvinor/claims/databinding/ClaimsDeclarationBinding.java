package au.gov.welsarix.elvinor.claims.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables.ClaimDeclarationViewObservable;

/** The claim's declaration (claims_fragment_declaration): its text, accept and decline. */
public class ClaimsDeclarationBinding extends ClaimsScreenBinding<ClaimDeclarationViewObservable> {

    private final TextView declaration;
    private final Button next;
    private final Button cancel;

    public ClaimsDeclarationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        declaration = root.findViewById(R.id.claims_declaration_text);
        next = root.findViewById(R.id.claims_next_button);
        cancel = root.findViewById(R.id.claims_cancel_button);
    }

    @Override
    protected void register(ClaimDeclarationViewObservable observable) {
        updateRegistration(0, observable.getDeclarationTextView());
        updateRegistration(1, observable.getNextButton());
        updateRegistration(2, observable.getCancelButton());
    }

    @Override
    protected void draw(ClaimDeclarationViewObservable observable) {
        text(declaration, observable.getDeclarationTextView().getText());
        button(next, observable.getNextButton());
        button(cancel, observable.getCancelButton());
    }
}
