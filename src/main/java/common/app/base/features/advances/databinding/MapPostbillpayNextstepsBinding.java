package common.app.base.features.advances.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import au.gov.welsarix.elvinor.advances.presentationmodel.PostBillpayNextStepsPresentationModel;

/**
 * Binding of adv_map_postbillpay_nextsteps: how to pay, the billpay barcode and its digits.
 */
public class MapPostbillpayNextstepsBinding extends AdvBinding<PostBillpayNextStepsPresentationModel> {

    public MapPostbillpayNextstepsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
    }

    @Override
    protected void bind(PostBillpayNextStepsPresentationModel model) {
        text(1, live(model.getLiveBillpayNextSteps()));
        ((ImageView) views[2]).setImageDrawable(live(model.getLiveBarcodeImage()));
        text(3, live(model.getLiveBarcodeForDisplay()));
    }
}
