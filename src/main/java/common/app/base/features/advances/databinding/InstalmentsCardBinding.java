package common.app.base.features.advances.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import au.gov.welsarix.elvinor.advances.presentationmodel.InstalmentsPresentationModel;

/**
 * Binding of adv_instalments_card: the card layout of this part of the application takes its change sets.
 */
public class InstalmentsCardBinding extends AdvBinding<InstalmentsPresentationModel> {

    public InstalmentsCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
    }

    @Override
    protected void bind(InstalmentsPresentationModel model) {
        cards(1, live(model.getLiveChangeSet()));
    }
}
