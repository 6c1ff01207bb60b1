package common.app.base.features.advances.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import au.gov.welsarix.elvinor.advances.presentationmodel.FutureActivityPresentationModel;

/**
 * Binding of adv_activity_continuation_input: the activities chosen, whether they will go on (yes or no) and, when they will, whether the customer will leave Australia, and each question's error line while the model wiggles it.
 */
public class ActivityContinuationInputBinding extends AdvBinding<FutureActivityPresentationModel> {

    public ActivityContinuationInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 9);
    }

    @Override
    protected void bind(FutureActivityPresentationModel model) {
        cards(1, live(model.getLiveChangeSet()));
        text(2, live(model.getLiveActivitiesContinuationQuestion()));
        click(3, v -> model.answerActivitiesContinueYes());
        click(4, v -> model.answerActivitiesContinueNo());
        answer(3, live(model.getLiveYesBackground()), live(model.getLiveYesTextColor()));
        answer(4, live(model.getLiveNoBackground()), live(model.getLiveNoTextColor()));
        visibility(5, live(model.getLiveShowWillLeaveAustraliaQuestion()));
        click(6, v -> model.answerWillLeaveAustraliaYes());
        click(7, v -> model.answerWillLeaveAustraliaNo());
        answer(6, live(model.getLiveLeaveAustraliaYesBackground()), live(model.getLiveLeaveAustraliaYesTextColor()));
        answer(7, live(model.getLiveLeaveAustraliaNoBackground()), live(model.getLiveLeaveAustraliaNoTextColor()));
        visible(8, Boolean.TRUE.equals(live(model.getLiveWiggle())));
        visible(9, Boolean.TRUE.equals(live(model.getLiveWillLeaveAustraliaWiggle())));
    }
}
