package common.app.base.features.advances.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import au.gov.welsarix.elvinor.advances.presentationmodel.ViewAdvancesPresentationModel;

/**
 * Binding of adv_task_locked: the message's heading and body, and dismiss.
 */
public class TaskLockedBinding extends AdvBinding<ViewAdvancesPresentationModel> {

    public TaskLockedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
    }

    @Override
    protected void bind(ViewAdvancesPresentationModel model) {
        text(1, live(model.getLiveDiscontinueTaskLockedWarningHeadContent()));
        text(2, app.mapping.HtmlFormatter.INSTANCE.fromHtml(live(model.getLiveDiscontinueTaskLockedWarningBodyContent())));
        click(3, v -> model.dismissDiscontinueTaskLockedWarning());
    }
}
