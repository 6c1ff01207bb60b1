package app.common.core.modules.nltr.databinding;

import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import au.gov.welsarix.elvinor.nltr.presentationmodel.NLTRPresentationModel;
import common.app.base.features.advances.databinding.AdvBinding;

/**
 * Binding of nltr_lodge_with_ato: the message that the customer needs to lodge with the ATO (its
 * links open in the browser) and a close button. The message is rendered once per card: each read of
 * the model's property renders it again.
 */
public class NltrLodgeWithAtoBindingImpl extends AdvBinding<NLTRPresentationModel> {

    @Nullable
    private LiveData<Spanned> roadblock;

    public NltrLodgeWithAtoBindingImpl(@Nullable DataBindingComponent component, View root) {
        super(component, root, 2);
        ((TextView) views[1]).setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void bind(NLTRPresentationModel model) {
        if (roadblock == null) {
            roadblock = model.getLiveAtoRoadblockHtml();
        }
        text(1, live(roadblock));
        click(2, v -> model.dismissOverlay());
    }
}
