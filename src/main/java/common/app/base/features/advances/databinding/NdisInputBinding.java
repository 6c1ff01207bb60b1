package common.app.base.features.advances.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import au.gov.welsarix.elvinor.advances.presentationmodel.NDISPresentationModel;

/**
 * Binding of adv_ndis_input: the NDIS question: yes or no, the answer picked shown selected (Next hands it on), and the error line while the model wiggles.
 */
public class NdisInputBinding extends AdvBinding<NDISPresentationModel> {

    public NdisInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
    }

    @Override
    protected void bind(NDISPresentationModel model) {
        click(1, v -> model.answerYes());
        click(2, v -> model.answerNo());
        answer(1, live(model.getLiveYesBackground()), live(model.getLiveYesTextColor()));
        answer(2, live(model.getLiveNoBackground()), live(model.getLiveNoTextColor()));
        visible(3, Boolean.TRUE.equals(live(model.getLiveWiggle())));
    }
}
