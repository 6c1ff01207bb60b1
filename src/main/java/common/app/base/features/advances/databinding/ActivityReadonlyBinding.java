package common.app.base.features.advances.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import au.gov.welsarix.elvinor.advances.presentationmodel.ActivityPresentationModel;

/**
 * Binding of adv_activity_readonly: an activity chosen, as the future activities question lists it.
 */
public class ActivityReadonlyBinding extends AdvBinding<ActivityPresentationModel> {

    public ActivityReadonlyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
    }

    @Override
    protected void bind(ActivityPresentationModel model) {
        text(1, live(model.getLiveName()));
    }
}
