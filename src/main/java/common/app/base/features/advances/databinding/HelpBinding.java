package common.app.base.features.advances.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import au.gov.welsarix.elvinor.advances.presentationmodel.AdvancesPresentationModel;

/**
 * Binding of adv_help: the help overlay the bar's help shows, the model's help text (HTML).
 */
public class HelpBinding extends AdvBinding<AdvancesPresentationModel> {

    public HelpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
    }

    @Override
    protected void bind(AdvancesPresentationModel model) {
        text(1, app.mapping.HtmlFormatter.INSTANCE.fromHtml(live(model.liveHelpBodyContent)));
    }
}
