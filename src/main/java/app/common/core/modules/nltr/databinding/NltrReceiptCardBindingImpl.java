package app.common.core.modules.nltr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import au.gov.welsarix.elvinor.nltr.presentationmodel.ReceiptPresentationModel;
import common.app.base.features.advances.databinding.AdvBinding;

/**
 * Binding of nltr_receipt_card: the outcome's heading on its colour, the receipt number and date
 * the backend issued, and the receipt's text.
 */
public class NltrReceiptCardBindingImpl extends AdvBinding<ReceiptPresentationModel> {

    public NltrReceiptCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 5);
    }

    @Override
    protected void bind(ReceiptPresentationModel m) {
        text(1, live(m.getLiveReceiptOutcomeHeading()));
        final Integer background = live(m.getLiveReceiptOutcomeBackground());
        if (background != null && background != 0) {
            views[1].setBackgroundResource(background);
        }
        visibility(2, live(m.getLiveReceiptIssuedFromBackend()));
        text(3, live(m.getLiveReceiptNumber()));
        text(4, live(m.getLiveTimestamp()));
        text(5, live(m.getLiveReceiptBodyText()));
    }
}
