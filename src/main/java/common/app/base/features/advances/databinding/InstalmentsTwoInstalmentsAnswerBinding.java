package common.app.base.features.advances.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import au.gov.welsarix.elvinor.advances.presentationmodel.InstalmentsPresentationModel;

/**
 * Binding of adv_instalments_two_instalments_answer: the first instalment, and the second with its date.
 */
public class InstalmentsTwoInstalmentsAnswerBinding extends AdvBinding<InstalmentsPresentationModel> {

    public InstalmentsTwoInstalmentsAnswerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
    }

    @Override
    protected void bind(InstalmentsPresentationModel model) {
        text(1, live(model.getLiveFirstInstalmentInfo()));
        text(2, live(model.getLiveSecondInstalmentInfo()));
    }
}
