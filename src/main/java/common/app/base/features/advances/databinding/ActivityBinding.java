package common.app.base.features.advances.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import au.gov.welsarix.elvinor.advances.presentationmodel.ActivityPresentationModel;

/**
 * Binding of adv_activity: an activity: its name, ticked or not; a tap ticks or unticks it.
 */
public class ActivityBinding extends AdvBinding<ActivityPresentationModel> {

    public ActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
    }

    @Override
    protected void bind(ActivityPresentationModel model) {
        text(1, live(model.getLiveName()));
        visibility(2, live(model.getLiveChecked()));
        getRoot().setOnClickListener(v -> model.toggle());
    }
}
