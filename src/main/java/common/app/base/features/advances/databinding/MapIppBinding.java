package common.app.base.features.advances.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import au.gov.welsarix.elvinor.advances.presentationmodel.MakeAPaymentCreditCardPresentationModel;
import au.gov.welsarix.elvinor.ipp.view.IppView;

/**
 * Binding of adv_map_ipp: the card payment page for the amount and the customer's reference. The
 * page starts when it is attached, so it is added once its values are set.
 */
public class MapIppBinding extends AdvBinding<MakeAPaymentCreditCardPresentationModel> {

    public MapIppBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
    }

    @Override
    protected void bind(MakeAPaymentCreditCardPresentationModel model) {
        final FrameLayout frame = (FrameLayout) views[1];
        if (frame.getChildCount() > 0) {
            return;
        }
        final IppView form = new IppView(frame.getContext(), null);
        form.setCrn(model.getCrn());
        form.setAmountInCents(model.getAmountInCents());
        form.setBaseUrl(model.getBaseUrl());
        form.setGsk(model.getGsk());
        frame.addView(form, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
