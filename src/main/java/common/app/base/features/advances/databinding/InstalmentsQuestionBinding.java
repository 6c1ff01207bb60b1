package common.app.base.features.advances.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import au.gov.welsarix.elvinor.advances.presentationmodel.InstalmentsPresentationModel;

/**
 * Binding of adv_instalments_question: one instalment or two.
 */
public class InstalmentsQuestionBinding extends AdvBinding<InstalmentsPresentationModel> {

    public InstalmentsQuestionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
    }

    @Override
    protected void bind(InstalmentsPresentationModel model) {
        click(2, v -> model.selectOneInstalment());
        click(3, v -> model.selectInputInstalmentDetails());
    }
}
