package common.app.base.features.advances.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import au.gov.welsarix.elvinor.advances.presentationmodel.ViewAdvancesPresentationModel;

/**
 * Binding of adv_view_header: the advances heading (the layout's text); nothing of the model shows.
 */
public class ViewHeaderBinding extends AdvBinding<ViewAdvancesPresentationModel> {

    public ViewHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
    }

    @Override
    protected void bind(ViewAdvancesPresentationModel model) {
        // the heading is fixed
    }
}
