package au.gov.welsarix.elvinor.myo.nextsteps;

import android.content.Context;

import au.gov.welsarix.elvinor.myo.AbstractMyoPageView;
import au.gov.welsarix.elvinor.myo.presentationmodel.NextStepsPresentationModel;

/**
 * How to pay by the option chosen: the reference and barcode to pay with.
 */
public class NextStepsView extends AbstractMyoPageView implements NextStepsContract.NextStepsView {

    private final NextStepsContract.Presenter presenter;

    public NextStepsView(Context context, NextStepsContract.Presenter presenter) {
        super(context);
        this.presenter = presenter;
    }

    @Override
    public void showNextSteps() {
        refresh();
    }

    @Override
    protected void fill() {
        NextStepsPresentationModel model = presenter.getPresentationModel();
        addLine("Payment option", model.getPaymentOption());
        addLine("Biller code", model.getDescription());
        addLine("Reference", model.getAction());
        addLine("Barcode", model.getContact());
    }
}
