package common.app.base.features.advances.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import au.gov.welsarix.elvinor.advances.presentationmodel.ApplyReceiptPresentationModel;

/**
 * Binding of adv_receipt_card: the receipt's heading on its outcome's colour, and its details.
 */
public class ReceiptCardBinding extends AdvBinding<ApplyReceiptPresentationModel> {

    public ReceiptCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
    }

    @Override
    protected void bind(ApplyReceiptPresentationModel model) {
        text(1, live(model.getLiveReceiptHeading()));
        final Integer background = live(model.getLiveReceiptHeadingBackground());
        if (background != null) {
            views[1].setBackgroundResource(background);
        }
        text(2, live(model.getLiveReceiptBlockDetails()));
    }
}
