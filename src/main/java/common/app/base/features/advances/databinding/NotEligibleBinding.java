package common.app.base.features.advances.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import au.gov.welsarix.elvinor.advances.presentationmodel.ViewAdvancesPresentationModel;

/**
 * Binding of adv_not_eligible: the message (its heading content is the web page style the model gives with it, not shown as text) and dismiss.
 */
public class NotEligibleBinding extends AdvBinding<ViewAdvancesPresentationModel> {

    public NotEligibleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
    }

    @Override
    protected void bind(ViewAdvancesPresentationModel model) {
        text(1, app.mapping.HtmlFormatter.INSTANCE.fromHtml(live(model.getLiveIneligibleBodyContent())));
        click(2, v -> model.dismissIneligibleMessage());
    }
}
