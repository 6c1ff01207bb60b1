package common.app.base.features.advances.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import au.gov.welsarix.elvinor.advances.presentationmodel.ViewAdvancesPresentationModel;

/**
 * Binding of adv_not_eligible: the message's heading and body, and dismiss.
 */
public class NotEligibleBinding extends AdvBinding<ViewAdvancesPresentationModel> {

    public NotEligibleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
    }

    @Override
    protected void bind(ViewAdvancesPresentationModel model) {
        text(1, live(model.getLiveIneligibleHeadContent()));
        text(2, app.mapping.HtmlFormatter.INSTANCE.fromHtml(live(model.getLiveIneligibleBodyContent())));
        click(3, v -> model.dismissIneligibleMessage());
    }
}
