package au.gov.welsarix.elvinor.claims.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.centrelinkexpressplus.R;
import au.gov.welsarix.elvinor.claims.jspstreamline.viewobservables.AbstractLocalSearchViewObservable;

/** A claim's search (claims_fragment_local_search): the question, the option picked and next; the list is the fragment's. */
public class ClaimsLocalSearchBinding extends ClaimsScreenBinding<AbstractLocalSearchViewObservable> {

    private final TextView title;
    private final TextView selected;
    private final Button next;

    public ClaimsLocalSearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        title = root.findViewById(R.id.claims_title_text);
        selected = root.findViewById(R.id.claims_search_selected);
        next = root.findViewById(R.id.claims_next_button);
    }

    @Override
    protected void register(AbstractLocalSearchViewObservable observable) {
        updateRegistration(0, observable.getLabelHolder());
        updateRegistration(1, observable.getNextButtonObservable());
    }

    @Override
    protected void draw(AbstractLocalSearchViewObservable observable) {
        text(title, observable.getStateLabel());
        text(selected, observable.getLabelHolder().getLabel());
        button(next, observable.getNextButtonObservable());
    }
}
