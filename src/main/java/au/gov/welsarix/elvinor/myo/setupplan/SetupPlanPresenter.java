package au.gov.welsarix.elvinor.myo.setupplan;

import android.content.Context;

import au.gov.welsarix.elvinor.myo.AbstractMyoPresenter;
import au.gov.welsarix.elvinor.myo.presentationmodel.PaymentArrangementPresentationModel;

/**
 * Submitting asks the script, which shows the declaration; its answer goes back to the script.
 */
public class SetupPlanPresenter extends AbstractMyoPresenter<SetupPlanView> implements SetupPlanContract.Presenter {

    private final PaymentArrangementPresentationModel paymentArrangementModel;

    public SetupPlanPresenter(Context context, PaymentArrangementPresentationModel paymentArrangementModel) {
        super(context);
        this.paymentArrangementModel = paymentArrangementModel;
    }

    @Override
    protected SetupPlanView createView() {
        return new SetupPlanView(context, this);
    }

    @Override
    public PaymentArrangementPresentationModel getPaymentArrangementModel() {
        return paymentArrangementModel;
    }

    @Override
    public void submit() {
        getLocator().done();
    }

    /**
     * The receipt comes once the declaration is accepted and the arrangement stored: it confirms it.
     */
    @Override
    public void showReceipt() {
        paymentArrangementModel.setConfirmed(true);
        getView().setShowReceipt(true);
    }

    @Override
    public void onDeclarationAccepted() {
        getLocator().acceptDeclaration();
    }

    @Override
    public void onDeclarationDeclined() {
        getLocator().dismissDeclaration();
    }
}
