package common.app.base.features.advances.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import au.gov.welsarix.elvinor.advances.presentationmodel.ViewAdvancesPresentationModel;

/**
 * Binding of adv_view_content: the card layouts of the advances header and summary or details take their change sets.
 */
public class ViewContentBinding extends AdvBinding<ViewAdvancesPresentationModel> {

    public ViewContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
    }

    @Override
    protected void bind(ViewAdvancesPresentationModel model) {
        cards(1, live(model.getLiveChangeSetHeader()));
        cards(2, live(model.getLiveChangeSet()));
    }
}
