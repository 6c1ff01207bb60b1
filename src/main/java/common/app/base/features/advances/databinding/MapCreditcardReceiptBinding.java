package common.app.base.features.advances.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import au.gov.welsarix.elvinor.advances.presentationmodel.MakeAPaymentReceiptPresentationModel;

/**
 * Binding of adv_map_creditcard_receipt: the outcome on its colour, the receipt, an error, and the
 * card's holder, number and expiry.
 */
public class MapCreditcardReceiptBinding extends AdvBinding<MakeAPaymentReceiptPresentationModel> {

    public MapCreditcardReceiptBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 6);
    }

    @Override
    protected void bind(MakeAPaymentReceiptPresentationModel model) {
        text(1, live(model.getLiveReceiptHeading()));
        final Integer colour = live(model.getLiveReceiptHeadingBackground());
        if (colour != null) {
            views[1].setBackgroundResource(colour);
        }
        text(2, live(model.getLiveReceiptBlockDetails()));
        text(3, live(model.getLiveErrorMessage()));
        visibility(3, live(model.getLiveErrorMessageVisible()));
        text(4, live(model.getLiveCardHolderName()));
        text(5, live(model.getLiveCardNumber()));
        text(6, live(model.getLiveCardExpiry()));
    }
}
