package au.gov.welsarix.elvinor.myo.hvdtnextsteps;

import android.content.Context;

import au.gov.welsarix.elvinor.myo.AbstractMyoPageView;
import au.gov.welsarix.elvinor.myo.presentationmodel.PaymentArrangementPresentationModel;

/**
 * What happens next after the additional questions of a payment arrangement.
 */
public class HvdtNextStepsView extends AbstractMyoPageView implements HvdtNextStepsContract.NextStepsView {

    private final HvdtNextStepsContract.Presenter presenter;

    public HvdtNextStepsView(Context context, HvdtNextStepsContract.Presenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    protected void fill() {
        PaymentArrangementPresentationModel model = presenter.getPaymentArrangementModel();
        addLine("You owe", model.getTitle());
        addLine(model.getStatusText() == null ? "" : model.getStatusText());
    }
}
