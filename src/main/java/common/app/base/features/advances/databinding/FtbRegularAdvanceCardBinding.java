package common.app.base.features.advances.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import au.gov.welsarix.elvinor.advances.presentationmodel.ApplyPresentationModel;

/**
 * Binding of adv_ftb_regular_advance_card: the regular advance's amount.
 */
public class FtbRegularAdvanceCardBinding extends AdvBinding<ApplyPresentationModel> {

    public FtbRegularAdvanceCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
    }

    @Override
    protected void bind(ApplyPresentationModel model) {
        text(1, live(model.getLiveRegularAdvanceAmount()));
    }
}
