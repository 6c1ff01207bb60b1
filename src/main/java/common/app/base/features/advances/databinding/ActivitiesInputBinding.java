package common.app.base.features.advances.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import au.gov.welsarix.elvinor.advances.presentationmodel.ActivitiesPresentationModel;

/**
 * Binding of adv_activities_input: the activities question: the activities as cards to tick, and its error.
 */
public class ActivitiesInputBinding extends AdvBinding<ActivitiesPresentationModel> {

    public ActivitiesInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
    }

    @Override
    protected void bind(ActivitiesPresentationModel model) {
        cards(1, live(model.getLiveChangeSet()));
        visible(2, Boolean.TRUE.equals(live(model.getLiveWiggle())));
    }
}
