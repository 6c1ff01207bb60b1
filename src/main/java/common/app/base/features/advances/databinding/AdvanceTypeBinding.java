package common.app.base.features.advances.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import au.gov.welsarix.elvinor.advances.presentationmodel.AdvanceTypePresentationModel;

/**
 * Binding of adv_advance_type: an advance type to choose (a tap chooses it), its description and whether it is chosen.
 */
public class AdvanceTypeBinding extends AdvBinding<AdvanceTypePresentationModel> {

    public AdvanceTypeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
    }

    @Override
    protected void bind(AdvanceTypePresentationModel model) {
        final String type = live(model.getLiveType());
        text(1, type);
        text(2, live(model.getLiveDescription()));
        visibility(2, live(model.getLiveDescriptionVisible()));
        visibility(3, live(model.getLiveChecked()));
        getRoot().setOnClickListener(v -> model.selectAdvanceType(v, type));
    }
}
