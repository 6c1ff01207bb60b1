package common.app.base.features.advances.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import au.gov.welsarix.elvinor.advances.presentationmodel.InstalmentsPresentationModel;

/**
 * Binding of adv_instalments_one_instalment_answer: the advance paid at once.
 */
public class InstalmentsOneInstalmentAnswerBinding extends AdvBinding<InstalmentsPresentationModel> {

    public InstalmentsOneInstalmentAnswerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
    }

    @Override
    protected void bind(InstalmentsPresentationModel model) {
        text(1, live(model.getLiveFirstInstalmentInfo()));
    }
}
