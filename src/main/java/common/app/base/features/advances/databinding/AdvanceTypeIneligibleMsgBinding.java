package common.app.base.features.advances.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import au.gov.welsarix.elvinor.advances.presentationmodel.AdvanceTypePresentationModel;

/**
 * Binding of adv_advance_type_ineligible_msg: why the other advance types are not open.
 */
public class AdvanceTypeIneligibleMsgBinding extends AdvBinding<AdvanceTypePresentationModel> {

    public AdvanceTypeIneligibleMsgBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
    }

    @Override
    protected void bind(AdvanceTypePresentationModel model) {
        text(1, app.mapping.HtmlFormatter.INSTANCE.fromHtml(live(model.getLiveType())));
    }
}
